/*
 * Click handler that launches the certification center with the captured Context and then
 * dismisses the captured MatchTipDialog; both are fixed at construction.
 */
package com.renvelix.tm.view.dialog.customdialog;

import kotlin.Unit;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import com.renvelix.tm.ui.mine.certification.CertificationCenterActivity;

import kotlin.jvm.internal.Lambda;

final class MatchTipDialogOpenCertification extends Lambda implements Function0 {
    final Context $context;
    final MatchTipDialog dialog;

    /**
     * The launch comes first, so if the launcher throws, dismiss is skipped. invoke returns
     * Unit.INSTANCE as Function0 expects.
     */
    public final void openCertification() {
        CertificationCenterActivity.Companion.launcher(this.$context);
        this.dialog.dismiss();
    }

    @Override
    public Object invoke() {
        openCertification();
        return Unit.INSTANCE;
    }

    MatchTipDialogOpenCertification(Context context, MatchTipDialog dialog) {
        super(0);
        this.$context = context;
        this.dialog = dialog;
    }

}
