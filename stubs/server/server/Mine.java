// Stand-in for the API server's endpoints behind the Me tab: editing the profile, the avatar and the gallery, the
// intro, the interest catalogue, the privacy switches, the user's chat/voice/video prices, the greeting setting, the
// blacklist, feedback threads, reports, deleting the account, the teen-mode SMS unlock and the teen-mode feed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

final class Mine {
    private static final int PAGE_SIZE = 20;
    /** The interest categories in the order of their type numbers 1 to 6 (the keys of the user's "tags"). */
    private static final String[] CATEGORIES = {"sport", "food", "music", "movie", "pastime", "travel"};
    private static final String[][] INTERESTS = {
            {"跑步", "游泳", "篮球", "羽毛球", "瑜伽", "健身", "骑行", "登山"},
            {"火锅", "烧烤", "川菜", "日料", "甜品", "奶茶", "西餐", "小龙虾"},
            {"流行", "摇滚", "民谣", "古典", "说唱", "爵士", "电子", "国风"},
            {"喜剧", "爱情", "科幻", "悬疑", "动画", "纪录片", "动作", "恐怖"},
            {"追剧", "游戏", "看书", "摄影", "逛街", "桌游", "钓鱼", "唱歌"},
            {"北京", "上海", "成都", "西安", "厦门", "三亚", "云南", "西藏"},
    };
    /** Price tiers: key, then coins and the charm level a tier needs. */
    private static final Object[][] PRICES = {
            {"words", new int[][]{{0, 0}, {10, 0}, {20, 2}, {30, 4}}},
            {"voice", new int[][]{{30, 0}, {50, 2}, {80, 4}}},
            {"video", new int[][]{{60, 0}, {100, 2}, {150, 4}}},
    };
    private static final String[] PRICE_FIELDS = {"word_price", "voice_price", "video_price"};
    private static final String[][] YOUTH_FEED = {
            {"每天读书半小时", "读一本好书，收获一份成长。"},
            {"运动让身体更健康", "每天坚持锻炼一小时，学习生活更有活力。"},
            {"认识身边的植物", "走进公园，看看身边常见的花草树木。"},
            {"保护视力小知识", "用眼四十分钟，远眺休息十分钟。"},
            {"安全上网须知", "不轻信陌生人，不随意透露个人信息。"},
    };

    /** This area's part of one server's state. */
    static final class Store {
        /** Feedback threads by question id; each a list of moments (type 0 from the user, 1 from support). */
        final Map<Integer, List<JsonObject>> feedback = new LinkedHashMap<>();
        final Map<Integer, Integer> feedbackOwner = new HashMap<>();
        /** Reports received, each the fields sent plus "reporter". */
        final List<Map<String, String>> reports = new ArrayList<>();
        /** Why accounts were closed, by user id. */
        final Map<Integer, String> cancelReasons = new HashMap<>();
        int nextQuestion = 1;
        long nextCover = 1;
    }

    private static final Map<State, Store> stores = new WeakHashMap<>();

    private Mine() {
    }

    static synchronized Store store(State state) {
        return stores.computeIfAbsent(state, s -> new Store());
    }

