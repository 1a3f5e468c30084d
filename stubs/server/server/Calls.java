// Stand-in for the API server's call and gift endpoints: one-to-one call rooms and their status, call rights, wealth
// checks, the per-minute charge (the payer's coins go to the earner as points) and settlement, match rooms, content
// checks, rating, the gift catalogue and backpack, sending gifts (coins or backpack) with the lucky-gift draw, and the
// lucky-gift records; a call that ends asks its payer by push (type 40) to rate it. In a pair of a man and a woman the man pays; otherwise the caller pays. The price is the
// earner's voice_price or video_price (30 and 60 coins a minute when the profile sets none).
package server;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * This area's data hangs off each server's State in a WeakHashMap and is created on first use
 * together with the gift catalogue. A room is opened by POST room or, implicitly, by the first
 * status report for its id; setStatus then keeps the first ending it sees. Charges are recorded
 * per minute in chargedMinutes, so when both ends report the same minute the coins move only once,
 * yet each end still gets back its own side of the change. A gift is paid for either from the
 * backpack, which credits the receiver without costing coins, or with coins. A lucky gift draws
 * one multiplier per gift and gives the winnings back to the sender.
 */
public final class Calls {
    static final int DEFAULT_VOICE_PRICE = 30;
    static final int DEFAULT_VIDEO_PRICE = 60;
    /** Multipliers of the lucky-gift draw, one drawn per gift sent. */
    private static final int[] LUCKY_MULTIPLIERS = {0, 0, 0, 0, 0, 1, 1, 2, 5, 10};

    /** One call room, one-to-one or matched: who called whom, what it is, and what it has cost. */
    public static final class Room {
        public final String id;
        public final int who;
        public final int which;
        public int type;
        /** 1 calling, 2 connected, 3 ended, 4 rejected, 5 cancelled, 6 not answered. */
        public int status = 1;
        public int duration;
        public int charged;
        public int settledMinutes;
        final Set<Integer> chargedMinutes = new HashSet<>();
        public final List<String> contentChecks = new ArrayList<>();
        public final List<JsonObject> evaluations = new ArrayList<>();

        Room(String id, int who, int which, int type) {
            this.id = id;
            this.who = who;
            this.which = which;
            this.type = type;
        }
    }

    /** What this area keeps for one server. */
    public static final class Data {
        public final Map<String, Room> rooms = new LinkedHashMap<>();
        public final Map<String, String> roomTokens = new HashMap<>();
        /** Backpack gifts per user: gift id to count. */
        public final Map<Integer, Map<Integer, Integer>> backpacks = new HashMap<>();
        /** Lucky-gift wins per user, newest last. */
        final Map<Integer, List<JsonObject>> luckyWins = new HashMap<>();
        final List<JsonObject> categories = new ArrayList<>();
        final Map<Integer, JsonObject> gifts = new HashMap<>();
        int nextWin = 1;

        private final State state;

        Data(State state) {
            this.state = state;
            category("热门", 0, gift(1, "玫瑰", 10), gift(2, "爱心", 52), gift(3, "跑车", 1314));
            category("幸运礼物", 3, gift(11, "幸运星", 20));
            category("背包", 6);
        }

        private JsonObject gift(int id, String name, int coin) {
            JsonObject gift = new JsonObject();
            gift.addProperty("gift_id", id);
            gift.addProperty("gift_name", name);
            gift.addProperty("coin", coin);
            gift.addProperty("sale_coin", coin);
            String icon = "public/gift/icon/" + id + ".png";
            gift.addProperty("icon", icon);
            // Real bytes behind the icon key: a plain solid picture in the gift's own colour.
            state.media.put(icon, Home.solidPicture(java.awt.Color.HSBtoRGB((id % 12) / 12f, 0.7f, 0.85f), "png"));
            gift.addProperty("url", "public/gift/svga/" + id + ".svga");
            gift.addProperty("num", 1);
            return gift;
        }

        private void category(String name, int type, JsonObject... list) {
            JsonObject category = new JsonObject();
            category.addProperty("name", name);
            category.addProperty("type", type);
            JsonArray array = new JsonArray();
            for (JsonObject gift : list) {
                gift.addProperty("lucky", type == 3);
                gifts.put(gift.get("gift_id").getAsInt(), gift);
                array.add(gift);
            }
            category.add("gift", array);
            categories.add(category);
        }
    }

