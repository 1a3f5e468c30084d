/*
 * Builds a one-button tip dialog on an ItemActionBinding layout inflated into this view. The int
 * passed to the constructor picks one of ten fixed variants, which sets the icon, title (text2),
 * body (text), button label and button action. Button actions either only dismiss, or first call
 * the onSuccess callback and then dismiss. Dismissal goes through CustomDialogSuperView.dismiss,
 * so it only takes effect once the host has set doDismiss. The public setters rewrite the body
 * text after construction, and setChangePoint also rebinds the button so the callback receives a
 * Reward. onSuccess is read at click time, so setOnSuccess may be called before or after
 * construction.
 */
package com.renvelix.tm.view.dialog.customdialog;

import app.ui.ImageLoaderKt;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ItemActionBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.Reward;
import com.renvelix.tm.view.AppCommonButton2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * ViewConstructor is suppressed because the only constructor takes (Context, int) rather than the
 * standard view signatures, so this view is built in code. SetTextI18n covers the literal and
 * concatenated strings passed to setText.
 */
@SuppressLint({"ViewConstructor", "SetTextI18n"})
public final class CommonTipDialog extends CustomDialogSuperView {

    // Carries no members; the public constructor taking a DefaultConstructorMarker only forwards
    // to the private no-arg one, and that is how the static companion field is created.
    public static final class CommonTipDialogCompanion {
        public CommonTipDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private CommonTipDialogCompanion() {
        }
    }

    public static final CommonTipDialog.CommonTipDialogCompanion companion = new CommonTipDialog.CommonTipDialogCompanion(null);
    // Callback for the buttons that report back; while it is null, those buttons only dismiss.
    // Variants 1, 4, 7 and 8 pass null as the Reward, and only the button installed by
    // setChangePoint passes a real one.
    private Function1<? super Reward, Unit> onSuccess;
    // Assigned once in the constructor before any variant is configured. Every method that touches
    // it reads it into a local and skips its work when that local or the targeted view is null.
    private ItemActionBinding binding;


