/*
 * Wraps a Kotlin action as a click listener that drops any tap arriving less than 500 ms after the
 * last tap it accepted.
 */
package app.dialog;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs its action at most once per 500 ms, so a double tap does not run it
 * twice. Each listener keeps its own window.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500L;
    private final Function0<Unit> action;
    /**
     * It starts at 0, so the first click passes once elapsedRealtime is at least 500 ms.
     */
    private long lastClickTime;

    public DebouncedClickListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime counts from boot, so wall-clock changes do not move the window. For
        // example, clicks at 1000, 1300 and 1500 ms run the action at 1000 and at 1500.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= INTERVAL_MS) {
            lastClickTime = now;
            action.invoke();
        }
    }
}
