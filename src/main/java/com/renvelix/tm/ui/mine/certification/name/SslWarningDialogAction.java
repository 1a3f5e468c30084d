/*
 * Asks, in a dialog built on the face screen, whether to continue to a page whose certificate is
 * not trusted, and passes the answer to the given SslErrorHandler: the positive button calls
 * proceed, the negative calls cancel. As a Kotlin zero-argument function object, invoke shows the
 * dialog and returns Unit.
 */
package com.renvelix.tm.ui.mine.certification.name;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SslWarningDialogAction extends Lambda implements Function0 {
    final NameCertificationFaceActivity activity;
    final SslErrorHandler handler;

    private static final void proceedOnClick(SslErrorHandler sslErrorHandler, DialogInterface dialogInterface, int i) {
        // A null handler makes either button only close the dialog.
        if (sslErrorHandler != null) {
            sslErrorHandler.proceed();
        }
    }

    private static final void cancelOnClick(SslErrorHandler sslErrorHandler, DialogInterface dialogInterface, int i) {
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }

    public final void showCertWarningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("当前页面证书不可信，是否继续访问?");
        builder.setPositiveButton("继续", (dialogInterface, i) -> proceedOnClick(handler, dialogInterface, i));
        builder.setNegativeButton("取消", (dialogInterface, i) -> cancelOnClick(handler, dialogInterface, i));
        Dialog create = builder.create();
        create.show();
    }

    @Override
    public Object invoke() {
        showCertWarningDialog();
        return Unit.INSTANCE;
    }

    SslWarningDialogAction(NameCertificationFaceActivity activity, SslErrorHandler sslErrorHandler) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.activity = activity;
        this.handler = sslErrorHandler;
    }
}