    // type selects the variant: 0 is a points notice with a hidden close icon; 1, 7 and 8 are
    // real-name prompts; 2 is a coin-exchange title; 3 and 9 are congratulations; 4 is
    // insufficient coins; 5 and 6 are intimacy notices. Any other value leaves the inflated layout
    // as it is, apart from the close-icon handler.
    public CommonTipDialog(Context context, int  type) {
        super(context);
        ItemActionBinding itemActionBinding;
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        TextView textView = null;
        TextView textView2 = null;
        TextView textView3 = null;
        TextView textView4 = null;
        TextView textView5 = null;
        TextView textView6 = null;

        // attachToParent is true, so the inflated views become children of this FrameLayout at
        // once. The switch below must run after this assignment because every case reads
        // this.binding.
        this.binding = ItemActionBinding.inflate(LayoutInflater.from(context), this, true);
        // Each case repeats the same guarded pattern: read this.binding into a local, fetch one
        // view, and touch it only if both are non-null.
        switch (type){
            case 0:
                ItemActionBinding itemActionBinding42 = this.binding;
                if (itemActionBinding42 != null) {
                    imageView3 = itemActionBinding42.iconTwo;
                } else {
                    imageView3 = null;
                }

                if (imageView3 != null) {
                    ImageLoaderKt.loadResource(imageView3, R.drawable.icon_jifen_tane_green);
                }

                ItemActionBinding itemActionBinding43 = this.binding;
                if (itemActionBinding43 != null) {
                    textView3 = itemActionBinding43.text2;
                }

                if (textView3 != null) {
                    textView3.setText("积分说明");
                }

                ItemActionBinding itemActionBinding44 = this.binding;
                if (itemActionBinding44 != null) {
                    textView4 = itemActionBinding44.text;
                }

                if (textView4 != null) {
                    textView4.setText("为保障您的账户积分安全，连续15天未登录，相关积分将被清零。");
                }

                ItemActionBinding itemActionBinding45 = this.binding;
                if (itemActionBinding45 != null) {
                    textView5 = itemActionBinding45.button;
                }

                if (textView5 != null) {
                    textView5.setText("好的");
                }

                ItemActionBinding itemActionBinding46 = this.binding;
                if (itemActionBinding46 != null) {
                    AppCommonButton2 appCommonButton29 = itemActionBinding46.button;
                    if (appCommonButton29 != null) {
                        ClickUtils.setOnClickAction(appCommonButton29, new CommonTipDialog.PointsClearOkAction());
                    }
                }

                // The points notice is closed only through its button
                ItemActionBinding itemActionBinding47 = this.binding;
                if (itemActionBinding47 != null) {
                    ImageView closeIcon = itemActionBinding47.iconOne;
                    if (closeIcon != null) {
                        AppUtilsKt.hideView(closeIcon);
                    }
                }
                break;
            // Variants 1 and 7 show the same icon and text, and both report to onSuccess with a
            // null Reward before dismissing; they differ only in which action class is installed.
            case 1:
                ItemActionBinding itemActionBinding2 = this.binding;
                if (itemActionBinding2 != null) {
                    imageView3 = itemActionBinding2.iconTwo;
                } else {
                    imageView3 = null;
                }

                if (imageView3 != null) {
                    ImageLoaderKt.loadResource(imageView3, R.drawable.icon_verify_two);
                }

                ItemActionBinding itemActionBinding4 = this.binding;
                if (itemActionBinding4 != null) {
                    textView3 = itemActionBinding4.text2;
                }

                if (textView3 != null) {
                    textView3.setText("需要实名认证");
                }

                ItemActionBinding itemActionBinding5 = this.binding;
                if (itemActionBinding5 != null) {
                    textView4 = itemActionBinding5.text;
                }

                if (textView4 != null) {
                    textView4.setText("为了保证您的资金安全\n请先实名认证。");
                }

                ItemActionBinding itemActionBinding6 = this.binding;
                if (itemActionBinding6 != null) {
                    textView5 = itemActionBinding6.button;
                }

                if (textView5 != null) {
                    textView5.setText("去认证");
                }

                ItemActionBinding itemActionBinding7 = this.binding;
                if (itemActionBinding7 != null) {
                    AppCommonButton2 appCommonButton2 = itemActionBinding7.button;
                    if (appCommonButton2 != null) {
                        ClickUtils.setOnClickAction(appCommonButton2, new CommonTipDialog.RealNameVerifyAction());

                    }
                }
                break;
            // Only the icon and title are set here. The body text, button label and button click
            // stay as inflated unless setChangePoint later fills all three.
            case 2:
                ItemActionBinding itemActionBinding8 = this.binding;
                if (itemActionBinding8 != null) {
                    imageView = itemActionBinding8.iconTwo;
                } else {
                    imageView = null;
                }

                if (imageView != null) {
                    ImageLoaderKt.loadResource(imageView, R.drawable.icon_jifen_tane_green);
                }

                ItemActionBinding itemActionBinding9 = this.binding;
                if (itemActionBinding9 != null) {
                    textView2 = itemActionBinding9.text2;
                }
                // A null title view ends the case early; nothing else follows in this case, so the
                // effect is the same as skipping the setText.
                if (textView2 == null) {
                    break;
                }

                textView2.setText("兑换金币");
                break;
            // No body text is set for this variant, so the layout's text shows unless a setter
            // such as setCoinInCome, setJifenInCome or setSweetInfo writes one. The button only
            // dismisses.
            case 3:
                itemActionBinding = this.binding;
                if (itemActionBinding != null) {
                    imageView2 = itemActionBinding.iconTwo;
                } else {
                    imageView2 = null;
                }

                if (imageView2 != null) {
                    ImageLoaderKt.loadResource(imageView2, R.drawable.icon_jifen_tane_green);
                }

                ItemActionBinding itemActionBinding10 = this.binding;
                if (itemActionBinding10 != null) {
                    textView = itemActionBinding10.text2;
                }
                if (textView != null) {
                    textView.setText("恭喜你获得");
                }

                ItemActionBinding itemActionBinding11 = this.binding;
                if (itemActionBinding11 != null) {
                    textView6 = itemActionBinding11.button;
                }
                if (textView6 != null) {
                    textView6.setText("我知道了");
                }

                ItemActionBinding itemActionBinding12 = this.binding;
                if (itemActionBinding12 != null) {
                    AppCommonButton2 appCommonButton22 = itemActionBinding12.button;
                    if (appCommonButton22 != null) {
                        ClickUtils.setOnClickAction(appCommonButton22, new CommonTipDialog.CongratsAckAction());
                    }
                }
                break;
            // The button calls onSuccess with a null Reward and then dismisses, so a caller
            // wanting a follow-up action for this variant must set onSuccess and accept a null
            // argument.
            case 4:
                ItemActionBinding itemActionBinding13 = this.binding;
                if (itemActionBinding13 != null) {
                    imageView3 = itemActionBinding13.iconTwo;
                } else {
                    imageView3 = null;
                }

                if (imageView3 != null) {
                    ImageLoaderKt.loadResource(imageView3, R.drawable.icon_jifen_tane_green);
                }

                ItemActionBinding itemActionBinding14 = this.binding;
                if (itemActionBinding14 != null) {
                    textView3 = itemActionBinding14.text2;
                }

                if (textView3 != null) {
                    textView3.setText("金币不足");
                }

                ItemActionBinding itemActionBinding15 = this.binding;
                if (itemActionBinding15 != null) {
                    textView4 = itemActionBinding15.text;
                }

                if (textView4 != null) {
                    textView4.setText("你的金币不足，无法继续");
                }

                ItemActionBinding itemActionBinding16 = this.binding;
                if (itemActionBinding16 != null) {
                    textView5 = itemActionBinding16.button;
                }

                if (textView5 != null) {
                    textView5.setText("前去充值");
                }

                ItemActionBinding itemActionBinding17 = this.binding;
                if (itemActionBinding17 != null) {
                    AppCommonButton2 appCommonButton23 = itemActionBinding17.button;
                    if (appCommonButton23 != null) {
                        ClickUtils.setOnClickAction(appCommonButton23, new CommonTipDialog.RechargeCoinsAction());
                    }
                }

                break;
            // Variants 5 and 6 share this icon. Variant 5 sets no body text, and here textView4 is
            // reused to hold the button rather than the body.
            case 5:


                ItemActionBinding itemActionBinding18 = this.binding;
                if (itemActionBinding18 != null) {
                    imageView3 = itemActionBinding18.iconTwo;
                } else {
                    imageView3 = null;
                }

                if (imageView3 != null) {
                    ImageLoaderKt.loadResource(imageView3, R.drawable.icon_cry2);
                }

                ItemActionBinding itemActionBinding19 = this.binding;
                if (itemActionBinding19 != null) {
                    textView3 = itemActionBinding19.text2;
                }

                if (textView3 != null) {
                    textView3.setText("亲密度升温");
                }


                ItemActionBinding itemActionBinding20 = this.binding;
                if (itemActionBinding20 != null) {
                    textView4 = itemActionBinding20.button;
                }

                if (textView4 != null) {
                    textView4.setText("好的");
                }

                ItemActionBinding itemActionBinding21 = this.binding;
                if (itemActionBinding21 != null) {
                    AppCommonButton2 appCommonButton24 = itemActionBinding21.button;
                    if (appCommonButton24 != null) {
                        ClickUtils.setOnClickAction(appCommonButton24, new CommonTipDialog.IntimacyWarmOkAction());

                    }
                }
                break;
            // Unlike variant 5, this variant fills the body text; both intimacy variants only
            // dismiss on click.
            case 6:



                ItemActionBinding itemActionBinding22 = this.binding;
                if (itemActionBinding22 != null) {
                    imageView3 = itemActionBinding22.iconTwo;
                } else {
                    imageView3 = null;
                }

                if (imageView3 != null) {
                    ImageLoaderKt.loadResource(imageView3, R.drawable.icon_cry2);
                }

                ItemActionBinding itemActionBinding23 = this.binding;
                if (itemActionBinding23 != null) {
                    textView3 = itemActionBinding23.text2;
                }

                if (textView3 != null) {
                    textView3.setText("亲密度不足");
                }

                ItemActionBinding itemActionBinding24 = this.binding;
                if (itemActionBinding24 != null) {
                    textView4 = itemActionBinding24.text;
                }

                if (textView4 != null) {
                    textView4.setText("你们亲密度不足，尚未解锁亲密礼物");
                }

                ItemActionBinding itemActionBinding25 = this.binding;
                if (itemActionBinding25 != null) {
                    textView5 = itemActionBinding25.button;
                }

                if (textView5 != null) {
                    textView5.setText("好的");
                }

                ItemActionBinding itemActionBinding26 = this.binding;
                if (itemActionBinding26 != null) {
                    AppCommonButton2 appCommonButton25 = itemActionBinding26.button;
                    if (appCommonButton25 != null) {

                        ClickUtils.setOnClickAction(appCommonButton25,new CommonTipDialog.IntimacyUnlockOkAction());

                    }
                }
                break;
            case 7:


                ItemActionBinding itemActionBinding27 = this.binding;
                if (itemActionBinding27 != null) {
                    imageView3 = itemActionBinding27.iconTwo;
                } else {
                    imageView3 = null;
                }

                if (imageView3 != null) {
                    ImageLoaderKt.loadResource(imageView3, R.drawable.icon_verify_two);
                }

                ItemActionBinding itemActionBinding28 = this.binding;
                if (itemActionBinding28 != null) {
                    textView3 = itemActionBinding28.text2;
                }

                if (textView3 != null) {
                    textView3.setText("需要实名认证");
                }

                ItemActionBinding itemActionBinding29 = this.binding;
                if (itemActionBinding29 != null) {
                    textView4 = itemActionBinding29.text;
                }

                if (textView4 != null) {
                    textView4.setText("为了保证您的资金安全\n请先实名认证。");
                }

                ItemActionBinding itemActionBinding30 = this.binding;
                if (itemActionBinding30 != null) {
                    textView5 = itemActionBinding30.button;
                }

                if (textView5 != null) {
                    textView5.setText("去认证");
                }

                ItemActionBinding itemActionBinding31 = this.binding;
                if (itemActionBinding31 != null) {
                    AppCommonButton2 appCommonButton26 = itemActionBinding31.button;
                    if (appCommonButton26 != null) {
                        ClickUtils.setOnClickAction(appCommonButton26, new CommonTipDialog.RealNameVerifySecondAction());

                    }
                }

                break;
            // Same icon and title as variants 1 and 7 but a different body and label. The button
            // also calls onSuccess with null before dismissing.
            case 8:

                ItemActionBinding itemActionBinding32 = this.binding;
                if (itemActionBinding32 != null) {
                    imageView3 = itemActionBinding32.iconTwo;
                } else {
                    imageView3 = null;
                }

                if (imageView3 != null) {
                    ImageLoaderKt.loadResource(imageView3, R.drawable.icon_verify_two);
                }

                ItemActionBinding itemActionBinding33 = this.binding;
                if (itemActionBinding33 != null) {
                    textView3 = itemActionBinding33.text2;
                }

                if (textView3 != null) {
                    textView3.setText("需要实名认证");
                }

                ItemActionBinding itemActionBinding34 = this.binding;
                if (itemActionBinding34 != null) {
                    textView4 = itemActionBinding34.text;
                }

                if (textView4 != null) {
                    textView4.setText("平台倡导真实交友，完成实名认证\n后可开启聊天");
                }

                ItemActionBinding itemActionBinding35 = this.binding;
                if (itemActionBinding35 != null) {
                    textView5 = itemActionBinding35.button;
                }

                if (textView5 != null) {
                    textView5.setText("立即认证");
                }

                ItemActionBinding itemActionBinding36 = this.binding;
                if (itemActionBinding36 != null) {
                    AppCommonButton2 appCommonButton27 = itemActionBinding36.button;
                    if (appCommonButton27 != null) {
                        ClickUtils.setOnClickAction(appCommonButton27, new CommonTipDialog.RealNameCertifyNowAction());


                    }
                }
                break;
            // Same title and button label as variant 3, and the body is likewise left to a later
            // setter; its button also only dismisses.
            case 9:




                ItemActionBinding itemActionBinding37 = this.binding;
                if (itemActionBinding37 != null) {
                    imageView3 = itemActionBinding37.iconTwo;
                } else {
                    imageView3 = null;
                }

                if (imageView3 != null) {
                    ImageLoaderKt.loadResource(imageView3, R.drawable.icon_jifen_tane_green);
                }

                ItemActionBinding itemActionBinding38 = this.binding;
                if (itemActionBinding38 != null) {
                    textView3 = itemActionBinding38.text2;
                }

                if (textView3 != null) {
                    textView3.setText("恭喜你获得");
                }

                ItemActionBinding itemActionBinding39 = this.binding;
                if (itemActionBinding39 != null) {
                    textView4 = itemActionBinding39.button;
                }

                if (textView4 != null) {
                    textView4.setText("我知道了");
                }

                ItemActionBinding itemActionBinding40 = this.binding;
                if (itemActionBinding40 != null) {
                    AppCommonButton2 appCommonButton28 = itemActionBinding40.button;
                    if (appCommonButton28 != null) {
                        ClickUtils.setOnClickAction(appCommonButton28, new CommonTipDialog.CongratsAckDismissAction());
                    }
                }
                break;
        }




        // The close icon is wired after the switch for every type, including values no case
        // matches. In variant 0 the icon has been hidden, so this handler sits on a view that is
        // not shown.
        ItemActionBinding itemActionBinding41 = this.binding;
        if (itemActionBinding41 != null) {
            ImageView imageView5 = itemActionBinding41.iconOne;
            if (imageView5 != null) {
                ClickUtils.setOnClickAction(imageView5, new CommonTipDialog.CloseIconDismissAction());

            }
        }
    }


