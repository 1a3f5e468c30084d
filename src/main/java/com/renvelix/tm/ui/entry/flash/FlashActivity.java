/*
 * onCreate fires the version request and posts route after SHOW_MILLIS on a main-looper handler.
 * onDestroy removes that post, so a splash closed early never routes. route reads the stored
 * token: a missing or blank token goes to the entry screen, and otherwise loginAndStart gets two
 * callbacks. The first callback opens the entry screen and closes the splash; the second only
 * closes the splash.
 */
package com.renvelix.tm.ui.entry.flash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.renvelix.tm.R;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.entry.EntryActivity;

import app.chat.AuthStore;
import app.chat.DataPrefs;
import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * The launcher activity: the splash. It keeps the server's version answer, as the entry screen
 * does. After a moment it sends a stored login to the main screen
 * through ContainerActivity.loginAndStart and anyone else to the entry screen. The main screen
 * also comes back here when its login is lost.
 */
public final class FlashActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();
    /** How long the splash shows before routing. */
    private static final long SHOW_MILLIS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so that removeCallbacks in onDestroy matches the one that
     * was posted.
     */
    private final Runnable route = this::route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        // Every start passes here: the version answer is kept for checkVersionUpdate, as the entry screen keeps it.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getVersion(null)).subscribe(
                version -> DataPrefs.INSTANCE.putString("version", new Gson().toJson(version)), error -> { });
        handler.postDelayed(route, SHOW_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(route);
        super.onDestroy();
    }

    private void route() {
        String token = AuthStore.INSTANCE.getToken();
        // isBlank treats an empty token and a whitespace-only token alike; for example, "  "
        // counts as no login.
        if (token == null || StringsKt.isBlank(token)) {
            EntryActivity.Companion.start(this);
            finish();
            return;
        }
        // A stored login whose user can't be loaded is cleared by loginAndStart (with a toast);
        // it then starts over at the entry screen.
        ContainerActivity.Companion.loginAndStart(this, () -> {
            EntryActivity.Companion.start(this);
            finish();
            return Unit.INSTANCE;
        }, () -> {
            finish();
            return Unit.INSTANCE;
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * startActivity here adds no FLAG_ACTIVITY_NEW_TASK, so the context passed in must be an
         * Activity.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, FlashActivity.class));
        }
    }
}
