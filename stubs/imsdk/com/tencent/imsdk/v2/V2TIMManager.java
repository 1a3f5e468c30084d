// Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2): login and the entry to the managers. The
// server side is ImServer in this folder; callbacks come on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    /** Connects to the in-process server: listeners added by then hear onConnecting and onConnectSuccess. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // sdkAppID and config are ignored here, and the connect events always follow, whereas the
        // SDK binds the session to the app that sdkAppID names.
        ImServer.post(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onConnecting();
            for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
        });
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Any signature is taken; logging in as another user ends the previous session. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            if (callback != null) ImServer.post(() -> callback.onError(ImServer.ERR_INVALID_PARAMETERS, "userID is empty"));
            return;
        }
        ImServer.login(userID);
        if (callback != null) ImServer.post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        ImServer.logout();
        if (callback != null) ImServer.post(callback::onSuccess);
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return ImServer.online();
    }
}
