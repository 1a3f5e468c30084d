// Stand-in for the API server's wallet and "me" endpoints: coin products and pay methods, coin and point records,
// exchanging points for coins, cash-out with a bound Alipay account, the task centre and daily sign-in, invitations,
// custom greetings (and the greetings pushed to a male user), real-person, real-name, goddess and health
// certification, and family members. Coins and points live in the account's resources; every change made here is
// also written to the account's coin or point records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.ImServer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

final class Wallet {
    private static final int PAGE_SIZE = 20;
    private static final double TAX = 0.06;
    /** Coin products: id, coins, price in yuan, bonus coins, tag. */
    private static final Object[][] COIN_PRODUCTS = {
            {1, 60, 6f, 0, ""}, {2, 300, 30f, 30, "热门"}, {3, 980, 98f, 120, ""}, {4, 2980, 298f, 500, "超值"}};
    /** Point products: id, type (1 cash in yuan, 0 coins), value, points. */
    private static final int[][] POINT_PRODUCTS = {{1, 0, 10, 100}, {2, 0, 60, 600}, {3, 1, 10, 1000}, {4, 1, 50, 5000}};
    /** Tasks: id, type (0 for new users, 1 daily), title, content, coins (men) or points (women). */
    private static final Object[][] TASKS = {
            {"PersonalInfo", 0, "完善资料", "填写昵称、性别和生日", 20},
            {"UploadGallery", 0, "上传相册", "上传一张本人照片", 20},
            {"Manifesto", 0, "交友宣言", "写下你的交友宣言", 10},
            {"RealIdentify", 0, "真人认证", "完成真人认证", 50},
            {"VideoIdentify", 0, "视频认证", "完成视频认证", 50},
            {"MessageNotice", 0, "开启消息通知", "不错过每一条消息", 10},
            {"SignToday", 1, "每日签到", "每天签到领取奖励", 10}};

    /** This area's part of one server's state. */
    static final class Store {
        final Map<Integer, List<JsonObject>> coinRecords = new HashMap<>();
        final Map<Integer, List<JsonObject>> pointRecords = new HashMap<>();
        final Map<Integer, List<JsonObject>> cashRecords = new HashMap<>();
        /** Bound Alipay account of a user: account and real name. */
        final Map<Integer, String[]> alipay = new HashMap<>();
        /** Days a user signed in on. */
        final Map<Integer, Set<LocalDate>> signs = new HashMap<>();
        /** Claimed task rewards: "taskId" for new-user tasks, "taskId@date" for daily ones. */
        final Map<Integer, Set<String>> claimed = new HashMap<>();
        /** Who invited whom: inviter id to the ids of the users they brought, in order. */
        final Map<Integer, List<Integer>> invitees = new LinkedHashMap<>();
        /** Points each invitee has earned their inviter. */
        final Map<Integer, Float> inviteProfit = new HashMap<>();
        /** A user's custom greetings, oldest first. */
        final Map<Integer, List<JsonObject>> greetings = new HashMap<>();
        /** Which women have already greeted which man through the greeting push. */
        final Map<Integer, Set<Integer>> greeted = new HashMap<>();
        /** Face-check orders handed out for real-person certification, by user. */
        final Map<Integer, JsonObject> faceOrders = new HashMap<>();
        /** Real-name face checks handed out, by token: user id and name. */
        final Map<String, Object[]> faceChecks = new HashMap<>();
        /** Families: id to member id to identity (1 leader, 2 deputy, 3 elder, 0 member), in joining order. */
        final Map<Integer, LinkedHashMap<Integer, Integer>> families = new HashMap<>();
        int nextGreeting = 1;
        /** Coin orders by trade number: out_trade_no, user_id, product_id, pay_type, paid. */
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
    }

    private static final Map<State, Store> stores = new WeakHashMap<>();

    private Wallet() {
    }

    static synchronized Store store(State state) {
        return stores.computeIfAbsent(state, s -> new Store());
    }

