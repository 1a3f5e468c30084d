// Stand-in for the Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk.v2): the logged-in user's
// conversation list, pin, delete and unread total, kept by the in-process server (ImServer).
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** A page of count conversations from position nextSeq, highest order key (pinned first, then latest) first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = ImServer.online();
        if (self == null) {
            ImServer.post(() -> callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        V2TIMConversationResult result = ImServer.page(self, nextSeq, count);
        ImServer.post(() -> callback.onSuccess(result));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String self = ImServer.online();
        V2TIMConversation conversation = self == null ? null : ImServer.conversation(self, conversationID);
        if (conversation != null) ImServer.post(() -> callback.onSuccess(conversation));
        else ImServer.post(() -> callback.onError(self == null ? ImServer.ERR_NOT_LOGGED_IN : ImServer.ERR_INVALID_PARAMETERS, "no such conversation"));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String self = ImServer.online();
        int code = self == null ? ImServer.ERR_NOT_LOGGED_IN : ImServer.pin(self, conversationID, isPinned);
        if (callback == null) return;
        if (code == 0) ImServer.post(callback::onSuccess);
        else ImServer.post(() -> callback.onError(code, "cannot pin " + conversationID));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        deleteConversationList(Collections.singletonList(conversationID), true, callback);
    }

    /** With clearMessage false the history stays and shows again when the conversation comes back. */
    public void deleteConversationList(List<String> conversationIDList, boolean clearMessage, V2TIMCallback callback) {
        String self = ImServer.online();
        if (self != null) ImServer.deleteConversations(self, conversationIDList, clearMessage);
        if (callback == null) return;
        if (self == null) ImServer.post(() -> callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in"));
        else ImServer.post(callback::onSuccess);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String self = ImServer.online();
        if (self == null) {
            ImServer.post(() -> callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        long total = ImServer.totalUnread(self);
        ImServer.post(() -> callback.onSuccess(total));
    }
}
