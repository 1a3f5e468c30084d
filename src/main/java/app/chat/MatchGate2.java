/*
 * Decides whether the current user may start a match, and runs the supplied action only if every
 * check passes. Both entry points first refuse with a toast when MatchGate.canShowMatch() is false
 * or a floating view is already attached, then do nothing if there is no logged-in user. When
 * isGirl() is true, the action runs only if isReal() is also true; otherwise a tip dialog opens if
 * a context was given. For other users the action needs a high enough coin2 balance, or else a
 * buy-coin prompt is shown.
 */
package app.chat;

import android.content.Context;

import com.renvelix.tm.entity.User;
import com.renvelix.tm.view.dialog.customdialog.MatchTipDialog;

import app.floatview.FloatViewTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import toast.ToastUtils2;

import app.ui2.AppUtilsKt;

public final class MatchGate2 {
    public static final MatchGate2 INSTANCE = new MatchGate2();

    private MatchGate2() {
    }

    public final void guardMatch(Context context, final Function0<Unit> manAction) {
        Intrinsics.checkNotNullParameter(manAction, "manClick");
        if (!MatchGate.INSTANCE.canShowMatch()) {
            ToastUtils2.showToast(this, "当前处于音视频中，此功能暂不可用");
            return;
        }
        if (FloatViewTracker.INSTANCE.isAttached()) {
            ToastUtils2.showToast(this, "正在匹配中..");
            return;
        }
        User user = UserSession.INSTANCE.getUser();
        if (user != null) {
            if (user.isGirl()) {
                if (user.isReal()) {
                    manAction.invoke();
                } else if (context != null) {
                    AppUtilsKt.showCustomDialog(context, new MatchTipDialog(context, false));
                }
            } else {
                // The balance threshold here is 30; a balance of 40 passes this gate but fails
                // guardMatchStrict, which needs 50.
                if (UserResourceStore.INSTANCE.getCoin2() >= 30) {
                    manAction.invoke();
                } else {
                    AppUtilsKt.showBuyCoinTip();
                }
            }
        }
    }

    public final void guardMatchStrict(Context context, final Function0<Unit> manAction) {
        Intrinsics.checkNotNullParameter(manAction, "manClick");
        if (!MatchGate.INSTANCE.canShowMatch()) {
            ToastUtils2.showToast(this, "当前处于音视频中，此功能暂不可用");
            return;
        }
        if (FloatViewTracker.INSTANCE.isAttached()) {
            ToastUtils2.showToast(this, "正在匹配中..");
            return;
        }
        User user = UserSession.INSTANCE.getUser();
        if (user != null) {
            if (user.isGirl()) {
                if (user.isReal()) {
                    manAction.invoke();
                } else if (context != null) {
                    // The strict variant passes true to the tip dialog, where guardMatch passes
                    // false.
                    AppUtilsKt.showCustomDialog(context, new MatchTipDialog(context, true));
                }
            } else {
                if (UserResourceStore.INSTANCE.getCoin2() >= 50) {
                    manAction.invoke();
                } else {
                    AppUtilsKt.showBuyCoinTip();
                }
            }
        }
    }
}
