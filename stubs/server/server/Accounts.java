// Stand-in for the API server's account endpoints: SMS codes, login by SMS code and by one-key token, profile
// registration, the user record and the user's resources.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.UUID;

final class Accounts {
    /** One-key login tokens are this prefix followed by the phone number (see the Shanyan stand-in). */
    static final String ONE_KEY_PREFIX = "onekey:";

    private Accounts() {
    }

    static void register(ApiServer server) {
        server.route("GET", "api/auth/v1/sms/{phone}", call -> {
            String phone = call.required("phone");
            if (!phone.matches("\\d{5,20}")) throw new ApiServer.ApiError(400, "手机号格式不正确");
            String code = call.state.newCode();
            call.state.smsCodes.put(phone, code);
            System.out.println("[server] SMS code for " + phone + ": " + code);
            return null;
        });
        server.route("POST", "api/auth/v2/phone", call -> {
            String phone = call.required("phone");
            String code = call.state.smsCodes.get(phone);
            if (code == null || !code.equals(call.param("sms"))) throw new ApiServer.ApiError(400, "验证码错误");
            call.state.smsCodes.remove(phone);
            return login(call.state, call.state.accountFor(phone));
        });
        server.route("POST", "api/auth/v1/login", call -> login(call.state, call.state.accountFor(oneKeyPhone(call.required("token")))));
        // A one-key token logs in; a session token answers its session as it stands.
        server.route("POST", "api/auth/v1/token", call -> {
            String token = call.required("token");
            State.Account account = call.state.byToken.get(token);
            return account != null ? session(account) : login(call.state, call.state.accountFor(oneKeyPhone(token)));
        });
        server.route("POST", "api/Register", call -> {
            State.Account account = call.user();
            String nick = call.required("nick_name").trim();
            String sex = call.required("sexual");
            if (!sex.equals("男") && !sex.equals("女")) throw new ApiServer.ApiError(400, "性别只能是男或女");
            String invitation = call.param("invitation_code");
            if (invitation != null && !invitation.isBlank()) Wallet.invited(call.state, invitation.trim(), account);
            JsonObject user = account.user;
            user.addProperty("nick_name", nick);
            user.addProperty("sexual", sex);
            String avatar = call.param("image_url");
            if (avatar != null && !avatar.isEmpty()) {
                user.addProperty("image_url", avatar);
                user.addProperty("image_status", 0);
            }
            String birthday = call.param("birthday");
            if (birthday != null && !birthday.isEmpty()) {
                user.addProperty("age", age(birthday));
                State.birthday(user, birthday);
            }
            Messages.imProfile(account);
            return user;
        });
        // feed_num counts the user's posts (the profile's completion reads it).
        server.route("GET", "api/UserInfo", call -> {
            State.Account account = find(call);
            account.user.addProperty("feed_num", Feeds.store(call.state).posts.values().stream().filter(post -> post.userId == account.id).count());
            return account.user;
        });
        server.route("GET", "api/rights/v1/wealth", call -> {
            JsonObject resources = find(call).levels().deepCopy();
            resources.addProperty("level_hide", 0);
            return resources;
        });
        server.route("GET", "api/common/v1/smeng_id", call -> {
            State.Account account = call.user();
            if (account.smengId == null) account.smengId = UUID.randomUUID().toString();
            return account.smengId;
        });
    }

    private static String oneKeyPhone(String token) {
        if (!token.startsWith(ONE_KEY_PREFIX) || !token.substring(ONE_KEY_PREFIX.length()).matches("\\d{5,20}")) {
            throw new ApiServer.ApiError(401, "一键登录失败");
        }
        return token.substring(ONE_KEY_PREFIX.length());
    }

    /** Opens a new session: status 1 asks for a profile, 0 is a registered user, 98/99 a closed or banned one. */
    private static JsonObject login(State state, State.Account account) {
        state.newSession(account);
        account.user.addProperty("last_login_time", System.currentTimeMillis() / 1000);
        return session(account);
    }

    private static JsonObject session(State.Account account) {
        int status = account.user.get("status").getAsInt();
        JsonObject session = new JsonObject();
        session.addProperty("userId", account.id);
        session.addProperty("token", account.token);
        session.addProperty("tokenIM", account.tokenIM);
        session.addProperty("status", status == 98 || status == 99 ? status : account.registered() ? 0 : 1);
        session.addProperty("tencent_id", "PiDan_" + account.id);
        return session;
    }

    /** The account named by interviewee_id, else the caller's own. */
    private static State.Account find(ApiServer.Call call) {
        int id = call.intParam("interviewee_id", 0);
        if (id == 0) return call.user();
        call.user();
        State.Account account = call.state.accounts.get(id);
        if (account == null) throw new ApiServer.ApiError(404, "用户不存在");
        return account;
    }

    private static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(400, "生日格式应为 yyyy-MM-dd");
        }
    }
}