    // Dismiss-only handler installed by variant 3. invoke returns Unit.INSTANCE because a Kotlin
    // Function0 returning Unit must yield that singleton when implemented from Java.
    private final class CongratsAckAction extends Lambda implements Function0 {
        CongratsAckAction() {
            super(0);
        }

        public final void dismissDialog() {
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }
    }

    // Dismiss-only handler for variant 9, with the same behaviour as CongratsAckAction.
    private final class CongratsAckDismissAction extends Lambda implements Function0 {
        CongratsAckDismissAction() {
            super(0);
        }

        public final void dismissDialog() {
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }
    }

    // Handler for the close icon on every variant. It never calls onSuccess, so closing this way
    // does not report back.
    private final class CloseIconDismissAction extends Lambda implements Function0 {
        CloseIconDismissAction() {
            super(0);
        }

        public final void dismissDialog() {
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }
    }

    // Used by variant 6; dismiss only.
    private final class IntimacyUnlockOkAction extends Lambda implements Function0 {
        IntimacyUnlockOkAction() {
            super(0);
        }

        public final void dismissDialog() {
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }
    }

    // Used by variant 5; dismiss only.
    private final class IntimacyWarmOkAction extends Lambda implements Function0 {
        IntimacyWarmOkAction() {
            super(0);
        }

