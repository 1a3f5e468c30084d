/*
 * Bottom popup with a clickable title and two buttons, used to ask for agreement to terms. With
 * phonePrivacy set, the title is the given text in brackets and opens protocolUrl. Otherwise the
 * title holds two fixed links, each opening a fixed page in WebBrowserActivity. The action button
 * runs the caller's action and then closes the popup; the subtitle text only closes it.
 * Configuration changes are handed to runOnMain before they reach the superclass.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.TwoTextButtonBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseBottomPopupView;
import com.renvelix.tm.ui.WebBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

import app.span.ClickableColorSpan;

public final class PrivicyPopup extends BaseBottomPopupView<TwoTextButtonBinding> {
    /**
     * Chooses between the single-link title built from text and protocolUrl and the fixed two-link
     * title.
     */
    private final boolean phonePrivacy;
    /**
     * Used only in the phonePrivacy branch, where it is wrapped in brackets to form the link
     * label.
     */
    private final String text;
    /**
     * Opened only when it is non-null and not blank; otherwise tapping the title does nothing.
     */
    private final String protocolUrl;
    /**
     * Required non-null; invoked before dismiss when the action button is clicked.
     */
    private final Function0<Unit> action;

    public PrivicyPopup(Context context, boolean phonePrivacy, String text, String protocolUrl, Function0<Unit> action) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        this.phonePrivacy = phonePrivacy;
        this.text = text;
        this.protocolUrl = protocolUrl;
        this.action = action;
    }

    public final boolean getPhonePrivacy() {
        return this.phonePrivacy;
    }

    public final String getText() {
        return this.text;
    }

    public final String getProtocolUrl() {
        return this.protocolUrl;
    }

    public final Function0<Unit> getAction() {
        return this.action;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_two_buttons;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // With no binding, no text is set and no listeners are attached.
        final TwoTextButtonBinding mBinding = getMBinding();
        if (mBinding != null) {
            if (this.phonePrivacy) {
                // For a text of "X" the title is three characters long, and the span covers
                // indexes 0 to 3, so the whole title is one link.
                String title = "《" + this.text + "》";
                SpannableString spannableString = new SpannableString(title);
                spannableString.setSpan(new ClickableColorSpan(Color.parseColor("#222222"), new Function0() {
                    @Override
                    public final Object invoke() {
                        return PrivicyPopup.onCreate$lambda$2$lambda$0(PrivicyPopup.this);
                    }
                }), 0, title.length(), 33);
                TextView titleText = mBinding.titleText;
                titleText.setText(spannableString);
                // Without LinkMovementMethod the TextView does not deliver taps to
                // ClickableColorSpan.
                titleText.setMovementMethod(LinkMovementMethod.getInstance());
                // Colour 0 is fully transparent, so a tapped link gets no highlight background.
                titleText.setHighlightColor(0);
            } else {
                // The fixed string has 13 characters. The spans cover 0–6 and 7–13, which are the
                // two bracketed groups, and leave index 6 between them unclickable.
                SpannableString spannableString2 = new SpannableString("《用户协议》和《隐私政策》");
                spannableString2.setSpan(new ClickableColorSpan(Color.parseColor("#222222"), new Function0() {
                    @Override
                    public final Object invoke() {
                        return PrivicyPopup.onCreate$lambda$5$lambda$3(PrivicyPopup.this);
                    }
                }), 0, 6, 33);
                spannableString2.setSpan(new ClickableColorSpan(Color.parseColor("#222222"), new Function0() {
                    @Override
                    public final Object invoke() {
                        return PrivicyPopup.onCreate$lambda$5$lambda$4(PrivicyPopup.this);
                    }
                }), 7, 13, 33);
                TextView titleText2 = mBinding.titleText;
                titleText2.setText(spannableString2);
                titleText2.setMovementMethod(LinkMovementMethod.getInstance());
                titleText2.setHighlightColor(0);
            }
            // The action runs first, so a popup shown from inside it does not race this one's
            // dismissal.
            ClickUtils.setOnViewClick(mBinding.actionButton, new Function0() {
                @Override
                public final Object invoke() {
                    return PrivicyPopup.onCreate$lambda$6(PrivicyPopup.this);
                }
            });
            ClickUtils.setOnViewClick(mBinding.subtitleText, new Function0() {
                @Override
                public final Object invoke() {
                    return PrivicyPopup.onCreate$lambda$7(PrivicyPopup.this);
                }
            });
        }
    }

    public static final Unit onCreate$lambda$2$lambda$0(PrivicyPopup this$0) {
        if (this$0.protocolUrl != null && !StringsKt.isBlank(this$0.protocolUrl)) {
            WebBrowserActivity.Companion webBrowserActivity = WebBrowserActivity.Companion;
            Context context = this$0.getContext();
            String string = this$0.getContext().getString(R.string.privacy_protocol);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            webBrowserActivity.start(context, string, this$0.protocolUrl);
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the privacy_protocol string as the page title.
     */
    public static final Unit onCreate$lambda$5$lambda$3(PrivicyPopup this$0) {
        WebBrowserActivity.Companion webBrowserActivity = WebBrowserActivity.Companion;
        Context context = this$0.getContext();
        String string = this$0.getContext().getString(R.string.privacy_protocol);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        webBrowserActivity.start(context, string, "https://docs.example/static/user.html");
        return Unit.INSTANCE;
    }

    /**
     * Uses the privacy_protocol_title string as the page title.
     */
    public static final Unit onCreate$lambda$5$lambda$4(PrivicyPopup this$0) {
        WebBrowserActivity.Companion webBrowserActivity = WebBrowserActivity.Companion;
        Context context = this$0.getContext();
        String string = this$0.getContext().getString(R.string.privacy_protocol_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        webBrowserActivity.start(context, string, "https://docs.example/static/privacy.html");
        return Unit.INSTANCE;
    }

    public static final Unit onCreate$lambda$6(PrivicyPopup this$0) {
        this$0.action.invoke();
        this$0.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Closes without calling action.
     */
    public static final Unit onCreate$lambda$7(PrivicyPopup this$0) {
        this$0.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public TwoTextButtonBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TwoTextButtonBinding bind = TwoTextButtonBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    /**
     * The superclass handler runs only through runOnMain, inside the lambda below.
     */
    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        AppUtilsKt.runOnMain(null, new Function0() {
            @Override
            public final Object invoke() {
                return PrivicyPopup.onConfigurationChanged$lambda$8(PrivicyPopup.this, newConfig);
            }
        });
    }

    public static final Unit onConfigurationChanged$lambda$8(PrivicyPopup this$0, Configuration configuration) {
        this$0.callSuperOnConfigurationChanged(configuration);
        return Unit.INSTANCE;
    }

    // Lets the static accessor reach the superclass implementation.
    private void callSuperOnConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