    private static final Map<State, Data> DATA = new WeakHashMap<>();

    private Calls() {
    }

    /** This area's data on the server's state. */
    public static synchronized Data data(State state) {
        return DATA.computeIfAbsent(state, Data::new);
    }

    static void register(ApiServer server) {
        data(server.state); // the gifts, and their icons in the media store, are there from the start
        // One-to-one: the caller opens the room before inviting; the payer needs a minute's price.
        server.route("POST", "api/message/v1/room", call -> {
            State.Account caller = call.user();
            State.Account callee = account(call, call.intParam("which", 0));
            if (callee.id == caller.id) throw new ApiServer.ApiError(400, "不能和自己通话");
            int type = callType(call, "room_type");
            State.Account payer = payer(caller, callee);
            if (coin(payer) < price(payer == caller ? callee : caller, type)) {
                throw new ApiServer.ApiError(400, payer == caller ? "金币不足，请先充值" : "对方金币不足，暂无法通话");
            }
            String id = call.required("room_id");
            Data data = data(call.state);
            if (data.rooms.containsKey(id)) throw new ApiServer.ApiError(400, "房间已存在");
            data.rooms.put(id, new Room(id, caller.id, callee.id, type));
            return null;
        });
        server.route("PUT", "api/message/v1/room", call -> {
            State.Account user = call.user();
            Room room = room(call, call.required("room_id"), call.intParam("who", 0), call.intParam("which", 0), call.intParam("call_type", 1));
            if (user.id != room.who && user.id != room.which) throw new ApiServer.ApiError(403, "不是这个房间的成员");
            setStatus(call, room, call.intParam("status", room.status), call.intParam("duration", room.duration));
            return null;
        });
        // Match rooms report their status here; 5 (cancelled) also ends the reporter's match request waiting in the room.
        server.route("POST", "api/match/v1/calling", call -> {
            State.Account user = call.user();
            Room room = room(call, call.required("room"), call.intParam("who", user.id), call.intParam("which", 0), call.intParam("room_type", 1));
            setStatus(call, room, call.intParam("status", room.status), call.intParam("duration", room.duration));
            if (call.intParam("status", 0) == 5) Home.cancel(call.state, room.id, user.id);
            return null;
        });
        server.route("GET", "api/rights/v1/calling", call -> {
            State.Account user = call.user();
            State.Account who = account(call, call.intParam("who", 0));
            State.Account which = account(call, call.intParam("which", 0));
            if (user.id != who.id && user.id != which.id) throw new ApiServer.ApiError(403, "无权查看");
            State.Account payer = payer(who, which);
            Map<Integer, JsonObject> rights = new LinkedHashMap<>();
            rights.put(who.id, audioUser(who, payer == who));
            rights.put(which.id, audioUser(which, payer == which));
            return rights;
        });
        server.route("GET", "api/match/zego/token", call -> {
            State.Account user = call.user();
            String roomId = call.required("room_id");
            String token = UUID.randomUUID().toString();
            data(call.state).roomTokens.put(roomId + "/" + user.id, token);
            return token;
        });
        // The woman's side asks about both ends of the call.
        server.route("POST", "api/wealth/v1/check", call -> {
            call.user();
            return canPay(account(call, call.intParam("sender_id", 0)), account(call, call.intParam("recipient_id", 0)), callType(call, "call_type"));
        });
        server.route("POST", "api/wealth/v2/check", call -> canPay(call.user(), account(call, call.intParam("target_id", 0)), callType(call, "call_type")));
        // The room's payer is charged once for each minute begun (duration 1 is minute 0, 61 minute 1), whichever end
        // reports it (both ends of a call on this app do); each end gets its own side of the minute back.
        server.route("POST", "api/match/v1/charge", call -> {
            State.Account user = call.user();
            Room room = data(call.state).rooms.get(call.required("room_id"));
            if (room == null) throw new ApiServer.ApiError(404, "房间不存在");
            if (room.status >= 3) throw new ApiServer.ApiError(400, "通话已结束");
            if (user.id != room.who && user.id != room.which) throw new ApiServer.ApiError(403, "不是这个房间的成员");
            State.Account caller = account(call, room.who);
            State.Account callee = account(call, room.which);
            State.Account payer = payer(caller, callee);
            State.Account earner = payer == caller ? callee : caller;
            int minute = Math.max(0, call.intParam("duration", 0) - 1) / 60;
            int price = price(earner, room.type);
            if (!room.chargedMinutes.contains(minute)) {
                if (coin(payer) < price) throw new ApiServer.ApiError(400, "金币不足，通话结束");
                move(payer, earner, price);
                room.chargedMinutes.add(minute);
                room.charged += price;
            }
            JsonObject change = balanceChange();
            if (user.id == payer.id) {
                change.addProperty("coin_change", -price);
                change.addProperty("wealth_change", (float) price);
            } else {
                change.addProperty("integration_change", (float) price);
                change.addProperty("charm_change", (float) price);
            }
            return change;
        });
        // The earner confirms each whole minute; the points came with the charge.
        server.route("POST", "api/match/v2/settlement", call -> {
            State.Account earner = call.user();
            Room room = data(call.state).rooms.get(call.required("room_id"));
            if (room == null) throw new ApiServer.ApiError(404, "房间不存在");
            if (earner.id != room.who && earner.id != room.which) throw new ApiServer.ApiError(403, "不是这个房间的成员");
            room.settledMinutes = Math.max(room.settledMinutes, call.intParam("duration", 0) / 60);
            return null;
        });
        // Nothing stays unsettled here, since every charge credits the earner at once.
        server.route("POST", "api/match/v2/settlement/history", call -> {
            call.user();
            return null;
        });
        server.route("POST", "api/check/shumei/voice/check", call -> contentCheck(call, "voice"));
        server.route("POST", "api/check/shumei/video/check", call -> contentCheck(call, "video"));
        server.route("POST", "api/call/v1/evaluation", call -> {
            State.Account user = call.user();
            Room room = data(call.state).rooms.get(call.required("room_id"));
            if (room == null) throw new ApiServer.ApiError(404, "房间不存在");
            if (user.id != room.who && user.id != room.which) throw new ApiServer.ApiError(403, "不是这个房间的成员");
            if (room.status != 3) throw new ApiServer.ApiError(400, "通话未结束");
            if (call.intParam("which", 0) != (user.id == room.who ? room.which : room.who)) throw new ApiServer.ApiError(400, "评价对象不正确");
            int rating = call.intParam("evaluation", 0);
            if (rating != 1 && rating != 2) throw new ApiServer.ApiError(400, "请选择您的评价态度~");
            if (rating == 2 && (call.param("message") == null || call.param("message").isEmpty())) throw new ApiServer.ApiError(400, "请选择标签~");
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("user_id", user.id);
            evaluation.addProperty("which", call.param("which"));
            evaluation.addProperty("evaluation", call.intParam("evaluation", 0));
            evaluation.addProperty("message", call.param("message"));
            room.evaluations.add(evaluation);
            return true;
        });
        server.route("GET", "api/wares/v1/gift", call -> {
            State.Account user = call.user();
            Data data = data(call.state);
            JsonArray categories = new JsonArray();
            for (JsonObject category : data.categories) {
                JsonObject copy = category.deepCopy();
                if (category.get("type").getAsInt() == 6) copy.add("gift", backpack(data, user));
                categories.add(copy);
            }
            return categories;
        });
        server.route("GET", "api/wares/v1/gift-knapsack", call -> backpack(data(call.state), call.user()));
        server.route("PUT", "api/wares/v2/gift", call -> sendGift(call));
        server.route("GET", "api/wares/v1/blind-box", call -> {
            State.Account user = call.user();
            List<JsonObject> wins = data(call.state).luckyWins.getOrDefault(user.id, new ArrayList<>());
            int size = Math.max(1, call.intParam("size", 20));
            int from = Math.max(0, call.intParam("page", 0)) * size;
            JsonArray page = new JsonArray();
            int total = 0;
            for (int i = wins.size() - 1, n = 0; i >= 0; i--, n++) {
                total += wins.get(i).get("coin").getAsInt();
                if (n >= from && n < from + size) page.add(wins.get(i));
            }
            JsonObject record = new JsonObject();
            record.addProperty("total", total);
            record.add("result", page);
            return record;
        });
    }

