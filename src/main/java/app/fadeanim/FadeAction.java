package app.fadeanim;

import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FadeAction implements ViewAnimation {

    private final float alpha;

    private static final float DEFAULT_ALPHA = 0.0f;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public void animate(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs from this.alpha to fully opaque over 300 ms, so the view always ends at alpha 1.
        ObjectAnimator.ofFloat(view, "alpha", new float[]{this.alpha, 1.0f}).setDuration(300).start();
    }

    /**
     * Kotlin default-argument bridge: bit 0 set in defaultsMask means alpha was omitted, so 0.0f
     * is used and the view fades in from transparent.
     */
    public FadeAction(float alpha, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? DEFAULT_ALPHA : alpha);
    }

    public FadeAction(float alpha) {
        this.alpha = alpha;
    }
}