    /** Changes the account's coins by delta and writes the record; other areas use it for their coin moves. */
    static void addCoins(State state, State.Account account, int delta, String source) {
        account.resources.addProperty("coin", account.resources.get("coin").getAsInt() + delta);
        record(store(state).coinRecords, account, delta, source);
    }

    /** Changes the account's points by delta and writes the record. */
    static void addPoints(State state, State.Account account, double delta, String source) {
        account.resources.addProperty("integration", account.resources.get("integration").getAsDouble() + delta);
        record(store(state).pointRecords, account, delta, source);
    }

    static void register(ApiServer server) {
        registerCoins(server);
        registerPoints(server);
        registerTasks(server);
        registerInvites(server);
        registerGreetings(server);
        registerCertification(server);
        registerFamily(server);
    }

    // ---- coins ----

    private static void registerCoins(ApiServer server) {
        server.route("GET", "api/trade/v1/coin/price", call -> {
            JsonArray products = new JsonArray();
            for (Object[] p : COIN_PRODUCTS) {
                JsonObject product = new JsonObject();
                product.addProperty("id", (Integer) p[0]);
                product.addProperty("coins", (Integer) p[1]);
                product.addProperty("sale_price", (Float) p[2]);
                product.addProperty("extra", (Integer) p[3]);
                product.addProperty("tag", (String) p[4]);
                products.add(product);
            }
            return products;
        });
        server.route("GET", "api/trade/v1/pay/method", call -> List.of("wx", "ali_pay"));
        // An order waits unpaid until its pay service confirms it; none can be reached here, so only pay() does.
        server.route("POST", "api/trade/v1/wxpay/order", call -> {
            JsonObject order = order(call, "wx");
            JsonObject params = new JsonObject();
            params.addProperty("appid", "YOUR_WECHAT_APP_ID");
            params.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            params.addProperty("out_trade_no", order.get("out_trade_no").getAsString());
            params.addProperty("package", "Sign=WXPay");
            params.addProperty("partnerid", "YOUR_WECHAT_PARTNER_ID");
            params.addProperty("prepayid", "wx" + order.get("out_trade_no").getAsString());
            params.addProperty("sign", UUID.randomUUID().toString().replace("-", ""));
            params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return params;
        });
        server.route("POST", "api/trade/alipay/order", call -> {
            JsonObject order = order(call, "ali_pay");
            return "out_trade_no=" + order.get("out_trade_no").getAsString() + "&total_amount=" + order.get("price").getAsFloat()
                    + "&subject=" + order.get("coins").getAsInt() + "金币";
        });
        server.route("GET", "api/wealth/v1/flow/coin", call -> page(store(call.state).coinRecords, call.user(), call.intParam("index", 0), PAGE_SIZE));
    }

    private static JsonObject order(ApiServer.Call call, String payType) {
        int productId = call.intParam("product_id", 0);
        Object[] product = null;
        for (Object[] p : COIN_PRODUCTS) if ((Integer) p[0] == productId) product = p;
        if (product == null) throw new ApiServer.ApiError(400, "没有找到充值商品的信息");
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("user_id", call.user().id);
        order.addProperty("product_id", productId);
        order.addProperty("coins", (Integer) product[1] + (Integer) product[3]);
        order.addProperty("price", (Float) product[2]);
        order.addProperty("pay_type", payType);
        order.addProperty("paid", false);
        store(call.state).orders.put(order.get("out_trade_no").getAsString(), order);
        return order;
    }