    private static Object sendGift(ApiServer.Call call) {
        State.Account sender = call.user();
        State.Account receiver = account(call, call.intParam("responders", 0));
        if (receiver.id == sender.id) throw new ApiServer.ApiError(400, "不能给自己送礼物");
        Data data = data(call.state);
        JsonObject gift = data.gifts.get(call.intParam("gift_id", 0));
        if (gift == null) throw new ApiServer.ApiError(404, "礼物不存在");
        int giftId = gift.get("gift_id").getAsInt();
        int num = call.intParam("num", 1);
        if (num < 1) throw new ApiServer.ApiError(400, "礼物数量不正确");
        int value = gift.get("coin").getAsInt() * num;
        JsonObject change = balanceChange();
        change.addProperty("proportion", 1f);
        change.addProperty("real", receiver.user.has("real") && receiver.user.get("real").getAsInt() == 1);
        if (call.intParam("source", 0) == 1) {
            Map<Integer, Integer> backpack = data.backpacks.computeIfAbsent(sender.id, k -> new LinkedHashMap<>());
            int left = backpack.getOrDefault(giftId, 0);
            if (left < num) throw new ApiServer.ApiError(400, "背包礼物数量不足");
            if (left == num) backpack.remove(giftId);
            else backpack.put(giftId, left - num);
            credit(receiver, value);
            JsonObject card = new JsonObject();
            card.addProperty("gift_id", giftId);
            card.addProperty("num", num);
            card.addProperty("name", gift.get("gift_name").getAsString());
            change.add("used_card", card);
            Messages.giftMessage(sender, receiver, gift, num, value);
            return change;
        }
        if (coin(sender) < value) throw new ApiServer.ApiError(400, "金币不足，请先充值");
        move(sender, receiver, value);
        int bonus = 0;
        if (gift.get("lucky").getAsBoolean()) {
            for (int i = 0; i < num; i++) {
                int won = gift.get("coin").getAsInt() * LUCKY_MULTIPLIERS[call.state.random.nextInt(LUCKY_MULTIPLIERS.length)];
                if (won == 0) continue;
                bonus += won;
                JsonObject win = new JsonObject();
                win.addProperty("gift_id", String.valueOf(giftId));
                win.addProperty("user_gift_id", String.valueOf(data.nextWin++));
                win.addProperty("coin", won);
                win.addProperty("icon", gift.get("icon").getAsString());
                win.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                win.addProperty("used_card_id", "");
                data.luckyWins.computeIfAbsent(sender.id, k -> new ArrayList<>()).add(win);
            }
            addCoin(sender, bonus);
        }
        change.addProperty("coin_change", bonus - value);
        change.addProperty("wealth_change", (float) value);
        change.addProperty("bonus_coin", bonus);
        Messages.giftMessage(sender, receiver, gift, num, value);
        return change;
    }

