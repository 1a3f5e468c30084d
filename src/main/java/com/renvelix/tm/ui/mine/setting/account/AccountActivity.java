/*
 * Shows the account screen: the caption shows the signed-in user's phone number, the header gets a
 * fixed title, the header icon closes the screen, and tapping the frame opens
 * AccountDeleteActivity. Each view is reached through getBinding() with a null check at every
 * level, so a missing binding or child view only skips that step. Possibly-null views are still
 * passed to ClickUtils. The phone number is read from UserSession once, when initView2 runs, and
 * is not updated afterwards.
 */
package com.renvelix.tm.ui.mine.setting.account;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.User;

import org.jetbrains.anko.internals.AnkoInternals;

import app.chat.UserSession;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.FrameIncludeBinding;

import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;

/**
 * 设置账号
 */
public final class AccountActivity extends BaseActivity<Void, Void, FrameIncludeBinding> {

    /**
     * Shared static holder for start(), so other screens can open this one without building an
     * Intent.
     */
    public static final Companion companion = new Companion();

    @Override
    protected void initView2() {
        FrameIncludeBinding viewBinding = (FrameIncludeBinding) getBinding();
        TextView caption = viewBinding != null ? viewBinding.caption : null;
        if (caption != null) {
            // With no signed-in user the caption gets null, which a TextView shows as empty text.
            User user = UserSession.INSTANCE.getUser();
            caption.setText(user != null ? user.getPhone() : null);
        }
        FrameIncludeBinding viewBinding2 = (FrameIncludeBinding) getBinding();
        FrameImageTextBinding frameImageTextBinding = viewBinding2 != null ? viewBinding2.header : null;
        ImageView imageView = frameImageTextBinding != null ? frameImageTextBinding.iconImage : null;
        ClickUtils.setOnViewClick(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AccountActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        FrameIncludeBinding frameIncludeBinding = (FrameIncludeBinding) getBinding();
        // The header binding is fetched again inside the condition and stored in the earlier
        // variable, so the title is looked up from the current binding.
        TextView textView2 = (frameIncludeBinding == null || (frameImageTextBinding = frameIncludeBinding.header) == null) ? null : frameImageTextBinding.labelText;
        if (textView2 != null) {
            textView2.setText("账号信息");
        }
        FrameIncludeBinding frameIncludeBinding2 = (FrameIncludeBinding) getBinding();
        FrameLayout frameLayout = frameIncludeBinding2 != null ? frameIncludeBinding2.frame : null;
        ClickUtils.setOnViewClick(frameLayout, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Opens the reason list on top of this screen; this screen is not finished here.
                AccountDeleteActivity.companion.start(AccountActivity.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected FrameIncludeBinding createBinding(LayoutInflater layoutInflater) {
        return FrameIncludeBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        // The presenter type is Void, so this screen has no presenter and null is the only
        // possible value.
        return null;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * A null context does nothing; the empty Pair array means no Intent extras are passed.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AccountActivity.class, new Pair[0]);
            }
        }
    }
}
