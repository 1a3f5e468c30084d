/*
 * Shows a one-key login confirmation screen. It reads a LoginAuthInfo JSON from the one_key_param
 * intent extra, displays its number and protocol name, and lets the user toggle an agreement tick,
 * open the user, privacy and protocol pages, or return to EntryActivity. The agreed field is
 * shared between the tick toggle and the throttled tap on the name view. An exception while
 * parsing or filling the screen sends the user back to EntryActivity and closes this one.
 */
package com.renvelix.tm.ui.entry;

import org.jetbrains.anko.Sdk27PropertiesKt;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.LoginAuthInfo;
import com.renvelix.tm.ui.WebBrowserActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.ui.binding.ConstraintProfileBinding;

import app.util.ClickThrottle;

import app.ui2.ClickUtils;

/**
 * 一键登录Activity
 */
public final class OneKeyActivity extends BaseActivity {
    public static final OneKeyActivity.Companion Companion = new OneKeyActivity.Companion(null);
    /**
     * Starts false. Only AgreementToggleAction flips it, keeping the thumbnail image in step, and
     * ThrottledLoginAction reads it.
     */
    private boolean agreed;

    public OneKeyActivity() {
        super(false);
    }

    /**
     * The four listeners that need no parsed data are set before the try block, so they exist even
     * when parsing fails. The parsed info then fills detailThree and status and wires the status
     * and name taps.
     */
    @Override
    protected void initView2() {
        ConstraintProfileBinding binding = (ConstraintProfileBinding)this.getBinding();
        ImageView thumbnail = binding!= null? binding.thumbnail :null;

        if (thumbnail != null) {
            // 2131231939 is used when agreed and 2131231945 otherwise, matching
            // AgreementToggleAction; on first display agreed is false.
            Sdk27PropertiesKt.setImageResource(thumbnail, agreed ? 2131231939 : 2131231945);
        }

        binding = (ConstraintProfileBinding)this.getBinding();
        TextView textView;

        OpenPrivacyAction openPrivacyAction = new OpenPrivacyAction();
        ClickUtils.setOnViewClick(binding!= null? binding.detailOne :null, (Function0) openPrivacyAction);
        binding = (ConstraintProfileBinding)this.getBinding();
        OpenUserAction openUserAction = new OpenUserAction();
        ClickUtils.setOnViewClick(binding!= null? binding.detailTwo :null, (Function0)openUserAction);
        binding = (ConstraintProfileBinding)this.getBinding();
        AgreementToggleAction agreementToggleAction = new AgreementToggleAction();
        ClickUtils.setOnViewClick(binding!= null? binding.thumbnail :null, (Function0) agreementToggleAction);
        binding = (ConstraintProfileBinding)this.getBinding();

        FinishToEntryAction finishToEntryAction = new FinishToEntryAction();
        ClickUtils.setOnViewClick(binding!= null? binding.badge :null, (Function0) finishToEntryAction);
        // 解析传参
        try {
            com.google.gson.Gson parser = new com.google.gson.Gson();


            // A missing extra gives a null string, for which Gson returns null. With a non-null
            // binding, the first info call then throws NullPointerException, which the catch
            // handles like malformed JSON.
            final LoginAuthInfo info = (LoginAuthInfo)parser.fromJson(this.getIntent().getStringExtra("one_key_param"), LoginAuthInfo.class);
            binding = (ConstraintProfileBinding)this.getBinding();
            TextView label;
            if (binding != null) {
                label = binding.detailThree;
            } else {
                label = null;
            }

            if (label != null) {
                label.setText((CharSequence)info.getNumber());
            }

            binding = (ConstraintProfileBinding)this.getBinding();
            if (binding != null) {
                label = binding.status;
            } else {
                label = null;
            }

            if (label != null) {
                label.setText((CharSequence)info.getProtocolName());
            }

            binding = (ConstraintProfileBinding)this.getBinding();
            if (binding != null) {
                textView = binding.status;
            } else {
                textView = null;
            }

            // The parsed info is captured so each tap opens its protocol URL with its protocol
            // name as the title.
            OpenProtocolAction openProtocolAction = new OpenProtocolAction(info);
            ClickUtils.setOnViewClick(textView, (Function0) openProtocolAction);
            binding = (ConstraintProfileBinding)this.getBinding();
            if (binding != null) {
                textView = binding.name;
            } else {
                textView = null;
            }

            ThrottledLoginAction throttledLoginAction = new ThrottledLoginAction();
            ClickUtils.setOnViewClick(textView, (Function0) throttledLoginAction);
        } catch (Exception e) {
            e.printStackTrace();
            EntryActivity.Companion.start(this);
            this.finish();
        }

    }

