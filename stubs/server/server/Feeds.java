// Stand-in for the API server's endpoints behind the Feed tab: posts (publish, lists, detail, delete), likes and
// the likers of a post, comments, topics (search, head, a topic's posts) and the likes-received reminders.
// Reports go to api/Report (Mine).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class Feeds {
    /** Official topics the server starts with: name and description. */
    private static final String[][] TOPICS = {
            {"日常分享", "记录生活里的小确幸"},
            {"旅行日记", "在路上遇见的风景"},
            {"美食探店", "今天吃了什么"},
            {"健身打卡", "每天进步一点点"},
            {"摄影", "用镜头讲故事"},
            {"萌宠", "家里的小可爱"},
    };

    /** One post. */
    static final class Post {
        int id;
        int userId;
        String content;
        String photos;
        int type;
        long time;
        List<Integer> topics = new ArrayList<>();
        int showAddress;
        String province;
        String city;
        String address;
        Double lat;
        Double lng;
        int duration;
        /** Likers in the order they liked, with the time (seconds). */
        final Map<Integer, Long> likes = new LinkedHashMap<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    static final class Store {
        final Map<Integer, Post> posts = new LinkedHashMap<>();
        final Map<Integer, JsonObject> topics = new LinkedHashMap<>();
        int nextPost = 1;
        int nextComment = 1;

        Store() {
            long now = System.currentTimeMillis() / 1000;
            for (int i = 0; i < TOPICS.length; i++) {
                JsonObject topic = new JsonObject();
                topic.addProperty("id", i + 1);
                topic.addProperty("name", TOPICS[i][0]);
                topic.addProperty("content", TOPICS[i][1]);
                topic.addProperty("remark", TOPICS[i][1]);
                topic.addProperty("cover", "");
                topic.addProperty("type", 1);
                topic.addProperty("status", 1);
                topic.addProperty("followed", 0);
                topic.addProperty("create_Time", now);
                topic.addProperty("update_time", now);
                topics.put(i + 1, topic);
            }
        }
    }

    private static final Map<State, Store> stores = new WeakHashMap<>();

    private Feeds() {
    }

    static synchronized Store store(State state) {
        return stores.computeIfAbsent(state, s -> new Store());
    }

    static void register(ApiServer server) {
        // Publishes a post: 0 pictures, 1 a video (cover and video keys), 2 audio, 3 text only.
        server.route("POST", "api/Dynamic", call -> {
            State.Account self = call.user();
            Store store = store(call.state);
            int type = call.intParam("feed_type", 3);
            String content = call.param("content") == null ? "" : call.param("content").trim();
            String photos = call.param("photos") == null ? "" : call.param("photos").trim();
            if (type < 0 || type > 3) throw new ApiServer.ApiError(400, "动态类型不正确");
            if (type == 3 ? content.isEmpty() : photos.isEmpty()) throw new ApiServer.ApiError(400, type == 3 ? "请输入想说的话" : "请选择图片或视频");
            if (type == 0 && photos.split(",").length > 9) throw new ApiServer.ApiError(400, "最多9张图片");
            for (String key : photos.isEmpty() ? new String[0] : photos.split(",")) {
                if (!call.state.media.containsKey(key)) throw new ApiServer.ApiError(400, "文件未上传：" + key);
            }
            Post post = new Post();
            for (String id : call.param("topics") == null ? new String[0] : call.param("topics").split(",")) {
                if (id.trim().isEmpty()) continue;
                int topicId;
                try {
                    topicId = Integer.parseInt(id.trim());
                } catch (NumberFormatException e) {
                    throw new ApiServer.ApiError(400, "话题不存在");
                }
                if (!store.topics.containsKey(topicId)) throw new ApiServer.ApiError(400, "话题不存在");
                if (!post.topics.contains(topicId)) post.topics.add(topicId);
            }
            post.id = store.nextPost++;
            post.userId = self.id;
            post.content = content;
            post.photos = photos;
            post.type = type;
            post.time = System.currentTimeMillis() / 1000;
            post.showAddress = call.intParam("show_address", 0);
            post.province = call.param("province");
            post.city = call.param("city");
            post.address = call.param("address");
            post.lat = number(call.param("latitude"));
            post.lng = number(call.param("longitude"));
            post.duration = call.intParam("duration", 0);
            store.posts.put(post.id, post);
            return feedJson(call.state, post, self.id);
        });
        // The feed (type 0 recommended, 1 latest: both newest first) or, with searcher_id, one user's posts.
        server.route("GET", "api/Dynamic", call -> {
            State.Account self = call.user();
            int author = call.intParam("searcher_id", 0);
            List<Post> list = new ArrayList<>();
            for (Post post : store(call.state).posts.values()) {
                if (author == 0 || post.userId == author) list.add(post);
            }
            list.sort(Comparator.comparingLong((Post p) -> p.time).thenComparingInt(p -> p.id).reversed());
            return page(call, list, self.id, 10);
        });
        server.route("GET", "api/Dynamic/detail", call -> {
            State.Account self = call.user();
            return feedJson(call.state, post(call), self.id);
        });
        // Only the author may delete a post.
        server.route("DELETE", "api/Dynamic", call -> {
            State.Account self = call.user();
            Post post = post(call);
            if (post.userId != self.id) throw new ApiServer.ApiError(403, "只能删除自己的动态");
            store(call.state).posts.remove(post.id);
            return null;
        });
        // type 0 likes, 1 takes the like back.
        server.route("POST", "api/Like", call -> {
            State.Account self = call.user();
            Post post = post(call);
            if (call.intParam("type", 0) == 0) {
                post.likes.putIfAbsent(self.id, System.currentTimeMillis() / 1000);
            } else {
                post.likes.remove(self.id);
            }
            return null;
        });
        // The likers of a post, latest first.
        server.route("GET", "api/Like", call -> {
            call.user();
            Post post = post(call);
            List<Integer> likers = new ArrayList<>(post.likes.keySet());
            java.util.Collections.reverse(likers);
            JsonArray users = new JsonArray();
            int size = 20;
            int from = call.intParam("index", 0) * size;
            for (int i = from; i < likers.size() && i < from + size; i++) {
                State.Account liker = call.state.accounts.get(likers.get(i));
                if (liker != null) users.add(liker.user);
            }
            return users;
        });
        // A comment on a post; the post's count follows.
        server.route("POST", "api/Comment", call -> {
            State.Account self = call.user();
            Post post = post(call);
            String content = call.param("content") == null ? "" : call.param("content").trim();
            if (content.isEmpty()) throw new ApiServer.ApiError(400, "评论不能为空");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store(call.state).nextComment++);
            comment.addProperty("dynamic_id", post.id);
            comment.addProperty("user_id", self.id);
            comment.addProperty("content", content);
            comment.addProperty("create_time", System.currentTimeMillis() / 1000);
            post.comments.add(comment);
            return comment;
        });
        server.route("GET", "api/Comment", call -> {
            call.user();
            JsonArray comments = new JsonArray();
            for (JsonObject comment : post(call).comments) comments.add(comment);
            return comments;
        });
        // Likes other users gave to the caller's posts, latest first.
        server.route("GET", "api/remind/thumb", call -> {
            State.Account self = call.user();
            List<JsonObject> reminders = new ArrayList<>();
            for (Post post : store(call.state).posts.values()) {
                if (post.userId != self.id) continue;
                for (Map.Entry<Integer, Long> like : post.likes.entrySet()) {
                    State.Account liker = call.state.accounts.get(like.getKey());
                    if (liker == null || liker.id == self.id) continue;
                    JsonObject thumb = new JsonObject();
                    thumb.addProperty("id", (long) post.id * 1_000_000L + liker.id);
                    thumb.addProperty("dynamic_id", post.id);
                    thumb.addProperty("feed_type", post.type);
                    thumb.addProperty("photos", post.photos);
                    thumb.add("image_url", orEmpty(liker.user.get("image_url")));
                    thumb.addProperty("user_id", liker.id);
                    thumb.add("nick_name", orEmpty(liker.user.get("nick_name")));
                    thumb.add("user_vip_level", liker.user.has("vip_level") ? liker.user.get("vip_level") : JsonNull.INSTANCE);
                    thumb.addProperty("create_time", like.getValue());
                    thumb.addProperty("dynamic_content", post.content);
                    thumb.add("real", liker.user.has("real") ? liker.user.get("real") : JsonNull.INSTANCE);
                    reminders.add(thumb);
                }
            }
            reminders.sort(Comparator.comparingLong((JsonObject t) -> t.get("create_time").getAsLong())
                    .thenComparingLong(t -> t.get("id").getAsLong()).reversed());
            JsonArray page = new JsonArray();
            int size = 20;
            int from = call.intParam("index", 0) * size;
            for (int i = from; i < reminders.size() && i < from + size; i++) page.add(reminders.get(i));
            return page;
        });
        // Posts nearest to the given point first (the post's place, else its author's); those without a place last.
        server.route("GET", "api/feed/nearby_feed", call -> nearby(call, false));
        // The latest post of each user, nearest users first.
        server.route("GET", "api/feed/nearby_user", call -> nearby(call, true));
        // Topics whose name holds the keyword; a blank keyword gives the hottest topics.
        server.route("GET", "api/topic", call -> {
            call.user();
            Store store = store(call.state);
            String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject topic : store.topics.values()) {
                if (keyword.isEmpty() || topic.get("name").getAsString().contains(keyword)) found.add(topicJson(store, topic));
            }
            if (keyword.isEmpty()) found.sort(Comparator.comparingInt((JsonObject t) -> t.get("num").getAsInt()).reversed());
            JsonArray page = new JsonArray();
            int size = Math.max(1, call.intParam("size", 10));
            int from = call.intParam("index", 0) * size;
            for (int i = from; i < found.size() && i < from + size; i++) page.add(found.get(i));
            return page;
        });
        server.route("GET", "api/topic/official/recent", call -> {
            call.user();
            Store store = store(call.state);
            JsonArray topics = new JsonArray();
            for (JsonObject topic : store.topics.values()) topics.add(topicJson(store, topic));
            return topics;
        });
        server.route("GET", "api/topic/head", call -> {
            call.user();
            Store store = store(call.state);
            JsonObject topic = store.topics.get(call.intParam("topic_id", 0));
            if (topic == null) throw new ApiServer.ApiError(404, "话题不存在");
            return topicJson(store, topic);
        });
        // A topic's posts: desc_type 0 the most liked first, 1 the newest first.
        server.route("GET", "api/topic/feed", call -> {
            State.Account self = call.user();
            int topicId = call.intParam("topic_id", 0);
            if (!store(call.state).topics.containsKey(topicId)) throw new ApiServer.ApiError(404, "话题不存在");
            List<Post> list = new ArrayList<>();
            for (Post post : store(call.state).posts.values()) if (post.topics.contains(topicId)) list.add(post);
            Comparator<Post> newest = Comparator.comparingLong((Post p) -> p.time).thenComparingInt(p -> p.id);
            list.sort(call.intParam("desc_type", 0) == 0
                    ? Comparator.comparingInt((Post p) -> p.likes.size()).thenComparing(newest).reversed()
                    : newest.reversed());
            return page(call, list, self.id, 10);
        });
    }

    private static Object nearby(ApiServer.Call call, boolean perUser) {
        State.Account self = call.user();
        Double lat = number(call.param("latitude"));
        Double lng = number(call.param("longitude"));
        List<Post> list = new ArrayList<>();
        Map<Integer, Post> latest = new LinkedHashMap<>();
        for (Post post : store(call.state).posts.values()) {
            if (!perUser) list.add(post);
            else if (!latest.containsKey(post.userId) || latest.get(post.userId).time <= post.time) latest.put(post.userId, post);
        }
        if (perUser) list.addAll(latest.values());
        list.sort(Comparator.comparingDouble((Post p) -> distance(call.state, p, lat, lng))
                .thenComparing(Comparator.comparingLong((Post p) -> p.time).reversed()));
        return page(call, list, self.id, 10);
    }

    /** Metres from the point to the post's place (or its author's), or infinity if either is unknown. */
    private static double distance(State state, Post post, Double lat, Double lng) {
        Double plat = post.lat;
        Double plng = post.lng;
        State.Account author = state.accounts.get(post.userId);
        if ((plat == null || plng == null) && author != null && author.user.has("latitude") && author.user.has("longitude")) {
            plat = author.user.get("latitude").getAsDouble();
            plng = author.user.get("longitude").getAsDouble();
        }
        if (lat == null || lng == null || plat == null || plng == null) return Double.POSITIVE_INFINITY;
        double dLat = Math.toRadians(plat - lat);
        double dLng = Math.toRadians(plng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(plat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonArray page(ApiServer.Call call, List<Post> list, int viewer, int defaultSize) {
        int size = Math.max(1, call.intParam("size", defaultSize));
        int from = call.intParam("index", 0) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) page.add(feedJson(call.state, list.get(i), viewer));
        return page;
    }

    private static Post post(ApiServer.Call call) {
        Post post = store(call.state).posts.get(call.intParam("dynamic_id", 0));
        if (post == null) throw new ApiServer.ApiError(404, "动态不存在");
        return post;
    }

    /** A post as the viewer sees it, with its author's profile fields. */
    private static JsonObject feedJson(State state, Post post, int viewer) {
        Store store = store(state);
        JsonObject feed = new JsonObject();
        State.Account author = state.accounts.get(post.userId);
        JsonObject user = author != null ? author.user : new JsonObject();
        for (String key : new String[]{"last_login_time", "identity_status", "goddess", "real", "profession", "height", "income"}) {
            if (user.has(key)) feed.add(key, user.get(key));
        }
        feed.addProperty("age", user.has("age") ? user.get("age").getAsInt() : 0);
        feed.addProperty("vip_level", user.has("vip_level") ? user.get("vip_level").getAsInt() : 0);
        feed.add("nick_name", orEmpty(user.get("nick_name")));
        feed.add("image_url", orEmpty(user.get("image_url")));
        feed.add("sexual", orEmpty(user.get("sexual")));
        feed.add("constellation", orEmpty(user.get("constellation")));
        feed.add("userCity", user.has("city") ? user.get("city") : JsonNull.INSTANCE);
        feed.addProperty("phone", "");
        feed.addProperty("user_status", 0);
        feed.addProperty("touch_status", false);
        feed.addProperty("dynamic_id", post.id);
        feed.addProperty("user_id", post.userId);
        feed.addProperty("content", post.content);
        feed.addProperty("photos", post.photos);
        feed.addProperty("feed_type", post.type);
        feed.addProperty("create_time", post.time);
        feed.addProperty("duration", post.duration);
        feed.addProperty("show_address", post.showAddress);
        feed.addProperty("city", post.city);
        feed.addProperty("address", post.address == null ? "" : post.address);
        feed.addProperty("latitude", post.lat);
        feed.addProperty("longitude", post.lng);
        feed.addProperty("like_count", post.likes.size());
        feed.addProperty("commit_count", post.comments.size());
        feed.addProperty("upvote_status", post.likes.containsKey(viewer));
        feed.addProperty("type", 0);
        JsonArray topics = new JsonArray();
        for (int id : post.topics) {
            JsonObject topic = store.topics.get(id);
            if (topic != null) topics.add(topicJson(store, topic));
        }
        feed.add("topics", topics);
        return feed;
    }

    /** The topic with its count of posts. */
    private static JsonObject topicJson(Store store, JsonObject topic) {
        JsonObject copy = topic.deepCopy();
        int id = topic.get("id").getAsInt();
        int num = 0;
        for (Post post : store.posts.values()) if (post.topics.contains(id)) num++;
        copy.addProperty("num", num);
        return copy;
    }

    private static JsonElement orEmpty(JsonElement value) {
        return value == null || value.isJsonNull() ? new com.google.gson.JsonPrimitive("") : value;
    }

    private static Double number(String value) {
        if (value == null || value.isEmpty()) return null;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "坐标格式不正确");
        }
    }
}
