// Stand-in for the API server's endpoints that the main screen calls when it opens: the call engine's log request
// and its answer, and the user's message setting.
package server;

import java.util.HashSet;
import java.util.Set;

final class MainScreen {
    private MainScreen() {
    }

    static void register(ApiServer server) {
        // Users whose call-engine log the server wants; a user is asked until the app reports the upload.
        Set<Integer> logWanted = new HashSet<>();
        server.route("GET", "api/common/v1/debugger_log_status", call -> {
            java.util.Map<String, Integer> status = new java.util.HashMap<>();
            status.put("upload_client_debugger_log", logWanted.contains(call.user().id) ? 1 : 0);
            return status;
        });
        server.route("POST", "api/common/v1/debugger_log_status", call -> {
            logWanted.remove(call.user().id);
            return null;
        });
        // delete_room true: the user's chat rooms are not kept (the main screen sends false when it opens).
        server.route("POST", "api/message/v1/user/update", call -> {
            String deleteRoom = call.required("delete_room");
            call.user().user.addProperty("delete_room", Boolean.parseBoolean(deleteRoom));
            return null;
        });
    }
}
