// Stand-in for the API server's endpoints behind the Home tab and a user's profile: the user lists (recommended,
// online, nearby, new) with their filters and paging, the users offered for a greeting and the greetings sent, the
// honour ranking (charm or wealth), profile visits, a user's guardian angel, and random voice/video matching with
// its coin and real-person check. It starts with a few seeded users (profiles, photos, a video and posts), so the
// lists have someone to show. Blocks come from the blacklist (api/BlackList, Messages); a user's posts are served
// by api/Dynamic (Feeds) and a profile by api/UserInfo (Accounts).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tencent.imsdk.v2.ImServer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Home {
    /** A user counts as online for two hours after they were last seen (as the app's User.isOnline). */
    static final long ONLINE_SECONDS = 7200;
    private static final Set<String> LISTS = Set.of("recommend", "online", "nearby", "newcomer");

    /**
     * The seeded users: phone, nick name, sex, age, city, province, latitude, longitude, height, profession,
     * introduction, real-person verified, minutes since last seen, and whether a video leads the photos.
     */
    private static final Object[][] SEEDS = {
            {"19900000001", "晚风", "女", 23, "上海", "上海", 31.2304, 121.4737, 165, "设计师", "喜欢看展和拍照", 1, 5, true},
            {"19900000002", "柚子", "女", 26, "杭州", "浙江", 30.2741, 120.1551, 162, "教师", "周末一起去爬山吧", 1, 30, false},
            {"19900000003", "小鹿", "女", 21, "上海", "上海", 31.2200, 121.4800, 168, "学生", "爱吃甜食的小鹿", 0, 90, true},
            {"19900000004", "南栀", "女", 31, "北京", "北京", 39.9042, 116.4074, 160, "会计", "认真生活", 1, 600, false},
            {"19900000005", "星河", "女", 28, "广州", "广东", 23.1291, 113.2644, 170, "护士", "夜班下班的时候最想聊天", 0, 3000, false},
            {"19900000006", "阿泽", "男", 27, "上海", "上海", 31.2400, 121.5000, 180, "工程师", "会做饭的程序员", 1, 10, false},
            {"19900000007", "老周", "男", 35, "北京", "北京", 39.9100, 116.4100, 175, "销售", "喜欢钓鱼", 0, 240, false},
            {"19900000008", "阿杰", "男", 24, "杭州", "浙江", 30.2800, 120.1600, 178, "摄影师", "带你去看西湖的日落", 1, 1, false},
    };

    /** A waiting match request. */
    static final class Match {
        final String room;
        final int userId;
        final int type;

        Match(String room, int userId, int type) {
            this.room = room;
            this.userId = userId;
            this.type = type;
        }
    }

    /** What this area keeps for one server. */
    public static final class Store {
        /** Greetings: sender id to (recipient id to the time sent, in seconds). */
        public final Map<Integer, Map<Integer, Long>> greetings = new HashMap<>();
        /** Profile visits: visited user id to (visitor id to the time of the last visit, in seconds). */
        public final Map<Integer, Map<Integer, Long>> visits = new HashMap<>();
        /** Match requests still waiting for a partner, oldest first. */
        final List<Match> waiting = new ArrayList<>();
        /** Offered requests: room id to the requester's and the invitee's user ids. */
        public final Map<String, int[]> matched = new LinkedHashMap<>();
    }

    private static final Map<State, Store> stores = new WeakHashMap<>();

    private Home() {
    }

    /** This area's data on the server's state. */
    public static synchronized Store store(State state) {
        return stores.computeIfAbsent(state, s -> new Store());
    }

    static void register(ApiServer server) {
        seed(server.state);
        // One page of a list; "sexual", "age" ("min,max") and is_filter_td=1 (no one greeted today) narrow it.
        server.route("GET", "api/match/{path}", call -> {
            State.Account self = call.user();
            String list = call.required("path");
            if (!LISTS.contains(list)) throw new ApiServer.ApiError(404, "没有这个列表：" + list);
            Double lat = number(call.param("latitude"));
            Double lng = number(call.param("longitude"));
            if (list.equals("nearby") && (lat == null || lng == null)) throw new ApiServer.ApiError(400, "请先开启定位");
            String sex = call.param("sexual");
            int[] ages = range(call.param("age"));
            boolean notGreetedToday = call.intParam("is_filter_td", 0) == 1;
            long now = now();
            Map<Integer, Long> greeted = store(call.state).greetings.getOrDefault(self.id, Map.of());
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            List<State.Account> users = new ArrayList<>();
            for (State.Account other : others(call.state, self)) {
                if (sex != null && !sex.isEmpty() && !sex.equals(text(other, "sexual"))) continue;
                int age = other.user.has("age") ? other.user.get("age").getAsInt() : 0;
                if (ages != null && (age < ages[0] || age > ages[1])) continue;
                if (notGreetedToday && greeted.getOrDefault(other.id, 0L) >= today) continue;
                if (list.equals("online") && !online(other, now)) continue;
                if (list.equals("nearby") && !other.user.has("latitude")) continue;
                users.add(other);
            }
            Comparator<State.Account> lastSeen = Comparator.comparingLong(Home::lastSeen).reversed();
            switch (list) {
                case "nearby":
                    users.sort(Comparator.comparingDouble(a -> distance(a, lat, lng)));
                    break;
                case "newcomer":
                    users.sort(Comparator.comparingInt((State.Account a) -> a.id).reversed());
                    break;
                case "recommend":
                    users.sort(Comparator.comparing((State.Account a) -> !online(a, now))
                            .thenComparing(a -> !"1".equals(text(a, "real")))
                            .thenComparing(lastSeen));
                    break;
                default:
                    users.sort(lastSeen);
            }
            int size = Math.max(1, call.intParam("size", 20));
            int from = Math.max(0, call.intParam("index", 0)) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < users.size() && i < from + size; i++) {
                JsonObject user = card(call.state, self, users.get(i));
                if (lat != null && lng != null && users.get(i).user.has("latitude")) {
                    user.addProperty("distance", (int) distance(users.get(i), lat, lng));
                }
                page.add(user);
            }
            return page;
        });
        // Users of the other sex not greeted yet, those online first: at most nine.
        server.route("GET", "api/message/v1/greet", call -> {
            State.Account self = call.user();
            Map<Integer, Long> greeted = store(call.state).greetings.getOrDefault(self.id, Map.of());
            long now = now();
            List<State.Account> users = new ArrayList<>();
            for (State.Account other : others(call.state, self)) {
                if (greeted.containsKey(other.id)) continue;
                if (self.user.has("sexual") && text(self, "sexual").equals(text(other, "sexual"))) continue;
                users.add(other);
            }
            users.sort(Comparator.comparing((State.Account a) -> !online(a, now)).thenComparing(Comparator.comparingLong(Home::lastSeen).reversed()));
            JsonArray list = new JsonArray();
            for (int i = 0; i < users.size() && i < 9; i++) list.add(card(call.state, self, users.get(i)));
            return list;
        });
        // recipient is one id or several joined by commas. Each greeting is kept and delivered as a chat message
        // with one of the greeting phrases; blocked or unknown recipients are skipped. Greetings cost nothing.
        server.route("POST", "api/greet/v3/say_hello", call -> {
            State.Account self = call.user();
            Map<Integer, Long> sent = store(call.state).greetings.computeIfAbsent(self.id, k -> new LinkedHashMap<>());
            List<String> phrases = Messages.store(call.state).greetings;
            int delivered = 0;
            for (String id : call.required("recipient").split(",")) {
                State.Account other;
                try {
                    other = call.state.accounts.get(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    continue;
                }
                if (other == null || other.id == self.id || blocked(call.state, self, other)) continue;
                sent.put(other.id, now());
                if (!phrases.isEmpty()) {
                    ImServer.sendText(text(self, "tencent_id"), text(other, "tencent_id"), phrases.get(call.state.random.nextInt(phrases.size())));
                }
                delivered++;
            }
            if (delivered == 0) throw new ApiServer.ApiError(400, "打招呼失败");
            JsonObject change = new JsonObject();
            change.addProperty("coin_change", 0);
            change.addProperty("integration_change", 0f);
            change.addProperty("wealth_change", 0f);
            change.addProperty("charm_change", 0f);
            change.addProperty("intimacy_change", 0f);
            return change;
        });
        // rank_type 0 ranks charm, 1 wealth; week 0 is this week, 1 last week. The stand-in keeps no history, so this
        // week's scores are the totals and last week is empty. A family_id narrows it to that family.
        server.route("GET", "api/honor/v1/rank", call -> {
            State.Account self = call.user();
            String key = call.intParam("rank_type", 0) == 1 ? "wealth" : "charm";
            int family = call.intParam("family_id", 0);
            List<State.Account> ranked = new ArrayList<>();
            if (call.intParam("week", 0) == 0) {
                for (State.Account account : call.state.accounts.values()) {
                    if (!account.registered() || score(account, key) <= 0) continue;
                    if (family != 0 && (!account.user.has("family_id") || account.user.get("family_id").getAsInt() != family)) continue;
                    ranked.add(account);
                }
            }
            ranked.sort(Comparator.comparingInt((State.Account a) -> score(a, key)).reversed().thenComparingInt(a -> a.id));
            JsonArray list = new JsonArray();
            JsonObject current = null;
            for (int i = 0; i < ranked.size() && i < 50; i++) {
                JsonObject person = rankPerson(ranked.get(i), key, i + 1);
                list.add(person);
                if (ranked.get(i).id == self.id) current = person;
            }
            JsonObject rank = new JsonObject();
            rank.add("rank_list", list);
            rank.add("current_user", current != null ? current : rankPerson(self, key, 0));
            return rank;
        });
        // A visit to a profile (not one's own); browsed_num is the number of different visitors.
        server.route("POST", "api/Interview", call -> {
            State.Account self = call.user();
            State.Account visited = account(call, call.intParam("interviewee_id", 0));
            if (visited.id == self.id) return null;
            Map<Integer, Long> visitors = store(call.state).visits.computeIfAbsent(visited.id, k -> new LinkedHashMap<>());
            visitors.put(self.id, now());
            visited.user.addProperty("browsed_num", visitors.size());
            return null;
        });
        // The guardian angel is whoever paid the user most for calls; guard_coin is what it takes to pass them.
        // With nobody having paid the user there is no angel (data null).
        server.route("GET", "api/user/v1/angel", call -> {
            call.user();
            State.Account target = account(call, call.intParam("target_id", 0));
            Map<Integer, Integer> paid = new HashMap<>();
            for (Calls.Room room : Calls.data(call.state).rooms.values()) {
                if (room.charged <= 0 || (room.who != target.id && room.which != target.id)) continue;
                State.Account who = call.state.accounts.get(room.who);
                State.Account which = call.state.accounts.get(room.which);
                if (who == null || which == null) continue;
                State.Account payer = Calls.payer(who, which);
                if (payer.id != target.id) paid.merge(payer.id, room.charged, Integer::sum);
            }
            JsonObject angel = new JsonObject();
            int best = 0;
            for (Map.Entry<Integer, Integer> entry : paid.entrySet()) {
                if (entry.getValue() > best) {
                    best = entry.getValue();
                    State.Account guard = call.state.accounts.get(entry.getKey());
                    angel.addProperty("guard_user", guard.id);
                    angel.addProperty("image_url", text(guard, "image_url"));
                    angel.addProperty("nick_name", text(guard, "nick_name"));
                    angel.addProperty("sexual", text(guard, "sexual"));
                }
            }
            if (best == 0) return JsonNull.INSTANCE;
            angel.addProperty("guard_coin", best + 1);
            return angel;
        });
        server.route("GET", "api/match/v1/voice", call -> match(call, 1));
        server.route("GET", "api/match/v1/video", call -> match(call, 2));
    }

    /**
     * A match request waits in the requester's room: a woman must be verified as a real person, anyone else needs a
     * minute's coins at the standard price. Waiting requests are then offered (see offer); status 5 on the room
     * (Calls, api/match/v1/calling) ends the request.
     */
    private static Object match(ApiServer.Call call, int type) {
        State.Account self = call.user();
        String room = call.required("room");
        if ("女".equals(text(self, "sexual"))) {
            if (!"1".equals(text(self, "real"))) throw new ApiServer.ApiError(400, "请先完成真人认证");
        } else if (Calls.coin(self) < (type == 2 ? Calls.DEFAULT_VIDEO_PRICE : Calls.DEFAULT_VOICE_PRICE)) {
            throw new ApiServer.ApiError(400, "金币不足，请先充值");
        }
        Store store = store(call.state);
        store.waiting.removeIf(m -> m.userId == self.id);
        store.waiting.add(new Match(room, self.id, type));
        offer(call.state);
        JsonObject answer = new JsonObject();
        answer.addProperty("room", room);
        return answer;
    }

    /**
     * Each waiting request, oldest first, is offered to a free user of the other sex (neither blocking the other),
     * the one seen last: the call invite push (type 22) asks them into the requester's room, where the requester
     * waits, and the request stops waiting. One that nobody can take waits for the next request.
     */
    private static void offer(State state) {
        Store store = store(state);
        for (Match waiting : new ArrayList<>(store.waiting)) {
            State.Account self = state.accounts.get(waiting.userId);
            State.Account invitee = null;
            for (State.Account other : others(state, self)) {
                if (text(other, "sexual").equals(text(self, "sexual")) || !free(state, other)) continue;
                if (invitee == null || lastSeen(other) > lastSeen(invitee)) invitee = other;
            }
            if (invitee == null) continue;
            store.waiting.remove(waiting);
            store.matched.put(waiting.room, new int[]{self.id, invitee.id});
            Calls.data(state).rooms.put(waiting.room, new Calls.Room(waiting.room, self.id, invitee.id, waiting.type));
            JsonObject invite = new JsonObject();
            invite.addProperty("type", 22);
            invite.addProperty("call_type", waiting.type);
            invite.addProperty("zego_room_id", waiting.room);
            invite.addProperty("initiator_id", self.id);
            invite.addProperty("nickname", text(self, "nick_name"));
            invite.addProperty("face_url", text(self, "image_url"));
            invite.add("user_info", card(state, invitee, self));
            PushServiceFactory.deliver(String.valueOf(invitee.id), "匹配成功", invite.toString());
        }
    }

    /**
     * Free for an invite: reachable by push (signed in, as the app binds its push account once signed in), not waiting
     * in a match and in no call room that has not ended (teen mode only the device knows; its app refuses the invite).
     */
    private static boolean free(State state, State.Account account) {
        if (account.token == null) return false;
        for (Match waiting : store(state).waiting) if (waiting.userId == account.id) return false;
        for (Calls.Room room : Calls.data(state).rooms.values()) {
            if (room.status < 3 && (room.who == account.id || room.which == account.id)) return false;
        }
        return true;
    }

    /** The user's request waiting in the room ends (status 5 on the room). */
    static void cancel(State state, String room, int userId) {
        store(state).waiting.removeIf(m -> m.room.equals(room) && m.userId == userId);
    }

    /** Registered users other than the caller that neither blocked the other. */
    private static List<State.Account> others(State state, State.Account self) {
        List<State.Account> users = new ArrayList<>();
        for (State.Account other : state.accounts.values()) {
            if (other.id != self.id && other.registered() && !blocked(state, self, other)) users.add(other);
        }
        return users;
    }

    static boolean blocked(State state, State.Account a, State.Account b) {
        Map<Integer, Set<Integer>> blacklist = Messages.store(state).blacklist;
        return blacklist.getOrDefault(a.id, Set.of()).contains(b.id) || blacklist.getOrDefault(b.id, Set.of()).contains(a.id);
    }

    /** A user as a list shows them: their profile without the phone, whether the caller greeted them, their levels. */
    private static JsonObject card(State state, State.Account self, State.Account other) {
        JsonObject user = other.user.deepCopy();
        user.remove("phone");
        user.addProperty("accost", store(state).greetings.getOrDefault(self.id, Map.of()).containsKey(other.id));
        user.addProperty("wealth_level", String.valueOf(other.levels().get("wealth_level").getAsInt()));
        user.addProperty("charm_level", other.resources.get("charm_level").getAsInt());
        return user;
    }

    private static JsonObject rankPerson(State.Account account, String key, int rank) {
        JsonObject person = account.user.deepCopy();
        person.remove("phone");
        person.addProperty("score", score(account, key));
        person.addProperty("rank", rank);
        return person;
    }

    private static int score(State.Account account, String key) {
        return (int) account.resources.get(key).getAsFloat();
    }

    private static boolean online(State.Account account, long now) {
        return now - lastSeen(account) < ONLINE_SECONDS;
    }

    private static long lastSeen(State.Account account) {
        return account.user.has("last_login_time") ? account.user.get("last_login_time").getAsLong() : 0;
    }

    private static double distance(State.Account account, double lat, double lng) {
        double plat = account.user.get("latitude").getAsDouble();
        double plng = account.user.get("longitude").getAsDouble();
        double dLat = Math.toRadians(plat - lat);
        double dLng = Math.toRadians(plng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(plat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "min,max" as two ints; null when absent or unreadable. */
    private static int[] range(String value) {
        if (value == null || !value.matches("\\d+,\\d+")) return null;
        String[] parts = value.split(",");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }

    private static Double number(String value) {
        try {
            return value == null || value.isEmpty() ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(State.Account account, String key) {
        return account.user.has(key) && !account.user.get(key).isJsonNull() ? account.user.get(key).getAsString() : "";
    }

    private static State.Account account(ApiServer.Call call, int id) {
        State.Account account = call.state.accounts.get(id);
        if (account == null) throw new ApiServer.ApiError(404, "用户不存在");
        return account;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Adds the seeded users, each with photos (a video first for some) and two posts. */
    private static void seed(State state) {
        long now = now();
        Feeds.Store feeds = Feeds.store(state);
        for (Object[] seed : SEEDS) {
            State.Account account = state.accountFor((String) seed[0]);
            JsonObject user = account.user;
            int age = (Integer) seed[3];
            user.addProperty("nick_name", (String) seed[1]);
            user.addProperty("sexual", (String) seed[2]);
            user.addProperty("age", age);
            State.birthday(user, LocalDate.now().minusYears(age).withDayOfYear(1).toString());
            user.addProperty("city", (String) seed[4]);
            user.addProperty("province", (String) seed[5]);
            user.addProperty("latitude", (Double) seed[6]);
            user.addProperty("longitude", (Double) seed[7]);
            user.addProperty("height", (Integer) seed[8]);
            user.addProperty("profession", (String) seed[9]);
            user.addProperty("introduction", (String) seed[10]);
            user.addProperty("real", (Integer) seed[11]);
            user.addProperty("last_login_time", now - (Integer) seed[12] * 60L);
            String base = "public/user/" + account.id + "/";
            user.addProperty("image_url", base + "avatar.jpg");
            // Real bytes behind each seeded key: a plain solid picture in the user's own colour.
            byte[] picture = solidPicture(java.awt.Color.HSBtoRGB((account.id % 12) / 12f, 0.5f, 0.9f), "jpg");
            for (String name : new String[]{"avatar.jpg", "intro.jpg", "photo1.jpg", "photo2.jpg", "photo3.jpg"}) state.media.put(base + name, picture);
            user.addProperty("image_status", 1);
            Messages.imProfile(account);
            JsonArray gallery = new JsonArray();
            if ((Boolean) seed[13]) {
                gallery.add(galleryItem(gallery.size(), base + "intro.mp4", base + "intro.jpg", 1));
                user.addProperty("video_status", 1);
                user.addProperty("cover", base + "intro.mp4");
                user.addProperty("image", base + "intro.jpg");
            }
            for (int i = 1; i <= 3; i++) gallery.add(galleryItem(gallery.size(), base + "photo" + i + ".jpg", base + "photo" + i + ".jpg", 0));
            user.add("gallery", gallery);
            for (int i = 0; i < 2; i++) {
                Feeds.Post post = new Feeds.Post();
                post.id = feeds.nextPost++;
                post.userId = account.id;
                post.type = i == 0 ? 3 : 0;
                post.content = i == 0 ? seed[10] + "～" : "今天在" + seed[4] + "拍的";
                post.photos = i == 0 ? "" : base + "photo1.jpg," + base + "photo2.jpg";
                post.time = now - (i + 1) * 3600L * (account.id % 5 + 1);
                post.city = (String) seed[4];
                feeds.posts.put(post.id, post);
            }
        }
    }

    /** A plain 64×64 picture of one colour, in the format given ("jpg" or "png"). */
    static byte[] solidPicture(int rgb, String format) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, format, out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject galleryItem(int position, String cover, String image, int type) {
        JsonObject item = new JsonObject();
        item.addProperty("cover", cover);
        item.addProperty("image", image);
        item.addProperty("cover_id", position + 1);
        item.addProperty("position", position);
        item.addProperty("status", 1);
        item.addProperty("type", type);
        item.addProperty("is_myself", 0);
        return item;
    }
}