    static void register(ApiServer server) {
        // Each field sent replaces the stored one; fields left out keep their values.
        server.route("POST", "api/UserInfo", call -> {
            JsonObject user = call.user().user;
            String nick = call.param("nick_name");
            if (nick != null) {
                if (nick.trim().isEmpty()) throw new ApiServer.ApiError(400, "昵称不能为空");
                user.addProperty("nick_name", nick.trim());
            }
            String birthday = call.param("birthday");
            if (birthday != null && !birthday.isEmpty()) {
                user.addProperty("age", age(birthday));
                State.birthday(user, birthday);
            }
            for (String key : new String[]{"image_url", "hometown_province", "hometown_city", "introduction", "profession", "education"}) {
                if (call.param(key) != null) user.addProperty(key, call.param(key));
            }
            for (String key : new String[]{"height", "weight", "income", "nature", "emotional", "appointment"}) {
                if (call.param(key) != null && !call.param(key).isEmpty()) user.addProperty(key, call.intParam(key, 0));
            }
            if (call.param("tags") != null) user.add("tags", interests(call.param("tags")));
            Messages.imProfile(call.user());
            return null;
        });
        // A new avatar replaces the old one; it must be a file in the media store.
        server.route("POST", "api/user/v1/avatar", call -> {
            JsonObject user = call.user().user;
            String cover = stored(call, call.required("cover"));
            user.addProperty("image_url", cover);
            user.addProperty("image_status", 0);
            Messages.imProfile(call.user());
            JsonObject answer = new JsonObject();
            answer.addProperty("image_url", cover);
            answer.addProperty("status", 0);
            return answer;
        });
        // type 0 adds a photo; a video (type 1) comes with its cover image.
        server.route("POST", "api/user/gallery", call -> {
            JsonObject user = call.user().user;
            JsonArray gallery = user.has("gallery") ? user.getAsJsonArray("gallery") : new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("cover", stored(call, call.required("cover")));
            item.addProperty("image", call.param("image") != null ? stored(call, call.param("image")) : item.get("cover").getAsString());
            item.addProperty("cover_id", store(call.state).nextCover++);
            item.addProperty("position", gallery.size());
            item.addProperty("status", 0);
            item.addProperty("type", call.intParam("type", 0));
            item.addProperty("is_myself", 1);
            gallery.add(item);
            user.add("gallery", gallery);
            // A video (type 1) is the user's video authentication: it waits for review.
            if (item.get("type").getAsInt() == 1) user.addProperty("video_status", 2);
            return item;
        });
        server.route("DELETE", "api/user/gallery", call -> {
            JsonObject user = call.user().user;
            long id = Long.parseLong(call.required("cover_id"));
            JsonArray gallery = user.has("gallery") ? user.getAsJsonArray("gallery") : new JsonArray();
            for (int i = 0; i < gallery.size(); i++) {
                if (gallery.get(i).getAsJsonObject().get("cover_id").getAsLong() == id) {
                    gallery.remove(i);
                    return null;
                }
            }
            throw new ApiServer.ApiError(404, "照片不存在");
        });
        server.route("POST", "api/user/v1/manifesto", call -> {
            JsonObject user = call.user().user;
            user.addProperty("introduction", call.param("content") == null ? "" : call.param("content"));
            String voice = call.param("voice_url");
            if (voice != null && !voice.isEmpty()) {
                user.addProperty("voice_url", stored(call, voice));
                user.addProperty("voice_duration", call.intParam("voice_duration", 0));
                user.addProperty("voice_status", 0);
            } else {
                user.remove("voice_url");
                user.remove("voice_duration");
                user.remove("voice_status");
            }
            return null;
        });
        // The interests of one category (a name of CATEGORIES or its number 1 to 6).
        server.route("GET", "api/official/tag", call -> {
            String category = call.required("category");
            int type = -1;
            for (int i = 0; i < CATEGORIES.length; i++) {
                if (CATEGORIES[i].equals(category) || String.valueOf(i + 1).equals(category)) type = i;
            }
            if (type < 0) throw new ApiServer.ApiError(400, "没有这个分类");
            JsonArray tags = new JsonArray();
            for (int i = 0; i < INTERESTS[type].length; i++) tags.add(tag(type, i));
            return tags;
        });

        server.route("GET", "api/rights/v1/privacy", call -> {
            JsonObject user = call.user().user;
            JsonObject privacy = new JsonObject();
            for (String key : new String[]{"guardlist_hide", "distance_hide", "level_hide"}) privacy.addProperty(key, flag(user, key));
            return privacy;
        });
        server.route("POST", "api/rights/v1/privacy", call -> {
            JsonObject user = call.user().user;
            user.addProperty("guardlist_hide", switchParam(call, "guardlist_hide"));
            user.addProperty("level_hide", switchParam(call, "level_hide"));
            return null;
        });
        server.route("POST", "api/rights/v1/guard", call -> {
            call.user().user.addProperty("guardlist_hide", switchParam(call, "guardlist_hide"));
            return null;
        });
        server.route("POST", "api/rights/v1/distance", call -> {
            call.user().user.addProperty("distance_hide", switchParam(call, "distance_hide"));
            return null;
        });

        // The price tiers on offer, with the charm level each needs.
        server.route("GET", "api/rights/v1/prices", call -> {
            call.user();
            JsonObject groups = new JsonObject();
            for (Object[] group : PRICES) {
                JsonArray options = new JsonArray();
                for (int[] tier : (int[][]) group[1]) {
                    JsonObject option = new JsonObject();
                    option.addProperty("coin", tier[0]);
                    option.addProperty("title", tier[0] == 0 ? "免费" : tier[0] + "金币");
                    option.addProperty("charm_level", tier[1]);
                    options.add(option);
                }
                groups.add((String) group[0], options);
            }
            return groups;
        });
        server.route("GET", "api/rights/v1/prerogative", call -> {
            JsonObject user = call.user().user;
            JsonObject prices = new JsonObject();
            for (int i = 0; i < PRICE_FIELDS.length; i++) prices.addProperty(PRICE_FIELDS[i], price(user, i));
            return prices;
        });
        // Each price must be a tier on offer that the user's charm level reaches.
        server.route("POST", "api/rights/v1/prerogative", call -> {
            State.Account account = call.user();
            int charm = account.levels().get("charm_level").getAsInt();
            int[] chosen = new int[PRICE_FIELDS.length];
            for (int i = 0; i < PRICE_FIELDS.length; i++) {
                chosen[i] = call.intParam(PRICE_FIELDS[i], -1);
                boolean offered = false;
                for (int[] tier : (int[][]) PRICES[i][1]) offered |= tier[0] == chosen[i] && tier[1] <= charm;
                if (!offered) throw new ApiServer.ApiError(400, "魅力等级不足，无法设置该价格");
            }
            for (int i = 0; i < PRICE_FIELDS.length; i++) account.user.addProperty(PRICE_FIELDS[i], chosen[i]);
            return null;
        });

        // 1 stops the automatic greetings: those a woman sends, or those a man receives.
        server.route("GET", "api/greet/v1/config", call -> {
            JsonObject user = call.user().user;
            JsonObject config = new JsonObject();
            config.addProperty("stop_send_message", flag(user, "stop_send_message"));
            config.addProperty("stop_pull_message", flag(user, "stop_pull_message"));
            return config;
        });
        server.route("POST", "api/greet/v1/config", call -> {
            JsonObject user = call.user().user;
            boolean woman = user.has("sexual") && "女".equals(user.get("sexual").getAsString());
            user.addProperty(woman ? "stop_send_message" : "stop_pull_message", switchParam(call, "stop_send_message"));
            return null;
        });

        // The users the caller blocked (api/BlackList POST in Messages), a page of 20; index 0 is the first.
        server.route("GET", "api/BlackList", call -> {
            State.Account self = call.user();
            List<JsonObject> users = new ArrayList<>();
            for (int id : new TreeSet<>(Messages.store(call.state).blacklist.getOrDefault(self.id, java.util.Set.of()))) {
                State.Account blocked = call.state.accounts.get(id);
                if (blocked != null) users.add(blocked.user);
            }
            JsonArray page = new JsonArray();
            int index = call.intParam("index", 0);
            for (int i = index * PAGE_SIZE; i < users.size() && i < (index + 1) * PAGE_SIZE; i++) page.add(users.get(i));
            return page;
        });

        // Without parent_id a new feedback thread starts; with it the user adds to one of their threads.
        server.route("POST", "api/Suggestion", call -> {
            State.Account self = call.user();
            Store store = store(call.state);
            String content = call.param("content") == null ? "" : call.param("content").trim();
            String photo = call.param("photo") == null ? "" : call.param("photo");
            if (content.isEmpty() && photo.isEmpty()) throw new ApiServer.ApiError(400, "请填写反馈内容");
            for (String key : photo.split(",")) if (!key.isEmpty()) stored(call, key);
            int question = call.intParam("parent_id", 0);
            if (question == 0) {
                question = store.nextQuestion++;
                store.feedback.put(question, new ArrayList<>());
                store.feedbackOwner.put(question, self.id);
            } else if (!Integer.valueOf(self.id).equals(store.feedbackOwner.get(question))) {
                throw new ApiServer.ApiError(404, "反馈不存在");
            }
            JsonObject moment = new JsonObject();
            moment.addProperty("type", 0);
            moment.addProperty("content", content);
            moment.addProperty("photo", photo);
            moment.addProperty("create_time", System.currentTimeMillis() / 1000);
            store.feedback.get(question).add(moment);
            return null;
        });
        server.route("GET", "api/suggest/v1/detail", call -> {
            State.Account self = call.user();
            Store store = store(call.state);
            int question = call.intParam("question_id", 0);
            if (!Integer.valueOf(self.id).equals(store.feedbackOwner.get(question))) throw new ApiServer.ApiError(404, "反馈不存在");
            return store.feedback.get(question);
        });

        // A report on a user, a feed or a room; the reason is required and the photos must be stored files.
        server.route("POST", "api/Report", call -> {
            State.Account self = call.user();
            call.required("id");
            if (call.param("reason") == null || call.param("reason").trim().isEmpty()) throw new ApiServer.ApiError(400, "请选择理由");
            if (call.param("photo") != null) for (String key : call.param("photo").split(",")) if (!key.isEmpty()) stored(call, key);
            Map<String, String> report = new HashMap<>(call.params);
            report.put("reporter", String.valueOf(self.id));
            store(call.state).reports.add(report);
            return null;
        });

        // Closes the account: its session ends and a later login answers status 98.
        server.route("POST", "api/user/cancel", call -> {
            State.Account self = call.user();
            store(call.state).cancelReasons.put(self.id, call.param("reason") == null ? "" : call.param("reason"));
            self.user.addProperty("status", 98);
            call.state.byToken.remove(self.token);
            self.token = null;
            return null;
        });

        // Teen mode may be turned off with an SMS code sent to the user's own phone.
        server.route("POST", "api/auth/v2/teenage/mode/phone", call -> {
            State.Account self = call.user();
            String phone = call.required("phone");
            if (!phone.equals(self.phone)) throw new ApiServer.ApiError(400, "手机号与账号不符");
            String code = call.state.smsCodes.get(phone);
            if (code == null || !code.equals(call.param("sms"))) throw new ApiServer.ApiError(400, "验证码错误");
            call.state.smsCodes.remove(phone);
            return null;
        });
        // The teen-mode feed, 10 items a page; index 0 is the first page.
        server.route("GET", "api/qingshaonian/feed", call -> {
            call.user();
            int index = call.intParam("index", 0);
            JsonArray page = new JsonArray();
            for (int i = index * 10; i < YOUTH_FEED.length && i < (index + 1) * 10; i++) {
                JsonObject feed = new JsonObject();
                feed.addProperty("title", YOUTH_FEED[i][0]);
                feed.addProperty("content", YOUTH_FEED[i][1]);
                feed.add("photos", new JsonArray());
                page.add(feed);
            }
            return page;
        });
    }

