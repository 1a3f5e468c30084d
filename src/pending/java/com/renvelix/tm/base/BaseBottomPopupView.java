package com.renvelix.tm.base;

import Q6.u_2;

import Y.a_2;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.core.view.O_2;
import androidx.core.view.p0_2;

import com.lxj.xpopup.core.BottomPopupView;

import d7.l_2;
import d7.m_2;

import app.ui2.AppUtilsKt;

/**
 * Bottom popup whose view binding is created from the popup content view in D(); subclasses supply
 * it through createBinding.
 */
public abstract class BaseBottomPopupView<VB extends a_2> extends BottomPopupView {
    private VB binding;

    public BaseBottomPopupView(Context context) {
        super(context);
        l_2.g(context, "context");
    }

    // Binds the popup content once it exists and pads it for the window insets
    @Override
    protected void D() {
        // Superclass setup runs first, and the binding is built only afterwards from
        // getPopupImplView().
        super.D();
        AppUtilsKt.runSafely$default(null, new BindingInitTask(), 1, null);
        O_2.L0(this, (view, insets) -> applyWindowInsets(view, insets));
    }

    /**
     * Receives the popup content view; the result becomes the binding that getMBinding() returns.
     */
    public abstract VB createBinding(View view);

    /**
     * Null until BindingInitTask has stored a binding, so it is null before D() runs.
     */
    protected final VB getMBinding() {
        return this.binding;
    }

    /**
     * The superclass call is made from inside a local task handed to runSafely.
     */
    @Override
    protected void onConfigurationChanged(final Configuration configuration) {
        final class ConfigurationChangeTask extends m_2 implements c7.a_2 {
            ConfigurationChangeTask() {
                super(0);
            }

            public final void applyConfiguration() {
                BaseBottomPopupView.this.callSuperConfigurationChanged(configuration);
            }

            @Override
            public Object invoke() {
                applyConfiguration();
                return u_2.a;
            }
        }
        AppUtilsKt.runSafely$default(null, new ConfigurationChangeTask(), 1, null);
    }

    protected final void setMBinding(VB binding) {
        this.binding = binding;
    }

    // Lets the local task reach the superclass implementation
    private void callSuperConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Returns the insets it received, unchanged, after handing the margin update to runSafely.
     */
    private static final p0_2 applyWindowInsets(View v, p0_2 insets) {
        l_2.g(v, "v");
        l_2.g(insets, "insets");
        AppUtilsKt.runSafely$default(null, new InsetsMarginAction(insets, v), 1, null);
        return insets;
    }

    final class BindingInitTask extends m_2 implements c7.a_2 {
        BindingInitTask() {
            super(0);
        }

        public final void bindPopupView() {
            BaseBottomPopupView.this.setMBinding(BaseBottomPopupView.this.createBinding(BaseBottomPopupView.this.getPopupImplView()));
        }

        @Override
        public Object invoke() {
            bindPopupView();
            return u_2.a;
        }
    }
}
