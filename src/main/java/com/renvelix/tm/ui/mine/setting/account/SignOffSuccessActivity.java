/*
 * Shows the screen displayed after an account is closed. Tapping the title text finishes the
 * screen. The user session is logged out in onStop, not when the screen opens, so the confirmation
 * is shown while the session still exists.
 */
package com.renvelix.tm.ui.mine.setting.account;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.renvelix.tm.base.BaseActivity;

import org.jetbrains.anko.internals.AnkoInternals;

import app.chat.UserSession;

import app.ui.binding.TitleTextBinding;

import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;

/**
 * 注销成功
 */
public final class SignOffSuccessActivity extends BaseActivity<Void, Void, TitleTextBinding> {

    public static final Companion companion = new Companion();

    @Override
    protected void initView2() {
        TitleTextBinding viewBinding = (TitleTextBinding) getBinding();
        TextView textView = viewBinding != null ? viewBinding.titleText : null;
        // The title text is the only control on this screen; tapping it finishes the activity,
        // which leads to onStop and the logout.
        ClickUtils.setOnViewClick(textView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SignOffSuccessActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected TitleTextBinding createBinding(LayoutInflater layoutInflater) {
        return TitleTextBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void onStop() {
        // The logout runs on every onStop before super.onStop(), so it also runs when the screen
        // only goes to the background or is covered, and again if it is stopped more than once.
        UserSession.INSTANCE.logout2(true);
        super.onStop();
    }

    public static final class Companion {

        private Companion() {
        }

        public final void start(Context context) {
            // A null context does nothing; no extras are passed, so the screen depends only on the
            // current UserSession.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, SignOffSuccessActivity.class, new Pair[0]);
            }
        }
    }
}
