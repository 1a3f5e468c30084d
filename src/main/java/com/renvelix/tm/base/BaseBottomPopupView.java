/*
 * Bottom popup base that, in onCreate, builds a subclass-made view binding over the popup content
 * and lifts the popup above the navigation bar. The binding work and the configuration-change work
 * are wrapped as Kotlin Function0 tasks and handed to AppUtilsKt.runSafely. Window insets go to
 * InsetsMarginAction, which sets the bottom margin to its first-seen value plus the navigation-bar
 * inset. getMBinding stays null until onCreate has run.
 */
package com.renvelix.tm.base;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lxj.xpopup.core.BottomPopupView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;

public abstract class BaseBottomPopupView<VB extends ViewBinding> extends BottomPopupView {
    private VB binding;

    public BaseBottomPopupView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Binds the popup content once it exists and pads it for the window insets
    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtilsKt.runSafely(null, new BindingInitTask());
        // Set on the popup itself; applyWindowInsets adjusts its bottom margin and returns the
        // insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> applyWindowInsets(view, insets));
    }

    /**
     * Receives the popup content view from getPopupImplView once per onCreate; the returned
     * binding is what getMBinding later yields.
     */
    public abstract VB createBinding(View view);

    protected final VB getMBinding() {
        return this.binding;
    }

    @Override
    protected void onConfigurationChanged(final Configuration configuration) {
        // Wrapping the superclass call as a Function0 lets it go through runSafely; invoke returns
        // Unit.INSTANCE as Kotlin expects.
        final class ConfigurationChangeTask extends Lambda implements kotlin.jvm.functions.Function0 {
            ConfigurationChangeTask() {
                super(0);
            }

            public final void applyConfiguration() {
                BaseBottomPopupView.this.callSuperConfigurationChanged(configuration);
            }

            @Override
            public Object invoke() {
                applyConfiguration();
                return Unit.INSTANCE;
            }
        }
        AppUtilsKt.runSafely(null, new ConfigurationChangeTask());
    }

    protected final void setMBinding(VB binding) {
        this.binding = binding;
    }

    // Lets the local task reach the superclass implementation
    private void callSuperConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    private static final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        AppUtilsKt.runSafely(null, new InsetsMarginAction(insets, v));
        return insets;
    }

    /**
     * Inner rather than static so it can read the outer popup's content view and store the binding
     * on it.
     */
    final class BindingInitTask extends Lambda implements kotlin.jvm.functions.Function0 {
        BindingInitTask() {
            super(0);
        }

        public final void bindPopupView() {
            BaseBottomPopupView.this.setMBinding(BaseBottomPopupView.this.createBinding(BaseBottomPopupView.this.getPopupImplView()));
        }

        @Override
        public Object invoke() {
            bindPopupView();
            return Unit.INSTANCE;
        }
    }
}
