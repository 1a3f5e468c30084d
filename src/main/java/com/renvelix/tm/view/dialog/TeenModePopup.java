/*
 * Centre popup for teen mode. The binding is created from the popup's content view inside
 * runOnMain. A tap on the button closes the popup, and a long press on the group opens
 * TeenModeActivity and then closes it.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;

import app.ui.binding.GroupedButtonBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;

import com.lxj.xpopup.core.CenterPopupView;
import com.renvelix.tm.R;
import com.renvelix.tm.ui.teenmode.TeenModeActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class TeenModePopup extends CenterPopupView {
    /**
     * Assigned only by onCreate$lambda$0; the listeners are attached to whatever it holds when
     * onCreate reaches them.
     */
    private GroupedButtonBinding binding;

    public TeenModePopup(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_teenmode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtilsKt.runOnMain(null, new Function0() {
            @Override
            public final Object invoke() {
                return TeenModePopup.onCreate$lambda$0(TeenModePopup.this);
            }
        });
        GroupedButtonBinding binding = this.binding;
        ClickUtils.setOnViewClick(binding != null ? binding.button : null, new Function0() {
            @Override
            public final Object invoke() {
                return TeenModePopup.onCreate$lambda$1(TeenModePopup.this);
            }
        });
        ClickUtils.longClick(binding != null ? binding.group : null, new Function0() {
            @Override
            public final Object invoke() {
                return TeenModePopup.onCreate$lambda$3(TeenModePopup.this);
            }
        });
    }

    public static final Unit onCreate$lambda$0(TeenModePopup this$0) {
        // Binds to getPopupImplView, the view inflated from popup_teenmode.
        this$0.binding = GroupedButtonBinding.bind(this$0.getPopupImplView());
        return Unit.INSTANCE;
    }

    public static final Unit onCreate$lambda$1(TeenModePopup this$0) {
        this$0.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * The activity starts before dismiss, using the popup's context.
     */
    public static final Unit onCreate$lambda$3(TeenModePopup this$0) {
        TeenModeActivity.COMPANION.start(this$0.getContext());
        this$0.dismiss();
        return Unit.INSTANCE;
    }
}
