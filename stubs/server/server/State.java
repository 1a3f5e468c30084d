// Stand-in for the API server's storage: the in-memory state behind the server stand-in's endpoints.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {
    /** One account: its user record (the keys the app reads) and its coins, points, wealth and charm. */
    public static final class Account {
        public final int id;
        public final String phone;
        public final JsonObject user = new JsonObject();
        public final JsonObject resources = new JsonObject();
        public String token;
        public String tokenIM;
        public long lastHeartbeat;
        public String smengId;

        Account(int id, String phone) {
            this.id = id;
            this.phone = phone;
            user.addProperty("user_id", id);
            user.addProperty("phone", phone);
            user.addProperty("tencent_id", "PiDan_" + id);
            user.addProperty("status", 0);
            resources.addProperty("coin", 0);
            resources.addProperty("integration", 0.0);
            resources.addProperty("wealth", 0f);
            resources.addProperty("charm", 0f);
            levels();
        }

        /** The resources with each level, the gap to the next and the progress to it (0-100, as the level arc reads it) worked out from wealth and charm. */
        public JsonObject levels() {
            for (String key : new String[]{"wealth", "charm"}) {
                float value = resources.get(key).getAsFloat();
                int level = 0;
                while (level + 1 < LEVELS.length && value >= LEVELS[level + 1]) level++;
                boolean top = level + 1 == LEVELS.length;
                resources.addProperty(key + "_level", level);
                resources.addProperty(key + "_gap", top ? 0f : LEVELS[level + 1] - value);
                resources.addProperty(key + "_progress", top ? 100f : 100 * (value - LEVELS[level]) / (LEVELS[level + 1] - LEVELS[level]));
            }
            return resources;
        }

        /** A profile is registered once it has a nick name and a gender. */
        public boolean registered() {
            return user.has("nick_name") && user.has("sexual");
        }
    }

    /** The wealth (or charm) at which each level starts: level n from LEVELS[n]. */
    static final int[] LEVELS = {0, 100, 500, 1000, 2000, 5000, 10000, 20000, 50000, 100000, 200000};

    final SecureRandom random = new SecureRandom();
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Account> byPhone = new HashMap<>();
    public final Map<String, Account> byToken = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, byte[]> media = new HashMap<>();
    /** Device and advert reports, each a map of the fields sent plus "kind" and "user_id". */
    public final List<Map<String, String>> deviceReports = new ArrayList<>();
    /** Random matching open (the match pattern's status 1). */
    public boolean matchOpen = true;
    /** The current app version offered by the version endpoint. */
    public final JsonObject version = new JsonObject();
    private int nextId = 100001;

    State() {
        version.addProperty("version", "1.0");
        version.addProperty("content", "");
        version.addProperty("url", "");
        version.addProperty("renewal", false);
        version.addProperty("isAudit", false);
        version.addProperty("voice_room", 0);
    }

    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /** Sets the user's birthday (yyyy-MM-dd) with the constellation it falls in. */
    static void birthday(JsonObject user, String birthday) {
        java.time.LocalDate date = java.time.LocalDate.parse(birthday);
        int month = date.getMonthValue();
        user.addProperty("birthday", birthday);
        user.addProperty("constellation", SIGNS[date.getDayOfMonth() < SIGN_STARTS[month - 1] ? month - 1 : month]);
    }

    /** The account of the phone number, made on first use. */
    public Account accountFor(String phone) {
        Account account = byPhone.get(phone);
        if (account == null) {
            account = new Account(nextId++, phone);
            accounts.put(account.id, account);
            byPhone.put(phone, account);
        }
        return account;
    }

    /** A new session for the account; its earlier token stops working. */
    public void newSession(Account account) {
        if (account.token != null) byToken.remove(account.token);
        account.token = UUID.randomUUID().toString();
        account.tokenIM = UUID.randomUUID().toString();
        byToken.put(account.token, account);
    }

    /** A four-digit code: the app's SMS screen takes exactly four digits. */
    String newCode() {
        return String.format("%04d", random.nextInt(10_000));
    }
}
