// Stand-in for the API server's common endpoints: version info, server time, heartbeat, device and advert
// reports, the match switch and the user's location.
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Common {
    private Common() {
    }

    static void register(ApiServer server) {
        server.route("GET", "api/version", call -> call.state.version);
        server.route("GET", "api/check/time", call -> {
            JsonObject time = new JsonObject();
            time.addProperty("timestamp", System.currentTimeMillis() / 1000.0);
            return time;
        });
        // A heartbeat keeps the user shown as online.
        server.route("GET", "api/common/v1/keep_heartbeat", call -> {
            State.Account account = call.user();
            account.lastHeartbeat = System.currentTimeMillis();
            account.user.addProperty("last_login_time", account.lastHeartbeat / 1000);
            return null;
        });
        server.route("POST", "api/user/log/anti_spam", call -> report(call, "device"));
        server.route("POST", "api/common/v1/advert/kuaishou", call -> report(call, "kuaishou"));
        server.route("POST", "api/ad/huawei/active", call -> report(call, "huawei"));
        server.route("POST", "api/ad/tencent/active", call -> report(call, "tencent"));
        server.route("GET", "api/match/v2/pattern", call -> {
            JsonObject pattern = new JsonObject();
            pattern.addProperty("status", call.state.matchOpen ? 1 : 0);
            return pattern;
        });
        server.route("POST", "api/user/v3/location", call -> {
            JsonObject user = call.user().user;
            if (call.param("cur_lat") != null) user.addProperty("latitude", Double.parseDouble(call.param("cur_lat")));
            if (call.param("cur_lng") != null) user.addProperty("longitude", Double.parseDouble(call.param("cur_lng")));
            if (call.param("province") != null) user.addProperty("province", call.param("province"));
            if (call.param("city") != null) user.addProperty("city", call.param("city"));
            return null;
        });
    }

    /** Keeps the fields sent, with the kind of report and the sender if logged in. */
    private static Object report(ApiServer.Call call, String kind) {
        Map<String, String> report = new HashMap<>(call.params);
        report.put("kind", kind);
        State.Account account = call.token == null ? null : call.state.byToken.get(call.token);
        if (account != null) report.put("user_id", String.valueOf(account.id));
        call.state.deviceReports.add(report);
        return null;
    }
}
