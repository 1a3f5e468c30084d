// Stand-in for ZEGO Express's ZegoExpressEngine (im.zego.zegoexpress): no media and no devices. Room login,
// publishing, playing and custom commands succeed and report their states through the IZegoEventHandler on the
// main thread, as the engine does; other users in a room come from ZegoRoomPeer.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoLogConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

public class ZegoExpressEngine {
    /** This stand-in's error code for acting on a room it has not logged in to. */
    public static final int ERROR_NOT_IN_ROOM = 1002001;
    /** The room is full (maxMemberCount reached), as the app expects it. */
    public static final int ERROR_ROOM_FULL = 1002034;

    private static ZegoExpressEngine engine;

    private IZegoEventHandler handler;
    String roomID;
    String publishingStream;
    private final Set<String> playing = new HashSet<>();

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) engine = new ZegoExpressEngine(eventHandler);
        return engine;
    }

    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        engine = null;
        ZegoRoomPeer.reset();
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
    }

    static synchronized ZegoExpressEngine current() {
        return engine;
    }

    /**
     * Ignores the config here; in ZEGO Express it sets where the SDK's log files go and how large
     * they grow, and it is called before createEngine.
     */
    public static void setLogConfig(ZegoLogConfig config) {
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.handler = eventHandler;
    }

    /** Runs on the main thread against the handler set at that time. */
    void emit(Consumer<IZegoEventHandler> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            IZegoEventHandler h = handler;
            if (h != null) event.accept(h);
        });
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, new JSONObject()));
        List<ZegoStream> peers = ZegoRoomPeer.peers(roomID);
        if (config != null && config.maxMemberCount > 0 && peers.size() + 1 > config.maxMemberCount) {
            emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGIN_FAILED, ERROR_ROOM_FULL, new JSONObject()));
            return;
        }
        this.roomID = roomID;
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject()));
        if (!peers.isEmpty()) {
            ArrayList<ZegoUser> users = new ArrayList<>();
            ArrayList<ZegoStream> streams = new ArrayList<>();
            for (ZegoStream s : peers) {
                users.add(s.user);
                if (s.streamID != null) streams.add(s);
            }
            if (config != null && config.isUserStatusNotify) emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users));
            if (!streams.isEmpty()) emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, new JSONObject()));
        }
    }

    /** Leaves every room; publishing and playing end with it. */
    public void logoutRoom() {
        if (roomID != null) logoutRoom(roomID);
    }

    public void logoutRoom(String roomID) {
        if (roomID == null || !roomID.equals(this.roomID)) return;
        this.roomID = null;
        publishingStream = null;
        playing.clear();
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject()));
    }

    /**
     * Does nothing here; ZEGO Express hands the new token to the server so the room session
     * outlives the old one.
     */
    public void renewToken(String roomID, String token) {
    }

    public void setRoomScenario(ZegoScenario scenario) {
    }

    public void enableHardwareEncoder(boolean enable) {
    }

    public void setVideoConfig(ZegoVideoConfig config) {
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
    }

    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void enableAEC(boolean enable) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
    }

    public void enableCamera(boolean enable) {
    }

    public void muteMicrophone(boolean mute) {
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
    }

    /**
     * Shows nothing here; ZEGO Express starts the local camera preview in the canvas's view.
     */
    public void startPreview(ZegoCanvas canvas) {
    }

    public void stopPreview() {
    }

    public void startPublishingStream(String streamID) {
        if (roomID == null) {
            emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_NOT_IN_ROOM, new JSONObject()));
            return;
        }
        publishingStream = streamID;
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
    }

    public void stopPublishingStream() {
        String streamID = publishingStream;
        if (streamID == null) return;
        publishingStream = null;
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        if (roomID == null) {
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, ERROR_NOT_IN_ROOM, new JSONObject()));
            return;
        }
        playing.add(streamID);
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
    }

    public void stopPlayingStream(String streamID) {
        if (playing.remove(streamID)) {
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    /** Delivered when this engine is in that room; the other side reads it from ZegoRoomPeer.commands(). */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        int code = roomID != null && roomID.equals(this.roomID) ? 0 : ERROR_NOT_IN_ROOM;
        if (code == 0) ZegoRoomPeer.received(roomID, command);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onIMSendCustomCommandResult(code));
    }

    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        int code = roomID != null && roomID.equals(this.roomID) ? 0 : ERROR_NOT_IN_ROOM;
        if (code == 0) ZegoRoomPeer.received(roomID, message);
        String messageID = UUID.randomUUID().toString();
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onIMSendBarrageMessageResult(code, messageID));
    }

    /**
     * Reports success without uploading anything; ZEGO Express uploads its log files and then
     * reports the result.
     */
    public void uploadLog(IZegoUploadLogResultCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onUploadLogResult(0));
    }
}
