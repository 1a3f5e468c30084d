package com.renvelix.tm.ui.mine.certification.name;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Asks whether to continue to a page whose certificate is not trusted, and settles the pending
 * SslErrorHandler with the user's answer.
 */
final class SslWarningDialogAction extends Lambda implements Function0 {
    final NameCertificationFaceActivity activity;
    final SslErrorHandler handler;

    /**
     * proceed() continues loading the page. With a null handler the button only closes the dialog.
     */
    private static final void proceedOnClick(SslErrorHandler sslErrorHandler, DialogInterface dialogInterface, int i) {
        if (sslErrorHandler != null) {
            sslErrorHandler.proceed();
        }
    }

    /**
     * cancel() stops the load.
     */
    private static final void cancelOnClick(SslErrorHandler sslErrorHandler, DialogInterface dialogInterface, int i) {
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }

    public final void showCertWarningDialog() {
        c_2.a_2 builder = new c_2.a_2(activity);
        builder.e("当前页面证书不可信，是否继续访问?");
        builder.h("继续", (dialogInterface, i) -> proceedOnClick(handler, dialogInterface, i));
        builder.f("取消", (dialogInterface, i) -> cancelOnClick(handler, dialogInterface, i));
        Dialog create = builder.create();
        create.show();
    }

    @Override
    public Object invoke() {
        showCertWarningDialog();
        return Unit.INSTANCE;
    }

    SslWarningDialogAction(NameCertificationFaceActivity activity, SslErrorHandler sslErrorHandler) {
        super(0);
        this.activity = activity;
        this.handler = sslErrorHandler;
    }
}