    /**
     * This screen runs without a presenter.
     */
    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected ConstraintProfileBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ConstraintProfileBinding it = ConstraintProfileBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(...)");
        return it;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final class OpenProtocolAction extends Lambda implements Function0 {
        private final LoginAuthInfo info;

        public final void execute() {
            WebBrowserActivity.Companion.start(OneKeyActivity.this, info.getProtocolName(), info.getProtocolUrl());
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public OpenProtocolAction(LoginAuthInfo info) {
            super(0);
            this.info = info;
        }
    }

    /**
     * Tap on the name view. The block given to ClickThrottle.throttle shows a short agreement
     * toast while agreed is false; ClickThrottle decides when the block actually runs.
     */
    public final class ThrottledLoginAction extends Lambda implements Function0 {
        public final void execute() {
            ClickThrottle clickThrottle = ClickThrottle.instance;

            clickThrottle.throttle((Function0) (new Function0() {
                public Object invoke() {
                    if (!OneKeyActivity.this.agreed) {
                        Toast toast = Toast.makeText(OneKeyActivity.this, "请先阅读并同意相关协议", Toast.LENGTH_SHORT);
                        toast.show();
                        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                    }

                    return Unit.INSTANCE;
                }
            }));
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public ThrottledLoginAction() {
            super(0);
        }
    }

    /**
     * Badge tap: starts EntryActivity and then finishes this activity, replacing it.
     */
    public final class FinishToEntryAction extends Lambda implements Function0 {
        public final void execute() {
            EntryActivity.Companion.start(OneKeyActivity.this);
            OneKeyActivity.this.finish();
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public FinishToEntryAction() {
            super(0);
        }
    }

    /**
     * Flips agreed first, so the flag changes even when the thumbnail is missing. The image uses
     * the same two resource ids as initView2.
     */
    public final class AgreementToggleAction extends Lambda implements Function0 {
        public final void execute() {
            OneKeyActivity.this.agreed = !OneKeyActivity.this.agreed;
            ConstraintProfileBinding binding = (ConstraintProfileBinding)OneKeyActivity.this.getBinding();
            ImageView thumbnail = binding!= null? binding.thumbnail :null;
            if (thumbnail == null) {
                return;
            }

            Sdk27PropertiesKt.setImageResource(thumbnail, OneKeyActivity.this.agreed ? 2131231939 : 2131231945);
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public AgreementToggleAction() {
            super(0);
        }
    }

    /**
     * Opens the user agreement with the same title resource and URL as EntryActivity's
     * OpenUserAgreement.
     */
    public final class OpenUserAction extends Lambda implements Function0 {
        public final void execute() {
            WebBrowserActivity.Companion browser = WebBrowserActivity.Companion;
            Context context = OneKeyActivity.this;

            String title = context.getString(2131952672);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String url = "https://agreement.example/static/user.html";
            browser.start(context, title, url);
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public OpenUserAction() {
            super(0);
        }
    }

    /**
     * Opens the privacy page with the same title resource and URL as EntryActivity's
     * OpenPrivacyPolicy.
     */
    public final class OpenPrivacyAction extends Lambda implements Function0 {
        public final void execute() {
            WebBrowserActivity.Companion browser = WebBrowserActivity.Companion;
            Context context = OneKeyActivity.this;

            String title = context.getString(2131952773);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String url = "https://agreement.example/static/privacy.html";
            browser.start(context, title, url);
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public OpenPrivacyAction() {
            super(0);
        }
    }
}
