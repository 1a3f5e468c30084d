/*
 * Holds an overlay's callbacks in a Builder. configure creates a Builder, fills it through a
 * caller-supplied lambda and stores it. getBuilder throws until configure or setBuilder has run,
 * so reads must come after configuration.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayConfig {
    /**
     * Null until configure or setBuilder runs. A direct read of this field skips the check that
     * getBuilder makes.
     */
    public Builder builder;

    public final Builder getBuilder() {
        Builder value = this.builder;
        if (value != null) {
            return value;
        }
        // Kotlin's uninitialized-property exception always throws here, so the following return
        // null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("builder");
        return null;
    }

    /**
     * Each call builds a new Builder, so callbacks from an earlier call are replaced, not merged.
     * The Builder is stored only after the lambda returns, so if the lambda throws, the previous
     * builder stays in place.
     */
    public final void configure(Function1<? super Builder, Unit> builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Builder b = new Builder();
        builder.invoke(b);
        setBuilder(b);
    }

    public final void setBuilder(Builder value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        builder = value;
    }


    /**
     * Inner, non-static class: creating one needs an OverlayConfig instance, as in configure.
     */
    public final class Builder {
        private Function0<Unit> onBack;
        private Function1<? super View, Unit> onDismiss;
        private Function1<? super View, Unit> onShow;
        private Function1<? super View, Unit> onClick;
        private Function3<? super Boolean, ? super String, ? super View, Unit> onAction;
        private Function2<? super View, ? super MotionEvent, Unit> onTouchDown;
        private Function2<? super View, ? super MotionEvent, Unit> onTouchUp;

        public final void setAction(Function3<? super Boolean, ? super String, ? super View, Unit> action) {
            Intrinsics.checkNotNullParameter(action, "action");
            onAction = action;
        }

        /**
         * The unchecked cast narrows the wildcard types to concrete ones. The result is null if
         * setAction was never called.
         */
        public final Function3<Boolean, String, View, Unit> getAction() {
            return (Function3<Boolean, String, View, Unit>) onAction;
        }

        public final Function0<Unit> getOnBack() {
            return onBack;
        }

        public final Function2<View, MotionEvent, Unit> getOnTouchUp() {
            return (Function2<View, MotionEvent, Unit>) onTouchUp;
        }

        public final Function1<View, Unit> getOnClick() {
            return (Function1<View, Unit>) onClick;
        }

        public final Function1<View, Unit> getOnDismiss() {
            return (Function1<View, Unit>) onDismiss;
        }

        public final Function1<View, Unit> getOnShow() {
            return (Function1<View, Unit>) onShow;
        }

        public final Function2<View, MotionEvent, Unit> getOnTouchDown() {
            return (Function2<View, MotionEvent, Unit>) onTouchDown;
        }
    }
}
