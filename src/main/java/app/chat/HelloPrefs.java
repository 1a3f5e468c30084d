/*
 * Keeps per-phone greeting records and the time of the last hello in a private SharedPreferences
 * file, and caches that time in a static field. init must run before reads and writes take effect.
 * Until then, or after release, getRecord hands back empty records and saves nothing, and
 * getLastHelloTime returns 0. Records are stored as Gson JSON under the phone key, so addWord
 * reads, edits and rewrites the whole record.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class HelloPrefs {
    public static final HelloPrefs INSTANCE = new HelloPrefs();
    private static SharedPreferences prefs;
    private static Long lastHelloTime;

    private HelloPrefs() {
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = context.getSharedPreferences("com.renvelix.tm.hello", Context.MODE_PRIVATE);
    }

    public final void release() {
        prefs = null;
    }

    public final GreetingRecord getRecord(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        SharedPreferences prefs = HelloPrefs.prefs;
        String json = null;
        if (prefs != null) {
            json = prefs.getString(phone, null);
        }

        // A missing entry is created with an empty word and time 0 and written back, so the next
        // call finds it.
        if (json == null) {
            GreetingRecord emptyRecord = new GreetingRecord("", 0L);
            saveRecord(phone, emptyRecord);
            return emptyRecord;
        }
        GreetingRecord record = new Gson().fromJson(json, GreetingRecord.class);
        Intrinsics.checkNotNull(record);
        return record;
    }

    private final void saveRecord(String phone, GreetingRecord record) {
        SharedPreferences prefs = HelloPrefs.prefs;
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            // toString serializes the record to JSON, which getRecord parses back with Gson.
            editor.putString(phone, record.toString());
        }
        if (editor != null) {
            editor.apply();
        }
    }

    public final long getLastHelloTime() {
        if (lastHelloTime == null) {
            SharedPreferences prefs = HelloPrefs.prefs;
            // Caches the stored time; if prefs is null the cache stays null and the next call
            // tries again.
            lastHelloTime = prefs != null ? prefs.getLong("female.last.gethello.time", 0L) : null;
        }

        Long time = lastHelloTime;
        if (time != null) {
            return time;
        }

        return 0L;
    }

    public final void saveLastHelloTime() {
        long time = System.currentTimeMillis();
        lastHelloTime = time;
        SharedPreferences prefs = HelloPrefs.prefs;
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;

        if (editor != null) {
            editor.putLong("female.last.gethello.time", time);
        }

        if (editor != null) {
            editor.apply();
        }
    }

    public final int randomHelloCount() {
        // The threshold is 12 hours halved, 21,600,000 ms (6 hours). After that gap the time is
        // reset and 3 to 5 is returned; otherwise the result is 1.
        if (System.currentTimeMillis() - getLastHelloTime() > 12L * 60L * 60L * 1000L / 2) {
            saveLastHelloTime();
            return RangesKt.random(new IntRange(3, 5), Random.Default);
        }
        return 1;
    }

    /**
     * Only the word is replaced; the stored time is kept as it was.
     */
    public final void addWord(String phone, String word) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(word, "word");
        GreetingRecord record = getRecord(phone);
        record.setWord(word);
        saveRecord(phone, record);
    }

    public static final class GreetingRecord {
        private String word;
        private long time;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GreetingRecord)) {
                return false;
            } else {
                GreetingRecord record = (GreetingRecord) other;
                // Equal only when both word and time match; hashCode below mixes the same two
                // fields.
                return Intrinsics.areEqual(this.word, record.word) ? this.time == record.time : false;
            }
        }

        public GreetingRecord(String word, long time) {
            Intrinsics.checkNotNullParameter(word, "word");
            this.word = word;
            this.time = time;
        }

        @Override
        public int hashCode() {
            return this.word.hashCode() * 31 + Long.hashCode(this.time);
        }

        @Override
        public String toString() {
            String json = new Gson().toJson(this, GreetingRecord.class);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            return json;
        }

        public final void setWord(String word) {
            Intrinsics.checkNotNullParameter(word, "<set-?>");
            this.word = word;
        }
    }
}
