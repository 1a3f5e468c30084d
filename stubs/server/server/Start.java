// Stand-in for the API server's endpoints of the start path that the account and common areas don't cover: a
// random nickname for the registration form, and, when the main screen opens, the call engine's log request and
// the user's message setting.
package server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Start {
    private static final String[] FIRST = {"快乐的", "安静的", "勇敢的", "温柔的", "可爱的", "聪明的", "阳光的", "自由的"};
    private static final String[] SECOND = {"小猫", "星星", "海风", "月亮", "白云", "橙子", "鲸鱼", "旅人"};

    private Start() {
    }

    static void register(ApiServer server) {
        // A nickname no account has yet: two words and, when those are taken, a number.
        server.route("GET", "random/nick", call -> {
            Set<String> taken = new HashSet<>();
            for (State.Account account : call.state.accounts.values()) {
                if (account.user.has("nick_name")) taken.add(account.user.get("nick_name").getAsString());
            }
            String nick = FIRST[call.state.random.nextInt(FIRST.length)] + SECOND[call.state.random.nextInt(SECOND.length)];
            String candidate = nick;
            for (int n = 2; taken.contains(candidate); n++) candidate = nick + n;
            return candidate;
        });
        // Users whose call-engine log the server wants; a user is asked until the app reports the upload.
        Set<Integer> logWanted = new HashSet<>();
        server.route("GET", "api/common/v1/debugger_log_status", call -> {
            Map<String, Integer> status = new HashMap<>();
            status.put("upload_client_debugger_log", logWanted.contains(call.user().id) ? 1 : 0);
            return status;
        });
        server.route("POST", "api/common/v1/debugger_log_status", call -> {
            logWanted.remove(call.user().id);
            return null;
        });
        // delete_room true: the user's chat rooms are not kept (the main screen sends false when it opens).
        server.route("POST", "api/message/v1/user/update", call -> {
            call.user().user.addProperty("delete_room", Boolean.parseBoolean(call.required("delete_room")));
            return null;
        });
    }
}
