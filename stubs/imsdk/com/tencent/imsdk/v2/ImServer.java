// Stands in for the Tencent IM server (not a class of the SDK). It keeps every user's one-to-one and group
// conversations in memory (messages, last message, unread count, pin state), carries signalling invitations and
// their answers, and delivers to the one user logged in through V2TIMManager, on the main thread. Tests and the
// API server stand-in call the public static methods to act as the other users (peers) and to read the store.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ImServer {
    /** Codes this server answers with (20007 is the one the app tells apart: the receiver blocked the sender). */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_FILE_NOT_FOUND = 6008;
    public static final int ERR_BLOCKED = 20007;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_INVITATION_NOT_PENDING = 8010;

    /** Signalling actions as written in the call messages stored in conversations (key "actionType"). */
    static final int ACTION_INVITE = 1, ACTION_CANCEL = 2, ACTION_ACCEPT = 3, ACTION_REJECT = 4, ACTION_TIMEOUT = 5;
    private static final long PINNED = 1L << 40;

    private static final class Conv {
        final String id;
        final int type;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;
        boolean hidden;
        long order;

        Conv(String id, int type, String peer) {
            this.id = id;
            this.type = type;
            this.peer = peer;
        }
    }

    /** One signalling invitation and where it stands: pending, accepted, rejected, cancelled, timeout or refused. */
    public static final class Invitation {
        final String id;
        final String inviter;
        final List<String> invitees;
        final String groupID;
        final String data;
        final int timeout;
        final boolean onlineUserOnly;
        String state = "pending";
        String answerData;

        Invitation(String id, String inviter, List<String> invitees, String groupID, String data, int timeout, boolean onlineUserOnly) {
            this.id = id;
            this.inviter = inviter;
            this.invitees = invitees;
            this.groupID = groupID;
            this.data = data;
            this.timeout = timeout;
            this.onlineUserOnly = onlineUserOnly;
        }

        public String getId() {
            return id;
        }

        public String getInviter() {
            return inviter;
        }

        public List<String> getInvitees() {
            return invitees;
        }

        public String getData() {
            return data;
        }

        public String getState() {
            return state;
        }

        public String getAnswerData() {
            return answerData;
        }
    }

    private static final Map<String, Map<String, Conv>> stores = new HashMap<>();
    private static final Map<String, String> nickNames = new HashMap<>();
    private static final Map<String, V2TIMGroupInfo> groups = new HashMap<>();
    private static final Map<String, Set<String>> members = new HashMap<>();
    private static final Map<String, Set<String>> blocks = new HashMap<>();
    private static final Map<String, Invitation> invitations = new LinkedHashMap<>();
    private static String online;
    private static long counter;

    private ImServer() {
    }

    // ---- for tests and the API server stand-in ----

    /** Forgets every user, message, invitation, the login and the app's listeners (call before each test). */
    public static synchronized void reset() {
        stores.clear();
        nickNames.clear();
        groups.clear();
        members.clear();
        blocks.clear();
        invitations.clear();
        online = null;
        V2TIMManager.getInstance().sdkListeners.clear();
        V2TIMManager.getMessageManager().listeners.clear();
        V2TIMManager.getConversationManager().listeners.clear();
        V2TIMManager.getSignalingManager().listeners.clear();
    }

    /** The user's profile nick name, carried as the nick name of their messages and the show name of their conversations. */
    public static synchronized void setNickName(String userID, String nickName) {
        nickNames.put(userID, nickName);
    }

    public static synchronized void setGroup(String groupID, String groupName, String faceUrl, String... memberIDs) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = groupID;
        info.groupName = groupName;
        info.faceUrl = faceUrl;
        groups.put(groupID, info);
        members.put(groupID, new HashSet<>(Arrays.asList(memberIDs)));
    }

    /** While set, messages and invitations from blockedID to userID are refused with ERR_BLOCKED. */
    public static synchronized void block(String userID, String blockedID, boolean blocked) {
        Set<String> set = blocks.computeIfAbsent(userID, k -> new HashSet<>());
        if (blocked) set.add(blockedID);
        else set.remove(blockedID);
    }

    /** A one-to-one message from one user to another; returns its id, or null when refused. */
    public static String send(String from, String to, V2TIMMessage message) {
        return sendC2C(from, to, message, null) == 0 ? message.msgID : null;
    }

    public static String sendText(String from, String to, String text) {
        return send(from, to, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static String sendCustom(String from, String to, String data) {
        return send(from, to, V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * A message the API server sends in from's name (as with the REST API's SyncOtherMachine): the receiver gets it,
     * and so does the sender's own logged-in client; returns its id, or null when refused.
     */
    public static synchronized String sendSynced(String from, String to, V2TIMMessage message) {
        if (sendC2C(from, to, message, null) != 0) return null;
        if (from.equals(online)) {
            post(() -> {
                for (V2TIMAdvancedMsgListener l : V2TIMManager.getMessageManager().listeners) l.onRecvNewMessage(message);
            });
        }
        return message.msgID;
    }

    /** A group message from a member; returns its id, or null when the group is unknown or the sender no member. */
    public static String sendGroup(String from, String groupID, V2TIMMessage message) {
        return sendGroup(from, groupID, message, null) == 0 ? message.msgID : null;
    }

    /** reader has read the one-to-one conversation with peer: reader's unread count drops to 0, peer gets a receipt. */
    public static synchronized void markRead(String reader, String peer) {
        Conv c = conv(reader, "c2c_" + peer);
        if (c != null && c.unread > 0) {
            c.unread = 0;
            changed(reader, c, false, true);
        }
        Conv p = conv(peer, "c2c_" + reader);
        if (p == null) return;
        for (V2TIMMessage m : p.messages) if (m.self) m.peerRead = true;
        if (peer.equals(online)) {
            List<V2TIMMessageReceipt> receipts = Collections.singletonList(new V2TIMMessageReceipt(reader, now()));
            post(() -> {
                for (V2TIMAdvancedMsgListener l : V2TIMManager.getMessageManager().listeners) l.onRecvC2CReadReceipt(receipts);
            });
        }
    }

    /** The sender takes a message back: every copy turns LOCAL_REVOKED and the other holders are told. */
    public static synchronized int revoke(String userID, String msgID) {
        boolean found = false;
        for (Map.Entry<String, Map<String, Conv>> store : stores.entrySet()) {
            for (Conv c : store.getValue().values()) {
                for (V2TIMMessage m : c.messages) {
                    if (!m.msgID.equals(msgID)) continue;
                    if (!userID.equals(m.sender)) return ERR_INVALID_PARAMETERS;
                    found = true;
                    m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                    String owner = store.getKey();
                    if (owner.equals(online) && !owner.equals(userID)) {
                        post(() -> {
                            for (V2TIMAdvancedMsgListener l : V2TIMManager.getMessageManager().listeners) l.onRecvMessageRevoked(msgID);
                        });
                    }
                    changed(owner, c, false, false);
                }
            }
        }
        return found ? 0 : ERR_INVALID_PARAMETERS;
    }

    /** A peer invites one user (a call invitation as the app sends them); returns the invitation id. */
    public static String invite(String inviter, String invitee, String data, int timeoutSeconds) {
        return invite(inviter, Collections.singletonList(invitee), "", data, false, timeoutSeconds, null);
    }

    public static int accept(String inviteID, String invitee, String data) {
        return answer(inviteID, invitee, data, ACTION_ACCEPT);
    }

    public static int reject(String inviteID, String invitee, String data) {
        return answer(inviteID, invitee, data, ACTION_REJECT);
    }

    /** The inviter withdraws a pending invitation. */
    public static synchronized int cancel(String inviteID, String data) {
        Invitation inv = invitations.get(inviteID);
        return inv == null ? ERR_INVITATION_NOT_PENDING : answer(inviteID, inv.inviter, data, ACTION_CANCEL);
    }

    public static synchronized List<Invitation> invitations() {
        return new ArrayList<>(invitations.values());
    }

    public static synchronized Invitation lastInvitation() {
        Invitation last = null;
        for (Invitation inv : invitations.values()) last = inv;
        return last;
    }

    /** The user's conversation list, as getConversationList pages it (highest order key first). */
    public static synchronized List<V2TIMConversation> conversations(String userID) {
        List<V2TIMConversation> list = new ArrayList<>();
        Map<String, Conv> store = stores.get(userID);
        if (store != null) for (Conv c : store.values()) if (!c.hidden) list.add(snapshot(c));
        list.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    /** The messages the user holds in the one-to-one conversation with peer, oldest first. */
    public static synchronized List<V2TIMMessage> messages(String userID, String peer) {
        Conv c = conv(userID, "c2c_" + peer);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    /** Ends the user's session as a login elsewhere would: the app's SDK listeners get onKickedOffline. */
    public static synchronized void kick(String userID) {
        if (!userID.equals(online)) return;
        online = null;
        post(() -> {
            for (V2TIMSDKListener l : V2TIMManager.getInstance().sdkListeners) l.onKickedOffline();
        });
    }

    // ---- used by the SDK stand-in ----

    static synchronized String online() {
        return online;
    }

    static synchronized void login(String userID) {
        online = userID;
    }

    static synchronized void logout() {
        online = null;
    }

    static synchronized int sendC2C(String from, String to, V2TIMMessage m, V2TIMSendCallback<V2TIMMessage> cb) {
        stamp(m, from);
        m.userID = to;
        m.groupID = null;
        Set<String> blocked = blocks.get(to);
        boolean refused = blocked != null && blocked.contains(from);
        m.status = refused ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL : V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(from, "c2c_" + to, V2TIMConversation.V2TIM_C2C, to, m, false);
        if (refused) {
            if (cb != null) post(() -> cb.onError(ERR_BLOCKED, "blocked by the receiver"));
            return ERR_BLOCKED;
        }
        receive(to, "c2c_" + from, V2TIMConversation.V2TIM_C2C, from, m.copyFor(to));
        if (cb != null) post(() -> cb.onSuccess(m));
        return 0;
    }

    static synchronized int sendGroup(String from, String groupID, V2TIMMessage m, V2TIMSendCallback<V2TIMMessage> cb) {
        Set<String> ids = members.get(groupID);
        int code = ids == null ? ERR_GROUP_NOT_FOUND : ids.contains(from) ? 0 : ERR_INVALID_PARAMETERS;
        if (code != 0) {
            if (cb != null) post(() -> cb.onError(code, "not a member of group " + groupID));
            return code;
        }
        stamp(m, from);
        m.groupID = groupID;
        m.userID = null;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(from, "group_" + groupID, V2TIMConversation.V2TIM_GROUP, groupID, m, false);
        for (String member : ids) {
            if (!member.equals(from)) receive(member, "group_" + groupID, V2TIMConversation.V2TIM_GROUP, groupID, m.copyFor(member));
        }
        if (cb != null) post(() -> cb.onSuccess(m));
        return 0;
    }

    /** Up to count messages before lastMsg (or the newest), newest first. */
    static synchronized List<V2TIMMessage> history(String owner, String peer, int count, V2TIMMessage lastMsg) {
        Conv c = conv(owner, "c2c_" + peer);
        List<V2TIMMessage> page = new ArrayList<>();
        if (c == null) return page;
        int end = c.messages.size();
        if (lastMsg != null) {
            end = 0;
            for (int i = 0; i < c.messages.size(); i++) if (c.messages.get(i).msgID.equals(lastMsg.msgID)) end = i;
        }
        for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(c.messages.get(i));
        return page;
    }

    static synchronized void deleteMessages(String owner, List<V2TIMMessage> list) {
        Map<String, Conv> store = stores.get(owner);
        if (store == null) return;
        for (V2TIMMessage m : list) {
            for (Conv c : store.values()) {
                if (c.messages.removeIf(x -> x.msgID.equals(m.msgID))) changed(owner, c, false, false);
            }
        }
    }

    static synchronized V2TIMConversationResult page(String owner, long nextSeq, int count) {
        List<V2TIMConversation> all = conversations(owner);
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        return new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to)));
    }

    static synchronized V2TIMConversation conversation(String owner, String conversationID) {
        Conv c = conv(owner, conversationID);
        return c == null || c.hidden ? null : snapshot(c);
    }

    static synchronized int pin(String owner, String conversationID, boolean pinned) {
        Conv c = conv(owner, conversationID);
        if (c == null || c.hidden) return ERR_INVALID_PARAMETERS;
        c.pinned = pinned;
        changed(owner, c, false, false);
        return 0;
    }

    /** Removes conversations; with clearMessages false the history stays and comes back with the next message. */
    static synchronized void deleteConversations(String owner, List<String> ids, boolean clearMessages) {
        Map<String, Conv> store = stores.get(owner);
        if (store == null) return;
        boolean unreadChanged = false;
        for (String id : ids) {
            Conv c = store.get(id);
            if (c == null) continue;
            unreadChanged |= c.unread > 0;
            c.unread = 0;
            c.pinned = false;
            c.hidden = true;
            if (clearMessages) store.remove(id);
        }
        if (unreadChanged && owner.equals(online)) {
            long total = totalUnread(owner);
            post(() -> {
                for (V2TIMConversationListener l : V2TIMManager.getConversationManager().listeners) l.onTotalUnreadMessageCountChanged(total);
            });
        }
    }

    static synchronized long totalUnread(String owner) {
        long total = 0;
        Map<String, Conv> store = stores.get(owner);
        if (store != null) for (Conv c : store.values()) if (!c.hidden) total += c.unread;
        return total;
    }

    static synchronized List<V2TIMGroupInfoResult> groupsInfo(List<String> ids) {
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        for (String id : ids) {
            V2TIMGroupInfo info = groups.get(id);
            list.add(info == null ? new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, "group not found", null)
                    : new V2TIMGroupInfoResult(0, "", info));
        }
        return list;
    }

    static synchronized String invite(String inviter, List<String> invitees, String groupID, String data,
                                      boolean onlineUserOnly, int timeout, V2TIMCallback cb) {
        Invitation inv = new Invitation(newID(), inviter, new ArrayList<>(invitees), groupID, data, timeout, onlineUserOnly);
        invitations.put(inv.id, inv);
        for (String invitee : invitees) {
            Set<String> blocked = blocks.get(invitee);
            if (blocked != null && blocked.contains(inviter)) {
                inv.state = "refused";
                if (cb != null) post(() -> cb.onError(ERR_BLOCKED, "blocked by the invitee"));
                return inv.id;
            }
        }
        for (String invitee : invitees) {
            signalMessage(inv, inviter, invitee, ACTION_INVITE, data);
            if (invitee.equals(online)) {
                List<String> list = new ArrayList<>(inv.invitees);
                post(() -> {
                    for (V2TIMSignalingListener l : V2TIMManager.getSignalingManager().listeners)
                        l.onReceiveNewInvitation(inv.id, inviter, groupID, list, data);
                });
            }
        }
        if (cb != null) post(cb::onSuccess);
        if (timeout > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> expire(inv.id), timeout * 1000L);
        }
        return inv.id;
    }

    /** accept / reject by an invitee, cancel by the inviter; only a pending invitation can be answered. */
    static synchronized int answer(String inviteID, String actor, String data, int action) {
        Invitation inv = invitations.get(inviteID);
        if (inv == null || !"pending".equals(inv.state)) return ERR_INVITATION_NOT_PENDING;
        boolean byInviter = action == ACTION_CANCEL;
        if (byInviter ? !inv.inviter.equals(actor) : !inv.invitees.contains(actor)) return ERR_INVALID_PARAMETERS;
        inv.state = action == ACTION_ACCEPT ? "accepted" : action == ACTION_REJECT ? "rejected" : "cancelled";
        inv.answerData = data;
        if (byInviter) {
            for (String invitee : inv.invitees) {
                signalMessage(inv, actor, invitee, action, data);
                if (invitee.equals(online)) {
                    post(() -> {
                        for (V2TIMSignalingListener l : V2TIMManager.getSignalingManager().listeners)
                            l.onInvitationCancelled(inviteID, actor, data);
                    });
                }
            }
        } else {
            signalMessage(inv, actor, inv.inviter, action, data);
            if (inv.inviter.equals(online)) {
                post(() -> {
                    for (V2TIMSignalingListener l : V2TIMManager.getSignalingManager().listeners) {
                        if (action == ACTION_ACCEPT) l.onInviteeAccepted(inviteID, actor, data);
                        else l.onInviteeRejected(inviteID, actor, data);
                    }
                });
            }
        }
        return 0;
    }

    private static synchronized void expire(String inviteID) {
        Invitation inv = invitations.get(inviteID);
        if (inv == null || !"pending".equals(inv.state)) return;
        inv.state = "timeout";
        List<String> list = new ArrayList<>(inv.invitees);
        for (String invitee : inv.invitees) signalMessage(inv, inv.inviter, invitee, ACTION_TIMEOUT, inv.data);
        if (inv.inviter.equals(online) || inv.invitees.contains(online)) {
            post(() -> {
                for (V2TIMSignalingListener l : V2TIMManager.getSignalingManager().listeners) l.onInvitationTimeout(inviteID, list);
            });
        }
    }

    /** Invitations not limited to online users leave a call message in the one-to-one conversation. */
    private static void signalMessage(Invitation inv, String from, String to, int action, String data) {
        if (inv.onlineUserOnly) return;
        try {
            JSONObject json = new JSONObject();
            json.put("businessID", 1);
            json.put("inviteID", inv.id);
            json.put("inviter", inv.inviter);
            json.put("actionType", action);
            json.put("inviteeList", new JSONArray(inv.invitees));
            json.put("data", data == null ? "" : data);
            json.put("timeout", inv.timeout);
            V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8));
            sendC2C(from, to, m, null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies a message file the sender left with the server to the asked path. */
    static void download(String source, String path, V2TIMDownloadCallback cb) {
        if (source == null || source.isEmpty() || !new File(source).isFile()) {
            if (cb != null) post(() -> cb.onError(ERR_FILE_NOT_FOUND, "file not found"));
            return;
        }
        try {
            File target = new File(path);
            if (!target.getCanonicalPath().equals(new File(source).getCanonicalPath())) {
                if (target.getParentFile() != null) target.getParentFile().mkdirs();
                Files.copy(new File(source).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            if (cb != null) post(cb::onSuccess);
        } catch (IOException e) {
            if (cb != null) post(() -> cb.onError(ERR_FILE_NOT_FOUND, String.valueOf(e.getMessage())));
        }
    }

    static String newID() {
        return UUID.randomUUID().toString();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- store ----

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static void stamp(V2TIMMessage m, String from) {
        if (m.msgID == null) m.msgID = newID();
        m.sender = from;
        m.nickName = nickNames.get(from);
        m.self = true;
        m.timestamp = now();
    }

    private static Conv conv(String owner, String id) {
        Map<String, Conv> store = stores.get(owner);
        return store == null ? null : store.get(id);
    }

    private static void store(String owner, String id, int type, String peer, V2TIMMessage m, boolean unread) {
        Map<String, Conv> store = stores.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        Conv c = store.get(id);
        boolean isNew = c == null || c.hidden;
        if (c == null) store.put(id, c = new Conv(id, type, peer));
        c.hidden = false;
        c.messages.add(m);
        c.order = ++counter;
        if (unread) c.unread++;
        changed(owner, c, isNew, unread);
    }

    private static void receive(String owner, String id, int type, String peer, V2TIMMessage copy) {
        if (owner.equals(online)) {
            post(() -> {
                for (V2TIMAdvancedMsgListener l : V2TIMManager.getMessageManager().listeners) l.onRecvNewMessage(copy);
            });
        }
        store(owner, id, type, peer, copy, true);
    }

    /** Tells the owner's conversation listeners, when the owner is the logged-in user. */
    private static void changed(String owner, Conv c, boolean isNew, boolean unreadChanged) {
        if (!owner.equals(online)) return;
        List<V2TIMConversation> list = Collections.singletonList(snapshot(c));
        long total = totalUnread(owner);
        post(() -> {
            for (V2TIMConversationListener l : V2TIMManager.getConversationManager().listeners) {
                if (isNew) l.onNewConversation(new ArrayList<>(list));
                else l.onConversationChanged(new ArrayList<>(list));
                if (unreadChanged) l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    private static V2TIMConversation snapshot(Conv c) {
        V2TIMConversation v = new V2TIMConversation();
        v.conversationID = c.id;
        v.type = c.type;
        if (c.type == V2TIMConversation.V2TIM_GROUP) {
            v.groupID = c.peer;
            V2TIMGroupInfo info = groups.get(c.peer);
            v.showName = info != null && info.groupName != null ? info.groupName : c.peer;
        } else {
            v.userID = c.peer;
            String nick = nickNames.get(c.peer);
            v.showName = nick != null ? nick : c.peer;
        }
        v.unreadCount = c.unread;
        v.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        v.pinned = c.pinned;
        v.orderKey = (c.pinned ? PINNED : 0) + c.order;
        return v;
    }
}