    /** A media key that must be in the media store. */
    private static String stored(ApiServer.Call call, String key) {
        if (!call.state.media.containsKey(key)) throw new ApiServer.ApiError(400, "文件未上传：" + key);
        return key;
    }

    private static JsonObject tag(int type, int index) {
        JsonObject tag = new JsonObject();
        tag.addProperty("name", INTERESTS[type][index]);
        tag.addProperty("tagId", (type + 1) * 100 + index);
        return tag;
    }

    /** The user's interests from the tag ids sent (joined by any non-digit), grouped by category. */
    private static JsonObject interests(String ids) {
        JsonObject tags = new JsonObject();
        for (String category : CATEGORIES) tags.add(category, new JsonArray());
        for (String id : ids.split("\\D+")) {
            if (id.isEmpty()) continue;
            int value = Integer.parseInt(id);
            int type = value / 100 - 1;
            int index = value % 100;
            if (type < 0 || type >= CATEGORIES.length || index >= INTERESTS[type].length) {
                throw new ApiServer.ApiError(400, "没有这个兴趣标签：" + id);
            }
            tags.getAsJsonArray(CATEGORIES[type]).add(tag(type, index));
        }
        return tags;
    }

    private static int flag(JsonObject user, String key) {
        JsonElement value = user.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static int switchParam(ApiServer.Call call, String key) {
        int value = call.intParam(key, -1);
        if (value != 0 && value != 1) throw new ApiServer.ApiError(400, "参数 " + key + " 只能是0或1");
        return value;
    }

    /** The stored price, else the lowest tier. */
    private static int price(JsonObject user, int field) {
        return user.has(PRICE_FIELDS[field]) ? user.get(PRICE_FIELDS[field]).getAsInt() : ((int[][]) PRICES[field][1])[0][0];
    }

    private static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(400, "生日格式应为 yyyy-MM-dd");
        }
    }
}