    private static Object contentCheck(ApiServer.Call call, String kind) {
        call.user();
        Room room = data(call.state).rooms.get(call.required("room_id"));
        if (room == null) throw new ApiServer.ApiError(404, "房间不存在");
        room.contentChecks.add(kind + ":" + call.required("zego_stream_id"));
        return null;
    }

    /** The room, opened from a status report when the server has not seen it yet. */
    private static Room room(ApiServer.Call call, String id, int who, int which, int type) {
        Data data = data(call.state);
        Room room = data.rooms.get(id);
        if (room == null) {
            room = new Room(id, who, which, type == 2 ? 2 : 1);
            data.rooms.put(id, room);
        }
        return room;
    }

    /**
     * An ended room (3 to 6) keeps its first ending. A call that ends after it connected (3) asks its payer to rate
     * the earner: a push of type 40 whose user_info is the earner with the room (room_Id), as the app's PushNotify reads it.
     */
    private static void setStatus(ApiServer.Call call, Room room, int status, int duration) {
        if (room.status >= 3) return;
        room.status = status;
        if (status != 3) return;
        room.duration = duration;
        State.Account caller = account(call, room.who);
        State.Account callee = account(call, room.which);
        State.Account payer = payer(caller, callee);
        State.Account earner = payer == caller ? callee : caller;
        JsonObject user = earner.user.deepCopy();
        user.remove("phone");
        user.addProperty("room_Id", room.id);
        JsonObject push = new JsonObject();
        push.addProperty("type", 40);
        push.addProperty("title", "评价本次通话");
        push.addProperty("content", "评价本次通话");
        push.addProperty("user_id", earner.id);
        push.add("user_info", user);
        PushServiceFactory.deliver(String.valueOf(payer.id), "评价本次通话", push.toString());
    }

