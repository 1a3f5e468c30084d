// Not a class of ZEGO Express: the other party of a call for the ZegoExpressEngine stand-in. A test (or the start
// script) has a peer join or leave a room with its stream; the engine in that room hears onRoomUserUpdate and
// onRoomStreamUpdate as it would from the real service, and the app's custom commands are kept for reading.
package im.zego.zegoexpress;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

public final class ZegoRoomPeer {
    private static final Map<String, List<ZegoStream>> rooms = new HashMap<>();
    private static final List<String> commands = new ArrayList<>();

    private ZegoRoomPeer() {
    }

    /** userID enters roomID publishing streamID (null: publishing nothing). */
    public static void join(String roomID, String userID, String streamID) {
        ZegoStream stream = new ZegoStream(new ZegoUser(userID), streamID);
        synchronized (ZegoRoomPeer.class) {
            rooms.computeIfAbsent(roomID, k -> new ArrayList<>()).add(stream);
        }
        ZegoExpressEngine engine = inRoom(roomID);
        if (engine == null) return;
        ArrayList<ZegoUser> users = new ArrayList<>();
        users.add(stream.user);
        engine.emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users));
        if (streamID != null) {
            ArrayList<ZegoStream> streams = new ArrayList<>();
            streams.add(stream);
            engine.emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, new JSONObject()));
        }
    }

    public static void leave(String roomID, String userID) {
        ArrayList<ZegoStream> gone = new ArrayList<>();
        synchronized (ZegoRoomPeer.class) {
            List<ZegoStream> list = rooms.get(roomID);
            if (list == null) return;
            for (ZegoStream s : list) if (s.user.userID.equals(userID)) gone.add(s);
            list.removeAll(gone);
        }
        ZegoExpressEngine engine = inRoom(roomID);
        if (engine == null || gone.isEmpty()) return;
        ArrayList<ZegoUser> users = new ArrayList<>();
        ArrayList<ZegoStream> streams = new ArrayList<>();
        for (ZegoStream s : gone) {
            users.add(s.user);
            if (s.streamID != null) streams.add(s);
        }
        if (!streams.isEmpty()) engine.emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.DELETE, streams, new JSONObject()));
        engine.emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.DELETE, users));
    }

    /** Custom commands and barrage messages the app sent, as "roomID:text", oldest first. */
    public static synchronized List<String> commands() {
        return new ArrayList<>(commands);
    }

    /** The stream the app publishes in roomID, or null. */
    public static String publishedStream(String roomID) {
        ZegoExpressEngine engine = inRoom(roomID);
        return engine == null ? null : engine.publishingStream;
    }

    public static synchronized void reset() {
        rooms.clear();
        commands.clear();
    }

    static synchronized List<ZegoStream> peers(String roomID) {
        List<ZegoStream> list = rooms.get(roomID);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static synchronized void received(String roomID, String text) {
        commands.add(roomID + ":" + text);
    }

    private static ZegoExpressEngine inRoom(String roomID) {
        ZegoExpressEngine engine = ZegoExpressEngine.current();
        return engine != null && roomID.equals(engine.roomID) ? engine : null;
    }
}
