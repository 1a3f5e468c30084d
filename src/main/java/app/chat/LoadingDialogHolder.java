/*
 * Holds at most one shared LoadingDialog in a static field, replacing it on show and clearing it
 * on dismiss.
 */
package app.chat;

import android.content.Context;

import com.renvelix.tm.view.dialog.customdialog.CustomDialogSuperView;
import com.renvelix.tm.view.dialog.customdialog.LoadingDialog;

import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LoadingDialogHolder {
    private static LoadingDialog dialog;
    public static final LoadingDialogHolder instance = new LoadingDialogHolder();

    private LoadingDialogHolder() {
    }

    public static final LoadingDialog getDialog() {
        return dialog;
    }

    public static final void setDialog(LoadingDialog dialog) {
        LoadingDialogHolder.dialog = dialog;
    }

    public final void dismissDialog() {
        // Dismissal runs on the main thread via runOnMain and reads the field there, so a dialog
        // shown before it runs is the one dismissed; the field is then cleared.
        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CustomDialogSuperView view = getDialog();
                if (view != null) {
                    view.dismiss();
                }

                LoadingDialogHolder.setDialog(null);
                return Unit.INSTANCE;
            }
        });
    }

    public final void showDialog(Context context, boolean cancelable) {
        // A null context does nothing; otherwise any open dialog is dismissed first, so only the
        // new one is tracked.
        if (context != null) {
            CustomDialogSuperView current = LoadingDialogHolder.dialog;
            if (current != null) {
                current.dismiss();
            }

            LoadingDialog loadingDialog = new LoadingDialog(context);
            LoadingDialogHolder.dialog = loadingDialog;
            AppUtilsKt.showCustomDialog(context, loadingDialog, cancelable);
        }
    }
}
