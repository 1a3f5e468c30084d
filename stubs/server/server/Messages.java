// Stand-in for the API server's message endpoints: priced messages, the chat peer's card and intimacy, greeting
// phrases, real-person invitations, the blacklist, client logs, official messages, the "touch" (like) lists, the
// profile visitors and the call records.
// Notices the server sends to a user go through the IM stand-in (ImServer) as custom messages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class Messages {
    private static final int PAGE_SIZE = 20;

    /** This area's part of one server's state. */
    static final class Store {
        /** Intimacy of each pair of users, keyed "smallerId-largerId". */
        final Map<String, Float> intimacy = new HashMap<>();
        /** Last chat time (epoch seconds) of each pair, keyed as intimacy. */
        final Map<String, Long> chats = new HashMap<>();
        /** Who liked whom: user id to the ids they liked, with the time, newest last. */
        final Map<Integer, LinkedHashMap<Integer, Long>> touches = new HashMap<>();
        final Map<Integer, Set<Integer>> blacklist = new HashMap<>();
        final List<Map<String, String>> logs = new ArrayList<>();
        /** Official messages, newest first. */
        final List<JsonObject> officials = new ArrayList<>();
        final List<String> greetings = new ArrayList<>(List.of("你好呀，很高兴认识你", "在干嘛呢？", "可以和你聊聊吗？"));
    }

    private static final Map<State, Store> stores = new WeakHashMap<>();

    private Messages() {
    }

    static synchronized Store store(State state) {
        return stores.computeIfAbsent(state, s -> new Store());
    }

    static void register(ApiServer server) {
        // A message costs the sender the recipient's word price in coins; the recipient earns as many points.
        server.route("POST", "api/message/v3/msg", call -> {
            State.Account sender = call.user();
            State.Account recipient = account(call, call.intParam("recipient", 0));
            Store store = store(call.state);
            if (store.blacklist.getOrDefault(recipient.id, Set.of()).contains(sender.id)) {
                throw new ApiServer.ApiError(400, "您已被对方拉黑，消息发送失败");
            }
            int price = recipient.user.has("word_price") ? recipient.user.get("word_price").getAsInt() : 0;
            int coins = sender.resources.get("coin").getAsInt();
            if (coins < price) throw new ApiServer.ApiError(400, "金币不足，请先充值");
            sender.resources.addProperty("coin", coins - price);
            recipient.resources.addProperty("integration", recipient.resources.get("integration").getAsDouble() + price);
            String pair = pair(sender.id, recipient.id);
            float intimacy = store.intimacy.getOrDefault(pair, 0f) + price / 10f;
            store.intimacy.put(pair, intimacy);
            store.chats.put(pair, System.currentTimeMillis() / 1000);
            JsonObject change = new JsonObject();
            change.addProperty("coin_change", -price);
            change.addProperty("wealth_change", (float) price);
            change.addProperty("integration_change", 0f);
            change.addProperty("charm_change", 0f);
            change.addProperty("intimacy_change", price / 10f);
            change.addProperty("bonus_coin", 0);
            change.addProperty("receipt_integration_change", (float) price);
            return change;
        });
        server.route("GET", "api/user/v1/card", call -> {
            call.user();
            return account(call, call.intParam("target_id", 0)).user;
        });
        server.route("GET", "api/user/v1/intimacy", call -> {
            State.Account self = call.user();
            State.Account target = account(call, call.intParam("target", 0));
            JsonObject intimacy = new JsonObject();
            intimacy.addProperty("intimacy", store(call.state).intimacy.getOrDefault(pair(self.id, target.id), 0f));
            intimacy.addProperty("recharge", self.user.has("recharge") ? self.user.get("recharge").getAsInt() : 0);
            return intimacy;
        });
        server.route("GET", "api/greet/v3/sys_hello", call -> {
            call.user();
            return store(call.state).greetings;
        });
        // The invited user gets the invitation as an IM notice from the inviter (row "type" 8).
        server.route("POST", "api/user/v1/invite", call -> {
            State.Account self = call.user();
            State.Account target = account(call, call.intParam("target_id", 0));
            JsonObject notice = new JsonObject();
            notice.addProperty("type", 8);
            notice.add("user", self.user);
            if (ImServer.sendCustom(imId(self), imId(target), notice.toString()) == null) {
                throw new ApiServer.ApiError(400, "邀请失败");
            }
            return null;
        });
        // action_type 0 blocks black_id for the caller, any other value lifts the block.
        server.route("POST", "api/BlackList", call -> {
            State.Account self = call.user();
            State.Account blocked = account(call, call.intParam("black_id", 0));
            boolean block = call.intParam("action_type", 0) == 0;
            Set<Integer> list = store(call.state).blacklist.computeIfAbsent(self.id, k -> new HashSet<>());
            if (block) list.add(blocked.id);
            else list.remove(blocked.id);
            ImServer.block(imId(self), imId(blocked), block);
            return null;
        });
        server.route("POST", "api/common/v1/log", call -> {
            Map<String, String> log = new HashMap<>(call.params);
            store(call.state).logs.add(log);
            return null;
        });
        server.route("GET", "api/activity", call -> {
            call.user();
            List<JsonObject> all = store(call.state).officials;
            int size = call.intParam("size", PAGE_SIZE);
            return page(all, call.intParam("index", 0), size);
        });
        // Who visited my profile (recorded by the home area's api/Interview), newest first; both lists show them.
        ApiServer.Handler visitors = call -> {
            State.Account self = call.user();
            Store store = store(call.state);
            List<Map.Entry<Integer, Long>> visits = new ArrayList<>(Home.store(call.state).visits.getOrDefault(self.id, Map.of()).entrySet());
            visits.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<JsonObject> users = new ArrayList<>();
            for (Map.Entry<Integer, Long> visit : visits) users.add(friend(call, visit.getKey(), store, self.id));
            return page(users, call.intParam("index", 0), PAGE_SIZE);
        };
        server.route("GET", "api/Interview", visitors);
        server.route("GET", "api/Friends", visitors);
        // The user's calls (kept by the calls area), newest first; status 1 for a call that was taken, 0 otherwise.
        // The room id ends in the time the call was made, in milliseconds.
        server.route("GET", "api/user/v1/call_list", call -> {
            State.Account self = call.user();
            List<JsonObject> records = new ArrayList<>();
            for (Calls.Room room : Calls.data(call.state).rooms.values()) {
                if (room.who != self.id && room.which != self.id) continue;
                State.Account peer = call.state.accounts.get(room.who == self.id ? room.which : room.who);
                if (peer == null) continue;
                JsonObject record = peer.user.deepCopy();
                record.addProperty("status", room.status == 2 || room.status == 3 && room.duration > 0 ? 1 : 0);
                String time = room.id.substring(room.id.lastIndexOf('_') + 1);
                record.addProperty("create_time", time.matches("\\d+") ? Long.parseLong(time) / 1000 : 0);
                records.add(0, record);
            }
            int size = call.intParam("size ", PAGE_SIZE);
            return page(records, call.intParam("page", 0), size);
        });
        // type 1 likes touch_id, 0 takes the like back.
        server.route("POST", "api/Touch", call -> {
            State.Account self = call.user();
            State.Account target = account(call, call.intParam("touch_id", 0));
            LinkedHashMap<Integer, Long> mine = store(call.state).touches.computeIfAbsent(self.id, k -> new LinkedHashMap<>());
            mine.remove(target.id);
            if (call.intParam("type", 1) == 1) mine.put(target.id, System.currentTimeMillis() / 1000);
            return true;
        });
        // type 0: users I liked; 1: users who liked me; 2: users I have chatted with. Newest first.
        server.route("GET", "api/Touch", call -> {
            State.Account self = call.user();
            Store store = store(call.state);
            int type = call.intParam("type", 2);
            List<JsonObject> users = new ArrayList<>();
            if (type == 0) {
                store.touches.getOrDefault(self.id, new LinkedHashMap<>()).forEach((id, time) -> users.add(0, friend(call, id, store, self.id)));
            } else if (type == 1) {
                store.touches.forEach((from, liked) -> {
                    if (liked.containsKey(self.id)) users.add(friend(call, from, store, self.id));
                });
            } else {
                for (State.Account other : call.state.accounts.values()) {
                    if (other.id != self.id && store.chats.containsKey(pair(self.id, other.id))) users.add(friend(call, other.id, store, self.id));
                }
                users.sort((a, b) -> Long.compare(b.get("last_chat_time").getAsLong(), a.get("last_chat_time").getAsLong()));
            }
            return page(users, call.intParam("index", 0), PAGE_SIZE);
        });
    }

    /** The user record with the time the two last chatted (0 if never), as the lists of users carry it. */
    private static JsonObject friend(ApiServer.Call call, int id, Store store, int selfId) {
        JsonObject user = account(call, id).user.deepCopy();
        user.addProperty("last_chat_time", store.chats.getOrDefault(pair(selfId, id), 0L));
        return user;
    }

    private static State.Account account(ApiServer.Call call, int id) {
        State.Account account = call.state.accounts.get(id);
        if (account == null) throw new ApiServer.ApiError(404, "用户不存在");
        return account;
    }

    static void publishOfficial(State state, int type, String title, String content, String cover, String destination, String topicId) {
        List<JsonObject> officials = store(state).officials;
        JsonObject official = new JsonObject();
        official.addProperty("id", officials.size() + 1);
        official.addProperty("type", type);
        official.addProperty("create_time", System.currentTimeMillis() / 1000);
        official.addProperty("cover", cover);
        official.addProperty("content", content);
        official.addProperty("destination", destination);
        official.addProperty("title", title);
        official.addProperty("topic_id", topicId);
        officials.add(0, official);
    }

    /** The gift message (type 1) from sender to receiver, on both sides, with the coins it cost and the points it earned. */
    static void giftMessage(State.Account sender, State.Account receiver, JsonObject gift, int num, int value) {
        JsonObject sent = gift.deepCopy();
        sent.addProperty("num", num);
        JsonObject body = new JsonObject();
        body.addProperty("type", 1);
        body.add("gift", sent);
        JsonObject earned = new JsonObject();
        earned.addProperty("coin", value);
        earned.addProperty("integral", (float) value);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(body.toString().getBytes(StandardCharsets.UTF_8));
        message.setCloudCustomData(earned.toString());
        ImServer.sendSynced(imId(sender), imId(receiver), message);
    }

    /** The IM profile of the account (its nick and avatar, as JSON), set as the real server does on each profile change. */
    static void imProfile(State.Account account) {
        JsonObject profile = new JsonObject();
        profile.addProperty("nick", account.user.has("nick_name") ? account.user.get("nick_name").getAsString() : "");
        profile.addProperty("avatar", account.user.has("image_url") ? account.user.get("image_url").getAsString() : "");
        ImServer.setNickName(imId(account), profile.toString());
    }

    private static String imId(State.Account account) {
        return account.user.get("tencent_id").getAsString();
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private static JsonArray page(List<JsonObject> all, int index, int size) {
        JsonArray page = new JsonArray();
        for (int i = index * size; i < all.size() && i < (index + 1) * size; i++) page.add(all.get(i));
        return page;
    }
}
