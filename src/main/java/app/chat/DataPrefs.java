/*
 * Wraps one private SharedPreferences file for app-wide flags and settings behind typed get and
 * put helpers. Methods named ...ForUser prefix the key with the current user id, so each account
 * keeps its own copy; for example, user id 42 with key "list.filter" uses "42list.filter". Every
 * helper checks that init has run: before that, reads fall back to a default or null and writes
 * are dropped without error. Writes use apply, so they take effect in memory at once and reach
 * disk asynchronously. The filter, version and daily-prompt helpers build on these primitives.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renvelix.tm.entity.HomeFilter;
import com.renvelix.tm.entity.UpdateInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DataPrefs {
    public static final DataPrefs INSTANCE = new DataPrefs();
    private static SharedPreferences prefs;

    private DataPrefs() {
    }

    public final void addPermissionType(int newType) {
        // Permission types accumulate as their text appended with no separator; adding 1 then 3
        // stores "13".
        String value = getString("permission.canshow.type");
        if (value == null) {
            value = "";
        }
        putString("permission.canshow.type", value + newType);
    }

    public final boolean isFeatureDisabled() {
        return false;
    }

    public final boolean hasPermissionType(int newType) {
        String value = getString("permission.canshow.type");
        if (value == null) {
            value = "";
        }
        // The check is a plain substring search, so with "13" stored both hasPermissionType(1) and
        // hasPermissionType(3) return true.
        return StringsKt.contains(value, String.valueOf(newType), false);
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        // Returns "" for a missing key once init has run and null only before init, so callers can
        // tell the two apart.
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, "");
        }
        return null;
    }

    public final boolean getBoolean(String key, boolean defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences != null ? sharedPreferences.getBoolean(key, defValue) : defValue;
    }

    public final String getStringForUser(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(UserSession.INSTANCE.getUserId() + key, "");
        }
        return null;
    }

    public final HomeFilter getListFilter() {
        HomeFilter homeFilter;
        try {
            String stringForUser = getStringForUser("list.filter");
            // Null, empty or whitespace-only data falls back to a default HomeFilter.
            if (stringForUser == null || StringsKt.isBlank(stringForUser)) {
                homeFilter = new HomeFilter();
            } else {
                homeFilter = new Gson().fromJson(stringForUser, HomeFilter.class);
            }
            // Gson yields null for JSON such as null. This check throws in that case, and the
            // catch below turns it into a default filter, as it does for malformed JSON.
            Intrinsics.checkNotNull(homeFilter);
        } catch (Exception e) {
            homeFilter = new HomeFilter();
        }
        return homeFilter;
    }

    public final int getIntForUser(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(UserSession.INSTANCE.getUserId() + key, 0);
        }
        return 0;
    }

    public final Integer getIntegerForUser(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        // Returns null only when prefs is not initialised; a missing key gives 0, whereas
        // getIntForUser returns 0 in both cases.
        if (sharedPreferences != null) {
            return Integer.valueOf(sharedPreferences.getInt(UserSession.INSTANCE.getUserId() + key, 0));
        }
        return null;
    }

    public final long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(key, 0L);
        }
        return 0L;
    }

    public final long getLongForUser(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(UserSession.INSTANCE.getUserId() + key, 0L);
        }
        return 0L;
    }

    public final int getRegistMethod() {
        // Read per user, so the result is 0 when nothing was stored for this user or before init.
        return getIntForUser("regist.method");
    }

    public final UpdateInfo getVersion() {
        try {
            String string = getString("version");
            // Any parse failure returns null, and so does an uninitialised store.
            if (string != null) {
                return new Gson().fromJson(string, UpdateInfo.class);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public final void clearFirstRegister() {
        putBoolean("first.register", false);
    }

    public final void clearFirstOpenApp() {
        putBoolean("first.open.app", false);
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = context.getSharedPreferences("com.renvelix.tm.data", 0);
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        }
        // Before init there is no editor, so the write is skipped without error; every put helper
        // repeats this pattern.
        if (edit != null) {
            edit.putLong(key, value);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    public final void putLongForUser(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        }
        if (edit != null) {
            edit.putLong(UserSession.INSTANCE.getUserId() + key, value);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    public final boolean shouldNotifyToday() {
        // Compares the stored value with today's two-digit day of month in the China locale and
        // returns true whenever they differ, including when nothing is stored.
        return !Intrinsics.areEqual(getString("notify.open"), new SimpleDateFormat("dd", Locale.CHINA).format(new Date()));
    }

    public final boolean shouldShowHelloDialog() {
        // The prompt is suppressed only when the user's stored string equals today's month and day
        // formatted as MMdd, or when teen mode is on.
        return !Intrinsics.areEqual(getStringForUser("not.hello.dialog.time"), new SimpleDateFormat("MMdd", Locale.CHINA).format(new Date())) && !TeenModeStore.INSTANCE.isTeenModeOn();
    }

    public final boolean isFirstOpenApp() {
        // Defaults to true, so a fresh install or an uninitialised store counts as a first open
        // until clearFirstOpenApp writes false.
        return getBoolean("first.open.app", true);
    }

    public final boolean isFirstRegister() {
        return getBoolean("first.register", true);
    }

    public final boolean isRecommendEnabled() {
        return getBoolean("app.setting.recommend", true);
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        }
        if (edit != null) {
            edit.putBoolean(key, value);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    public final void setRecommend(boolean enabled) {
        putBoolean("app.setting.recommend", enabled);
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value fails this check before any write happens.
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor edit = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        }
        if (edit != null) {
            edit.putString(key, value);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    public final void putStringForUser(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor edit = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        }
        if (edit != null) {
            edit.putString(UserSession.INSTANCE.getUserId() + key, value);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    public final void markLocationRequestDate() {
        // Stores the current wall-clock time in milliseconds under a global key, not a formatted
        // date.
        putLong("container.request_location.date", System.currentTimeMillis());
    }

    public final void putIntForUser(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        }
        if (edit != null) {
            edit.putInt(UserSession.INSTANCE.getUserId() + key, value);
        }
        if (edit != null) {
            edit.apply();
        }
    }
}