        public final void dismissDialog() {
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }
    }

    // Recharge handler for variant 4. It reads onSuccess at click time, so a callback set after
    // construction is still seen.
    private final class RechargeCoinsAction extends Lambda implements Function0 {
        RechargeCoinsAction() {
            super(0);
        }

        /**
         * The callback runs before dismiss, so doDismiss has not yet run while it executes. If the
         * callback throws, dismiss is skipped.
         */
        public final void notifySuccessAndDismiss() {
            Function1<Reward, Unit> onSuccess = CommonTipDialog.this.getOnSuccess();
            if (onSuccess != null) {
                onSuccess.invoke(null);
            }
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            notifySuccessAndDismiss();
            return Unit.INSTANCE;
        }
    }

    // Handler for variant 8; same report-then-dismiss sequence with a null Reward.
    private final class RealNameCertifyNowAction extends Lambda implements Function0 {
        RealNameCertifyNowAction() {
            super(0);
        }

        public final void notifySuccessAndDismiss() {
            Function1<Reward, Unit> onSuccess = CommonTipDialog.this.getOnSuccess();
            if (onSuccess != null) {
                onSuccess.invoke(null);
            }
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            notifySuccessAndDismiss();
            return Unit.INSTANCE;
        }
    }

    // Handler for variant 7; same sequence as RealNameVerifyAction.
    private final class RealNameVerifySecondAction extends Lambda implements Function0 {
        RealNameVerifySecondAction() {
            super(0);
        }

