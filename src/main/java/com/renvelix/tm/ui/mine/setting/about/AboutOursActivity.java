/*
 * Shows a static about screen. Its title is formatted from a string resource with the app name,
 * and a fixed text sits in the footer. The back icon closes the screen. Four text views each open
 * the in-app WebBrowserActivity with a title and a fixed page address: the user agreement, the
 * privacy policy, a third-party sharing list and a public filing registry. There is no presenter,
 * and all wiring happens once in initView2.
 */
package com.renvelix.tm.ui.mine.setting.about;

import kotlin.Pair;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.ListStatsBinding;

import app.ui2.ClickUtils;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.ui.WebBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import org.jetbrains.anko.internals.AnkoInternals;

public final class AboutOursActivity extends BaseActivity {
    public static final Companion INSTANCE_COMPANION = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null context only skips the launch; no extras are passed because the screen shows
         * fixed content.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AboutOursActivity.class, new Pair[0]);
            }
        }
    }

    public AboutOursActivity() {
        super(false);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    protected void initView2() {
        TextView textView;
        TextView textView2;
        ImageView imageView;
        TextView textView3;
        TextView textView4;
        FrameImageTextBinding titleBar;
        // BaseActivity is used here without type arguments, so each lookup casts the binding.
        // Every view is fetched under a null guard, so with no binding the views stay unset and
        // nothing gets wired.
        ListStatsBinding listStatsBinding = (ListStatsBinding) getBinding();
        TextView textView5 = null;
        if (!(listStatsBinding == null || (titleBar = listStatsBinding.header) == null)) {
            textView = titleBar.labelText;
        } else {
            textView = null;
        }
        if (textView != null) {
            // The resource is a format string whose single argument is the app name.
            textView.setText(getString(R.string.profile_about_ours_version_format, "拾糖乐"));
        }
        ListStatsBinding listStatsBinding2 = (ListStatsBinding) getBinding();
        if (!(listStatsBinding2 == null || (titleBar = listStatsBinding2.header) == null)) {
            imageView = titleBar.iconImage;
        } else {
            imageView = null;
        }
        final class BackAction extends Lambda implements Function0 {
            public final void close() {
                AboutOursActivity.this.finish();
            }

            @Override
            public Object invoke() {
                close();
                return Unit.INSTANCE;
            }

            BackAction() {
                super(0);
            }
        }
        // Tapping the header icon closes the screen.
        ClickUtils.setOnViewClick(imageView, new BackAction());
        ListStatsBinding listStatsBinding3 = (ListStatsBinding) getBinding();
        if (!(listStatsBinding3 == null || (textView3 = listStatsBinding3.nameText) == null)) {
            // Sets the footer text as a literal, not from resources.
            textView3.setText("示例工作室 版权所有");
        }
        ListStatsBinding listStatsBinding4 = (ListStatsBinding) getBinding();
        if (listStatsBinding4 != null) {
            // Despite its name, this view opens the user agreement page, with a title taken from a
            // string resource.
            textView2 = listStatsBinding4.emailText;
        } else {
            textView2 = null;
        }
        final class UserAgreementAction extends Lambda implements Function0 {
            public final void open() {
                WebBrowserActivity.Companion companion = WebBrowserActivity.Companion;
                Context context = AboutOursActivity.this;
                String string = context.getString(2131952672);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // getString never returns null, so the check passes and the title plus the address
                // go straight to the browser screen.
                companion.start(context, string, "https://legal.example/static/user.html");
            }

            @Override
            public Object invoke() {
                open();
                return Unit.INSTANCE;
            }

            UserAgreementAction() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(textView2, new UserAgreementAction());
        ListStatsBinding listStatsBinding5 = (ListStatsBinding) getBinding();
        if (listStatsBinding5 != null) {
            textView4 = listStatsBinding5.phoneText;
        } else {
            // Despite its name, this view opens the privacy policy page.
            textView4 = null;
        }
        final class PrivacyPolicyAction extends Lambda implements Function0 {
            public final void open() {
                WebBrowserActivity.Companion companion = WebBrowserActivity.Companion;
                Context context = AboutOursActivity.this;
                String string = context.getString(2131952773);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                companion.start(context, string, "https://legal.example/static/privacy.html");
            }

            @Override
            public Object invoke() {
                open();
                return Unit.INSTANCE;
            }

            PrivacyPolicyAction() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(textView4, new PrivacyPolicyAction());
        ListStatsBinding listStatsBinding6 = (ListStatsBinding) getBinding();
        if (listStatsBinding6 != null) {
            // Despite its name, this view opens the third-party personal-information sharing list,
            // using a literal title instead of a resource.
            textView5 = listStatsBinding6.addressText;
        }
        final class ThirdPartyListAction extends Lambda implements Function0 {
            public final void open() {
                WebBrowserActivity.Companion.start(AboutOursActivity.this,
                        "第三方个人信息共享清单",
                        "https://legal.example/static/privacy_sdk.html");
            }

            @Override
            public Object invoke() {
                open();
                return Unit.INSTANCE;
            }

            ThirdPartyListAction() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(textView5, new ThirdPartyListAction());
        ListStatsBinding listStatsBinding7 = (ListStatsBinding) getBinding();
        TextView textView6 = null;
        if (listStatsBinding7 != null) {
            // Despite its name, this view opens the public filing registry site, titled from a
            // string resource.
            textView6 = listStatsBinding7.noteText;
        }
        final class IcpRecordAction extends Lambda implements Function0 {
            public final void open() {
                WebBrowserActivity.Companion companion = WebBrowserActivity.Companion;
                Context context = AboutOursActivity.this;
                String string = context.getString(2131951683);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                companion.start(context, string, "https://beian.miit.gov.cn/");
            }

            @Override
            public Object invoke() {
                open();
                return Unit.INSTANCE;
            }

            IcpRecordAction() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(textView6, new IcpRecordAction());
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected ListStatsBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ListStatsBinding binding = ListStatsBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }
}
