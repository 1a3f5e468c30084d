// Stand-in for the Tencent IM SDK's V2TIMMessageManager (com.tencent.imsdk.v2): builds messages and sends, lists,
// deletes and marks them through the in-process server (ImServer) as the logged-in user.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.text = text;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, elem);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.data = data == null ? new byte[0] : data;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem);
    }

    /** The image list holds the original (type 0), thumb (1) and large (2) entries, all sized from the file. */
    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMImageElem elem = new V2TIMImageElem();
        elem.path = imagePath;
        int[] size = size(imagePath);
        String uuid = ImServer.newID();
        for (int type = 0; type < 3; type++) {
            elem.imageList.add(new V2TIMImageElem.V2TIMImage(uuid + "_" + type, type, size[0], size[1], imagePath));
        }
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, elem);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMSoundElem elem = new V2TIMSoundElem();
        elem.path = soundPath;
        elem.uuid = ImServer.newID();
        elem.duration = duration;
        elem.dataSize = (int) new File(soundPath).length();
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, elem);
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMVideoElem elem = new V2TIMVideoElem();
        elem.videoPath = videoFilePath;
        elem.videoUUID = ImServer.newID();
        elem.duration = duration;
        elem.snapshotPath = snapshotPath;
        elem.snapshotUUID = ImServer.newID();
        int[] size = size(snapshotPath);
        elem.snapshotWidth = size[0];
        elem.snapshotHeight = size[1];
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, elem);
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMFaceElem elem = new V2TIMFaceElem();
        elem.index = index;
        elem.data = data == null ? new byte[0] : data;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, elem);
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        V2TIMLocationElem elem = new V2TIMLocationElem();
        elem.desc = desc == null ? "" : desc;
        elem.longitude = longitude;
        elem.latitude = latitude;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION, elem);
    }

    /** To a user (receiver) or a group (groupID); returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String self = ImServer.online();
        if (self == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) ImServer.post(() -> callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in"));
            return message.msgID;
        }
        // priority, onlineUserOnly and offlinePushInfo are never passed on. In the SDK,
        // onlineUserOnly keeps a message from offline receivers, and offlinePushInfo sets the push
        // text they see.
        if (groupID != null && !groupID.isEmpty()) ImServer.sendGroup(self, groupID, message, callback);
        else if (receiver != null && !receiver.isEmpty()) ImServer.sendC2C(self, receiver, message, callback);
        else if (callback != null) ImServer.post(() -> callback.onError(ImServer.ERR_INVALID_PARAMETERS, "no receiver"));
        return message.msgID;
    }

    /** count messages older than lastMsg (the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = ImServer.online();
        if (self == null) {
            ImServer.post(() -> callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMMessage> page = ImServer.history(self, userID, count, lastMsg);
        ImServer.post(() -> callback.onSuccess(page));
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String self = ImServer.online();
        if (self != null) ImServer.deleteMessages(self, messages);
        if (callback == null) return;
        if (self == null) ImServer.post(() -> callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in"));
        else ImServer.post(callback::onSuccess);
    }

    /** Clears the unread count of the conversation with userID and sends that user a read receipt. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = ImServer.online();
        if (self != null) ImServer.markRead(self, userID);
        if (callback == null) return;
        if (self == null) ImServer.post(() -> callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in"));
        else ImServer.post(callback::onSuccess);
    }

    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        String self = ImServer.online();
        int code = self == null ? ImServer.ERR_NOT_LOGGED_IN : ImServer.revoke(self, message.msgID);
        if (callback == null) return;
        if (code == 0) ImServer.post(callback::onSuccess);
        else ImServer.post(() -> callback.onError(code, "cannot revoke"));
    }

    private static int[] size(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (path != null && new File(path).isFile()) BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