        public final void notifySuccessAndDismiss() {
            Function1<Reward, Unit> onSuccess = CommonTipDialog.this.getOnSuccess();
            if (onSuccess != null) {
                onSuccess.invoke(null);
            }
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            notifySuccessAndDismiss();
            return Unit.INSTANCE;
        }
    }

    // Handler for variant 1.
    private final class RealNameVerifyAction extends Lambda implements Function0 {
        RealNameVerifyAction() {
            super(0);
        }

        public final void notifySuccessAndDismiss() {
            Function1<Reward, Unit> onSuccess = CommonTipDialog.this.getOnSuccess();
            if (onSuccess != null) {
                onSuccess.invoke(null);
            }
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            notifySuccessAndDismiss();
            return Unit.INSTANCE;
        }
    }

    // Handler for variant 0; dismiss only.
    private final class PointsClearOkAction extends Lambda implements Function0 {
        PointsClearOkAction() {
            super(0);
        }

        public final void dismissDialog() {
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }
    }

    // Handler installed only by setChangePoint. Unlike the other report-back handlers, it passes a
    // real Reward to onSuccess.
    private final class PointsPayAction extends Lambda implements Function0 {
        /**
         * Captured when setChangePoint runs; each call of setChangePoint builds a new handler
         * holding that call's Reward.
         */
        private final Reward change;