    /** The user's coin orders, oldest first. */
    static List<JsonObject> orders(State state, int userId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store(state).orders.values()) if (order.get("user_id").getAsInt() == userId) orders.add(order);
        return orders;
    }

    /** The pay service's confirmation of an unpaid order: the coins are credited once. */
    static void pay(State state, String tradeNo) {
        JsonObject order = store(state).orders.get(tradeNo);
        if (order == null || order.get("paid").getAsBoolean()) return;
        order.addProperty("paid", true);
        addCoins(state, state.accounts.get(order.get("user_id").getAsInt()), order.get("coins").getAsInt(), "充值");
    }

    // ---- points: exchange, cash-out, records ----

    private static void registerPoints(ApiServer server) {
        server.route("GET", "api/wealth/v1/convert/list", call -> {
            JsonArray products = new JsonArray();
            for (int[] p : POINT_PRODUCTS) products.add(pointProduct(p));
            return products;
        });
        server.route("GET", "api/news/v1/integration", call -> {
            // The latest cash-outs of all users, newest first.
            List<String> news = new ArrayList<>();
            store(call.state).cashRecords.forEach((id, records) -> records.forEach(r -> news.add(0,
                    "恭喜， " + nick(call.state.accounts.get(id)) + "   刚刚通过积分提取现金" + r.get("cash").getAsInt() + "元")));
            return news.subList(0, Math.min(10, news.size()));
        });
        server.route("GET", "api/wealth/v1/flow/integration", call -> page(store(call.state).pointRecords, call.user(), call.intParam("index", 0), PAGE_SIZE));
        // Points for coins: the product is named by its points.
        server.route("POST", "api/wealth/v1/convert/coin", call -> {
            State.Account account = call.user();
            int points = call.intParam("integration", 0);
            int[] product = null;
            for (int[] p : POINT_PRODUCTS) if (p[1] == 0 && p[3] == points) product = p;
            if (product == null) throw new ApiServer.ApiError(400, "没有找到兑换商品的信息");
            if (points(account) < points) throw new ApiServer.ApiError(400, "您的积分不足");
            addPoints(call.state, account, -points, "兑换金币");
            addCoins(call.state, account, product[2], "积分兑换");
            return change(product[2], -points);
        });
        server.route("GET", "api/trade/v1/cash-out-info", call -> {
            String[] bound = store(call.state).alipay.get(call.user().id);
            JsonObject info = new JsonObject();
            info.addProperty("name", bound == null ? null : bound[1]);
            info.addProperty("alipay_account", bound == null ? null : bound[0]);
            info.addProperty("tax", TAX);
            return info;
        });
        server.route("POST", "api/trade/v2/bind/ali_pay", call -> {
            String account = call.required("alipay_account").trim();
            String name = call.required("name").trim();
            if (account.isEmpty() || name.isEmpty()) throw new ApiServer.ApiError(400, "请输入支付宝账号和真实姓名");
            store(call.state).alipay.put(call.user().id, new String[]{account, name});
            return null;
        });
        // Cash-out of a cash product (transfer type 0: to the bound Alipay account); it waits for review.
        server.route("POST", "api/trade/v2/cash-out", call -> {
            State.Account account = call.user();
            int id = call.intParam("id", 0);
            int[] product = null;
            for (int[] p : POINT_PRODUCTS) if (p[1] == 1 && p[0] == id) product = p;
            if (product == null) throw new ApiServer.ApiError(400, "没有找到提现金额的信息");
            if (call.intParam("transfer_type", 0) != 0) throw new ApiServer.ApiError(400, "暂只支持提现到支付宝");
            if (!store(call.state).alipay.containsKey(account.id)) throw new ApiServer.ApiError(400, "请先绑定支付宝账号");
            if (points(account) < product[3]) throw new ApiServer.ApiError(400, "您的积分不足");
            addPoints(call.state, account, -product[3], "积分提现");
            JsonObject record = new JsonObject();
            record.addProperty("user_id", String.valueOf(account.id));
            record.addProperty("create_time", System.currentTimeMillis() / 1000);
            record.addProperty("integration", product[3]);
            record.addProperty("cash", product[2] * (1 - TAX));
            record.addProperty("status", 0);
            record.addProperty("status_str", "审核中");
            record.addProperty("result", 0);
            record.addProperty("result_str", "");
            store(call.state).cashRecords.computeIfAbsent(account.id, k -> new ArrayList<>()).add(record);
            return change(0, -product[3]);
        });
        server.route("GET", "api/trade/v1/cash-result", call -> {
            List<JsonObject> records = new ArrayList<>(store(call.state).cashRecords.getOrDefault(call.user().id, List.of()));
            java.util.Collections.reverse(records);
            int size = Math.max(1, call.intParam("size", PAGE_SIZE));
            int from = Math.min(records.size(), call.intParam("index", 0) * size);
            int to = Math.min(records.size(), from + size);
            JsonObject result = new JsonObject();
            JsonArray data = new JsonArray();
            records.subList(from, to).forEach(data::add);
            result.add("data", data);
            result.addProperty("has_more", to < records.size());
            return result;
        });
    }

    // ---- task centre ----

    private static void registerTasks(ApiServer server) {
        server.route("GET", "api/task/v1/task-center", call -> {
            State.Account account = call.user();
            JsonObject groups = new JsonObject();
            JsonArray newer = new JsonArray();
            JsonArray daily = new JsonArray();
            for (Object[] t : TASKS) ((Integer) t[1] == 0 ? newer : daily).add(task(call.state, account, t));
            groups.add("newer_task", newer);
            groups.add("daily_task", daily);
            return groups;
        });
        server.route("POST", "api/task/v1/sign", call -> {
            State.Account account = call.user();
            if (!store(call.state).signs.computeIfAbsent(account.id, k -> new HashSet<>()).add(LocalDate.now())) {
                throw new ApiServer.ApiError(400, "今天已经签到过了");
            }
            account.user.addProperty("last_sign_time", LocalDate.now().toString());
            return null;
        });
        // Claims a finished task's reward, once (once a day for a daily task).
        server.route("POST", "api/task/v1/task-center", call -> {
            State.Account account = call.user();
            String id = call.required("task_id");
            Object[] t = null;
            for (Object[] task : TASKS) if (task[0].equals(id)) t = task;
            if (t == null) throw new ApiServer.ApiError(404, "任务不存在");
            int status = status(call.state, account, t);
            if (status == 2) throw new ApiServer.ApiError(400, "奖励已经领取过了");
            if (status == 0 && !id.equals("MessageNotice")) throw new ApiServer.ApiError(400, "任务还没有完成");
            store(call.state).claimed.computeIfAbsent(account.id, k -> new HashSet<>()).add(claimKey(t));
            int reward = (Integer) t[4];
            if (female(account)) {
                addPoints(call.state, account, reward, "任务奖励：" + t[2]);
                return change(0, reward);
            }
            addCoins(call.state, account, reward, "任务奖励：" + t[2]);
            return change(reward, 0);
        });
    }

    private static JsonObject task(State state, State.Account account, Object[] t) {
        JsonObject task = new JsonObject();
        task.addProperty("task_id", (String) t[0]);
        task.addProperty("task_type", (Integer) t[1]);
        task.addProperty("title", (String) t[2]);
        task.addProperty("content", (String) t[3]);
        task.addProperty(female(account) ? "integration" : "coin", (Integer) t[4]);
        int status = status(state, account, t);
        task.addProperty("status", status);
        task.addProperty("total", 1);
        task.addProperty("completed", status > 0 ? 1 : 0);
        return task;
    }

    /** 0 to do, 1 done and waiting to be claimed, 2 claimed. */
    private static int status(State state, State.Account account, Object[] t) {
        if (store(state).claimed.getOrDefault(account.id, Set.of()).contains(claimKey(t))) return 2;
        JsonObject user = account.user;
        boolean done;
        switch ((String) t[0]) {
            case "SignToday":
                done = store(state).signs.getOrDefault(account.id, Set.of()).contains(LocalDate.now());
                break;
            case "PersonalInfo":
                done = account.registered() && user.has("birthday");
                break;
            case "UploadGallery":
                done = user.has("gallery") && user.getAsJsonArray("gallery").size() > 0;
                break;
            case "Manifesto":
                done = user.has("introduction") && !user.get("introduction").getAsString().isEmpty();
                break;
            case "RealIdentify":
                done = flag(user, "real") == 1;
                break;
            case "VideoIdentify":
                done = flag(user, "video_status") == 1;
                break;
            default:
                // Whether notifications are on only the device knows: it shows the task's state itself.
                done = false;
        }
        return done ? 1 : 0;
    }

    private static String claimKey(Object[] t) {
        return (Integer) t[1] == 1 ? t[0] + "@" + LocalDate.now() : (String) t[0];
    }

    // ---- invitations ----

    private static void registerInvites(ApiServer server) {
        server.route("GET", "api/invite/v1/invite_url", call ->
                "https://app.example/static/invite.html?xcode=" + Integer.toString(call.user().id, 36).toUpperCase());
        server.route("GET", "api/invite/v1/inviter", call -> {
            State.Account account = call.user();
            Store store = store(call.state);
            List<Integer> invitees = store.invitees.getOrDefault(account.id, List.of());
            JsonArray detail = new JsonArray();
            float total = 0;
            for (int i = 0; i < invitees.size(); i++) {
                State.Account invitee = call.state.accounts.get(invitees.get(i));
                float profit = store.inviteProfit.getOrDefault(invitee.id, 0f);
                total += profit;
                int page = call.intParam("page", 0), size = Math.max(1, call.intParam("size", PAGE_SIZE));
                if (i < page * size || i >= (page + 1) * size) continue;
                JsonObject item = userItem(invitee);
                item.addProperty("integration", profit);
                detail.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("detail", detail);
            result.addProperty("total", total);
            return result;
        });
        server.route("GET", "api/invite/v1/inviter_provide_benefits", call -> invitePage(call, true));
        server.route("GET", "api/invite/v2/inviter", call -> invitePage(call, false));
        // Inviters with the points their invitations have earned them, most first.
        server.route("GET", "api/invite/v1/notice", call -> {
            Store store = store(call.state);
            List<JsonObject> notices = new ArrayList<>();
            store.invitees.forEach((inviter, ids) -> {
                float points = 0;
                for (int id : ids) points += store.inviteProfit.getOrDefault(id, 0f);
                JsonObject notice = new JsonObject();
                notice.addProperty("nick_name", nick(call.state.accounts.get(inviter)));
                notice.addProperty("integration", (int) points);
                notice.addProperty("profit", (int) (points / 100));
                notices.add(notice);
            });
            notices.sort((a, b) -> b.get("integration").getAsInt() - a.get("integration").getAsInt());
            return notices.subList(0, Math.min(call.intParam("size", 10), notices.size()));
        });
    }

    /** Registration with an invitation code (the inviter's id in base 36, as invite_url hands it out) records the invitee once. */
    static void invited(State state, String code, State.Account invitee) {
        State.Account inviter = null;
        try {
            inviter = state.accounts.get(Integer.parseInt(code, 36));
        } catch (NumberFormatException ignored) {
        }
        if (inviter == null || inviter.id == invitee.id) throw new ApiServer.ApiError(400, "邀请码不正确");
        Store store = store(state);
        for (List<Integer> ids : store.invitees.values()) if (ids.contains(invitee.id)) return;
        store.invitees.computeIfAbsent(inviter.id, k -> new ArrayList<>()).add(invitee.id);
    }

    /** A page of the caller's invitees, with what each has earned the caller (benefits) or when they joined. */
    private static JsonObject invitePage(ApiServer.Call call, boolean benefits) {
        Store store = store(call.state);
        List<Integer> invitees = store.invitees.getOrDefault(call.user().id, List.of());
        int size = Math.max(1, call.intParam("size", PAGE_SIZE));
        int from = Math.min(invitees.size(), call.intParam("page", 0) * size);
        int to = Math.min(invitees.size(), from + size);
        JsonArray data = new JsonArray();
        for (int id : invitees.subList(from, to)) {
            State.Account invitee = call.state.accounts.get(id);
            JsonObject item = userItem(invitee);
            item.addProperty("user_id", id);
            if (benefits) {
                item.addProperty("profit", String.valueOf(store.inviteProfit.getOrDefault(id, 0f)));
            } else {
                item.addProperty("sexual", invitee.user.has("sexual") ? invitee.user.get("sexual").getAsString() : "");
                item.addProperty("create_time", invitee.user.has("last_login_time") ? invitee.user.get("last_login_time").getAsLong() : 0);
            }
            data.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("has_more", to < invitees.size());
        return page;
    }

    // ---- greetings ----

    private static void registerGreetings(ApiServer server) {
        server.route("GET", "api/greet/v3/hello", call -> store(call.state).greetings.getOrDefault(call.user().id, List.of()));
        // A new greeting waits for review (status 0).
        server.route("POST", "api/greet/v3/hello", call -> {
            State.Account account = call.user();
            String content = call.required("content").trim();
            if (content.isEmpty() || content.length() > 50) throw new ApiServer.ApiError(400, "搭讪语需为1到50个字");
            Store store = store(call.state);
            JsonObject greeting = new JsonObject();
            int id = store.nextGreeting++;
            greeting.addProperty("greet_id", id);
            greeting.addProperty("content", content);
            String image = call.param("image_url");
            if (image != null && !image.isEmpty()) {
                JsonObject info = new JsonObject();
                info.addProperty("image_url", uploaded(call, image));
                info.addProperty("width", call.intParam("width", 0));
                info.addProperty("height", call.intParam("height", 0));
                greeting.add("image_info", info);
            }
            String voice = call.param("voice_url");
            if (voice != null && !voice.isEmpty()) {
                JsonObject info = new JsonObject();
                info.addProperty("voice_url", uploaded(call, voice));
                info.addProperty("duration", call.intParam("duration", 0));
                greeting.add("voice_info", info);
            }
            greeting.addProperty("status", 0);
            store.greetings.computeIfAbsent(account.id, k -> new ArrayList<>()).add(0, greeting);
            JsonObject answer = new JsonObject();
            answer.addProperty("greet_id", id);
            return answer;
        });
        server.route("DELETE", "api/greet/v3/hello", call -> {
            int id = call.intParam("greet_id", 0);
            if (!store(call.state).greetings.getOrDefault(call.user().id, new ArrayList<>()).removeIf(g -> g.get("greet_id").getAsInt() == id)) {
                throw new ApiServer.ApiError(404, "搭讪语不存在");
            }
            return null;
        });
        // A man asks for greetings: one woman with a custom greeting who has not greeted him yet sends it to him.
        server.route("GET", "api/message/v2/get_hello", call -> {
            State.Account man = call.user();
            Store store = store(call.state);
            Set<Integer> greeted = store.greeted.computeIfAbsent(man.id, k -> new HashSet<>());
            for (Map.Entry<Integer, List<JsonObject>> entry : store.greetings.entrySet()) {
                State.Account woman = call.state.accounts.get(entry.getKey());
                if (woman == null || woman.id == man.id || !female(woman) || entry.getValue().isEmpty() || greeted.contains(woman.id)) continue;
                String text = entry.getValue().get(0).get("content").getAsString();
                if (ImServer.sendText(woman.user.get("tencent_id").getAsString(), man.user.get("tencent_id").getAsString(), text) != null) {
                    greeted.add(woman.id);
                }
                break;
            }
            return null;
        });
    }

    // ---- certification ----

    private static void registerCertification(ApiServer server) {
        // Real person: a face-check order for the uploaded photo; the verify call below checks it.
        server.route("GET", "api/user/real", call -> {
            State.Account account = call.user();
            String cover = uploaded(call, call.required("cover"));
            JsonObject order = new JsonObject();
            order.addProperty("faceId", UUID.randomUUID().toString());
            order.addProperty("agreementNo", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("openApiNonce", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("openApiUserId", String.valueOf(account.id));
            order.addProperty("openApiSign", UUID.randomUUID().toString().replace("-", ""));
            JsonObject pending = order.deepCopy();
            pending.addProperty("cover", cover);
            store(call.state).faceOrders.put(account.id, pending);
            return order;
        });
        server.route("POST", "api/user/real", call -> {
            State.Account account = call.user();
            JsonObject order = store(call.state).faceOrders.remove(account.id);
            if (order == null) throw new ApiServer.ApiError(400, "请先完成人脸核验");
            account.user.addProperty("real", 1);
            account.user.addProperty("real_cover", order.get("cover").getAsString());
            return null;
        });
        // Real name: the name and an 18-character ID number with a valid check digit; the face step follows on the
        // face-check page, which completes the check when it is opened (the face-verification scan passes).
        server.route("POST", "api/user/api/IdentityFace", call -> {
            String[] identity = identity(call);
            String token = UUID.randomUUID().toString().replace("-", "");
            store(call.state).faceChecks.put(token, new Object[]{call.user().id, identity[0]});
            JsonObject face = new JsonObject();
            face.addProperty("url", server.baseUrl() + "api/user/face-check?token=" + token);
            return face;
        });
        server.route("GET", "api/user/face-check", call -> {
            Object[] check = store(call.state).faceChecks.remove(call.required("token"));
            if (check == null) throw new ApiServer.ApiError(404, "核验已失效");
            JsonObject user = call.state.accounts.get((Integer) check[0]).user;
            user.addProperty("real_name", (String) check[1]);
            user.addProperty("identity_status", 1);
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=PickupHeart://callback/yindou\"></head></html>"
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
        server.route("POST", "api/user/api/Identity", call -> {
            identify(call);
            return null;
        });
        server.route("POST", "api/user/goddess", call -> {
            State.Account account = call.user();
            if (!female(account)) throw new ApiServer.ApiError(400, "只有女生可以申请女神认证");
            account.user.addProperty("goddess_cover", uploaded(call, call.required("cover")));
            account.user.addProperty("goddess", 1);
            return null;
        });
        server.route("POST", "api/user/health", call -> {
            String[] images = call.required("images").split(",");
            if (images.length != 2) throw new ApiServer.ApiError(400, "请上传两张图片");
            JsonArray kept = new JsonArray();
            for (String image : images) kept.add(uploaded(call, image));
            call.user().user.add("health_images", kept);
            call.user().user.addProperty("health_status", 1);
            return null;
        });
    }

    private static void identify(ApiServer.Call call) {
        String[] identity = identity(call);
        JsonObject user = call.user().user;
        user.addProperty("real_name", identity[0]);
        user.addProperty("identity_status", 1);
    }

    /** The name and the checked ID number of a real-name request. */
    private static String[] identity(ApiServer.Call call) {
        String name = call.required("name").trim();
        String id = call.required("identity").trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) throw new ApiServer.ApiError(400, "身份证号格式不正确");
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) throw new ApiServer.ApiError(400, "身份证号不正确");
        return new String[]{name, id};
    }

    // ---- family members ----

    private static void registerFamily(ApiServer server) {
        server.route("GET", "api/family/v1/family-members", call -> {
            LinkedHashMap<Integer, Integer> members = family(call);
            List<Integer> ids = new ArrayList<>(members.keySet());
            // Leader, deputies and elders first, then members, each in joining order.
            ids.sort((a, b) -> rank(members.get(a)) - rank(members.get(b)));
            int size = Math.max(1, call.intParam("size", 10));
            int from = Math.min(ids.size(), call.intParam("page", 0) * size);
            JsonArray page = new JsonArray();
            for (int id : ids.subList(from, Math.min(ids.size(), from + size))) {
                JsonObject user = call.state.accounts.get(id).user.deepCopy();
                user.addProperty("family_identity", members.get(id));
                page.add(user);
            }
            return page;
        });
        // The leader names (action 1, at most three) or removes (action 0) a deputy.
        server.route("PUT", "api/family/v1/deputy", call -> {
            LinkedHashMap<Integer, Integer> members = family(call);
            requireIdentity(members, call.user().id, 1);
            int userId = call.intParam("user_id", 0);
            if (!members.containsKey(userId) || members.get(userId) == 1) throw new ApiServer.ApiError(400, "该用户不是家族成员");
            if (call.intParam("action", 0) == 1) {
                if (members.values().stream().filter(i -> i == 2).count() >= 3) throw new ApiServer.ApiError(400, "副族长最多3人");
                members.put(userId, 2);
            } else {
                members.put(userId, 0);
            }
            return null;
        });
        // The leader or a deputy removes a member of lower rank.
        server.route("DELETE", "api/family/v1/member", call -> {
            LinkedHashMap<Integer, Integer> members = family(call);
            int self = members.getOrDefault(call.user().id, 0);
            if (self != 1 && self != 2) throw new ApiServer.ApiError(403, "没有权限");
            int userId = call.intParam("user_id", 0);
            Integer identity = members.get(userId);
            if (identity == null) throw new ApiServer.ApiError(400, "该用户不是家族成员");
            if (rank(identity) <= rank(self)) throw new ApiServer.ApiError(403, "没有权限");
            members.remove(userId);
            return null;
        });
    }

    private static LinkedHashMap<Integer, Integer> family(ApiServer.Call call) {
        call.user();
        LinkedHashMap<Integer, Integer> members = store(call.state).families.get(call.intParam("family_id", 0));
        if (members == null) throw new ApiServer.ApiError(404, "家族不存在");
        return members;
    }

    private static void requireIdentity(Map<Integer, Integer> members, int userId, int identity) {
        if (members.getOrDefault(userId, -1) != identity) throw new ApiServer.ApiError(403, "没有权限");
    }

    private static int rank(int identity) {
        return identity == 0 ? 4 : identity;
    }

    // ---- shared ----

    private static void record(Map<Integer, List<JsonObject>> records, State.Account account, double num, String source) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject record = new JsonObject();
        record.addProperty("date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        record.addProperty("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
        record.addProperty("num", num);
        record.addProperty("source", source);
        records.computeIfAbsent(account.id, k -> new ArrayList<>()).add(0, record);
    }

    private static List<JsonObject> page(Map<Integer, List<JsonObject>> records, State.Account account, int index, int size) {
        List<JsonObject> list = records.getOrDefault(account.id, List.of());
        int from = Math.min(list.size(), Math.max(0, index) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static JsonObject pointProduct(int[] p) {
        JsonObject product = new JsonObject();
        product.addProperty("id", p[0]);
        product.addProperty("type", p[1]);
        product.addProperty("value", p[2]);
        product.addProperty("integration", p[3]);
        return product;
    }

    private static JsonObject change(int coins, double points) {
        JsonObject change = new JsonObject();
        change.addProperty("coin_change", coins);
        change.addProperty("integration_change", points);
        return change;
    }

    private static double points(State.Account account) {
        return account.resources.get("integration").getAsDouble();
    }

    private static boolean female(State.Account account) {
        return account.user.has("sexual") && "女".equals(account.user.get("sexual").getAsString());
    }

    private static int flag(JsonObject user, String key) {
        JsonElement value = user.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static String nick(State.Account account) {
        return account != null && account.user.has("nick_name") ? account.user.get("nick_name").getAsString() : "";
    }

    private static JsonObject userItem(State.Account account) {
        JsonObject item = new JsonObject();
        item.addProperty("nick_name", nick(account));
        item.addProperty("image_url", account.user.has("image_url") ? account.user.get("image_url").getAsString() : "");
        return item;
    }

    /** The media key of a file the app uploaded before this call. */
    private static String uploaded(ApiServer.Call call, String key) {
        if (!call.state.media.containsKey(key)) throw new ApiServer.ApiError(400, "文件未上传：" + key);
        return key;
    }
}