    private static State.Account account(ApiServer.Call call, int id) {
        State.Account account = call.state.accounts.get(id);
        if (account == null) throw new ApiServer.ApiError(404, "用户不存在");
        return account;
    }

    private static int callType(ApiServer.Call call, String name) {
        int type = call.intParam(name, 1);
        if (type != 1 && type != 2) throw new ApiServer.ApiError(400, "通话类型不正确");
        return type;
    }

    static State.Account payer(State.Account caller, State.Account callee) {
        if (isMan(callee) && !isMan(caller) && caller.user.has("sexual")) return callee;
        return caller;
    }

    private static boolean isMan(State.Account account) {
        return account.user.has("sexual") && "男".equals(account.user.get("sexual").getAsString());
    }

    static int price(State.Account earner, int type) {
        String key = type == 2 ? "video_price" : "voice_price";
        JsonElement price = earner.user.get(key);
        return price == null || price.isJsonNull() ? (type == 2 ? DEFAULT_VIDEO_PRICE : DEFAULT_VOICE_PRICE) : price.getAsInt();
    }

    private static boolean canPay(State.Account a, State.Account b, int type) {
        State.Account payer = payer(a, b);
        return coin(payer) >= price(payer == a ? b : a, type);
    }

    public static int coin(State.Account account) {
        return account.resources.get("coin").getAsInt();
    }

    private static void addCoin(State.Account account, int coins) {
        account.resources.addProperty("coin", coin(account) + coins);
    }

    /** The payer's coins go to the earner as points; wealth and charm grow by the same amount. */
    private static void move(State.Account payer, State.Account earner, int coins) {
        addCoin(payer, -coins);
        payer.resources.addProperty("wealth", payer.resources.get("wealth").getAsFloat() + coins);
        credit(earner, coins);
    }

    private static void credit(State.Account earner, int coins) {
        earner.resources.addProperty("integration", earner.resources.get("integration").getAsDouble() + coins);
        earner.resources.addProperty("charm", earner.resources.get("charm").getAsFloat() + coins);
    }

    private static JsonObject balanceChange() {
        JsonObject change = new JsonObject();
        change.addProperty("wealth_change", 0f);
        change.addProperty("integration_change", 0f);
        change.addProperty("coin_change", 0);
        change.addProperty("charm_change", 0f);
        change.addProperty("intimacy_change", 0f);
        change.addProperty("bonus_coin", 0);
        return change;
    }

    private static JsonObject audioUser(State.Account account, boolean pays) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", account.id);
        for (String key : new String[]{"tencent_id", "nick_name", "image_url", "sexual", "word_price", "age", "city", "real"}) {
            if (account.user.has(key)) user.add(key, account.user.get(key));
        }
        user.addProperty("voice_price", price(account, 1));
        user.addProperty("video_price", price(account, 2));
        user.addProperty("charge", pays ? 1 : 0);
        // Every account here runs this app, which charges per minute from both ends.
        user.addProperty("new_version", 1);
        return user;
    }

    private static JsonArray backpack(Data data, State.Account user) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> entry : data.backpacks.getOrDefault(user.id, new LinkedHashMap<>()).entrySet()) {
            JsonObject gift = data.gifts.get(entry.getKey()).deepCopy();
            gift.addProperty("num", entry.getValue());
            list.add(gift);
        }
        return list;
    }
}