        PointsPayAction(Reward change) {
            super(0);
            this.change = change;
        }

        public final void notifyPointsAndDismiss() {
            Function1<Reward, Unit> onSuccess = CommonTipDialog.this.getOnSuccess();
            if (onSuccess != null) {
                onSuccess.invoke(change);
            }
            CommonTipDialog.this.dismiss();
        }

        @Override
        public Object invoke() {
            notifyPointsAndDismiss();
            return Unit.INSTANCE;
        }
    }

    // The unchecked cast only narrows the stored Function1<? super Reward, Unit> to
    // Function1<Reward, Unit>. A function that accepts a supertype of Reward also accepts a
    // Reward.
    @SuppressWarnings("unchecked")
    public final Function1<Reward, Unit> getOnSuccess() {
        return (Function1<Reward, Unit>) this.onSuccess;
    }

    // change must not be null, because getMoney and getPoints are called on it without a check.
    // For money 100 and points 50, the body becomes 100金币, a line break, then 消耗50积分, and the
    // button reads 支付50积分. The button is then rebound so that a click passes this change to
    // onSuccess and dismisses.
    @SuppressLint({"SetTextI18n"})
    public final void setChangePoint(final Reward change) {
        ItemActionBinding itemActionBinding = this.binding;
        TextView buttonText = null;
        TextView contentText;
        if (itemActionBinding != null) {
            contentText = itemActionBinding.text;
        } else {
            contentText = null;
        }

        if (contentText != null) {
            contentText.setText(change.getMoney() + "金币\n消耗" + change.getPoints() + "积分");
        }

        ItemActionBinding itemActionBinding2 = this.binding;
        if (itemActionBinding2 != null) {
            buttonText = itemActionBinding2.button;
        }

        if (buttonText != null) {
            buttonText.setText("支付" + change.getPoints() + "积分");
        }

        ItemActionBinding itemActionBinding3 = this.binding;
        if (itemActionBinding3 != null) {
            AppCommonButton2 button = itemActionBinding3.button;
            if (button != null) {

                ClickUtils.setOnClickAction(button, new CommonTipDialog.PointsPayAction(change));
            }
        }

    }

    // Writes the body as 金币+ followed by the integer: 20 gives 金币+20, and a negative value shows
    // both signs, as in 金币+-5.
    public final void setCoinInCome(int i) {
        TextView textView = null;
        ItemActionBinding itemActionBinding = this.binding;
        if (itemActionBinding != null) {
            textView = itemActionBinding.text;
        }
        if (textView == null) {
            return;
        }
        textView.setText("金币+" + i);
    }

    // Hides the title view and puts the given string in the body; the String parameter named
    // context is used only as body text.
    public final void setInvite(String context) {
        TextView textView = null;
        ItemActionBinding itemActionBinding = this.binding;
        if (itemActionBinding != null) {
            TextView titleView = itemActionBinding.text2;
            if (titleView != null) {
                AppUtilsKt.hideView(titleView);
            }
        }
        ItemActionBinding itemActionBinding2 = this.binding;
        if (itemActionBinding2 != null) {
            textView = itemActionBinding2.text;
        }
        if (textView == null) {
            return;
        }
        textView.setText(context);
    }

    // Widens the float to double before formatNumber, so the value formatted is the float's exact
    // binary value; for example, 0.1f arrives as 0.10000000149011612. The body reads 积分+ followed
    // by whatever formatNumber returns.
    public final void setJifenInCome(float f) {
        TextView textView = null;
        ItemActionBinding itemActionBinding = this.binding;
        if (itemActionBinding != null) {
            textView = itemActionBinding.text;
        }
        if (textView == null) {
            return;
        }
        textView.setText("积分+" + AppUtilsKt.formatNumber(Double.valueOf(f)));
    }

    // Stores the callback that the report-back handlers read at click time. Passing null makes
    // those buttons dismiss-only.
    public final void setOnSuccess(Function1<? super Reward, Unit> function1) {
        this.onSuccess = function1;
    }

    // Sets the body text to info as given, replacing any text a variant set in the constructor.
    public final void setSweetInfo(String info) {
        TextView textView = null;
        ItemActionBinding itemActionBinding = this.binding;
        if (itemActionBinding != null) {
            textView = itemActionBinding.text;
        }
        if (textView == null) {
            return;
        }
        textView.setText(info);
    }
}
