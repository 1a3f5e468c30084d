// Stand-in for the Tencent IM SDK's V2TIMSignalingManager (com.tencent.imsdk.v2): invitations and answers carried
// by the in-process server (ImServer) as the logged-in user.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMSignalingManager {
    final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    /** Invites one user; timeout is in seconds (0: never times out). Returns the invitation id. */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        String self = ImServer.online();
        if (self == null) {
            if (callback != null) ImServer.post(() -> callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        // offlinePushInfo is not passed on, so an offline invitee gets no push, unlike the SDK,
        // which shows it as the offline notification.
        return ImServer.invite(self, Collections.singletonList(invitee), "", data, onlineUserOnly, timeout, callback);
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, data, ImServer.ACTION_CANCEL, callback);
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, data, ImServer.ACTION_ACCEPT, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, data, ImServer.ACTION_REJECT, callback);
    }

    private void answer(String inviteID, String data, int action, V2TIMCallback callback) {
        String self = ImServer.online();
        int code = self == null ? ImServer.ERR_NOT_LOGGED_IN : ImServer.answer(inviteID, self, data, action);
        if (callback == null) return;
        if (code == 0) ImServer.post(callback::onSuccess);
        else ImServer.post(() -> callback.onError(code, "invitation " + inviteID + " cannot be answered"));
    }
}
