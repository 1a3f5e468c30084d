/*
 * Shows a titled alert saying permissions were denied, with a cancel button that dismisses it and
 * a settings button that opens this app's details page in system settings. The class extends the
 * permission library's rationale fragment, and its overrides give the base class the dialog's
 * buttons and the denied permissions. onCreateDialog builds and styles the AlertDialog and stores
 * it in the dialog field, and both button getters read that field. getNegativeButton returns null
 * until the dialog exists.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import com.permissionx.guolindev.dialog.RationaleDialogFragment;

import java.util.Collections;
import java.util.List;

/**
 * 权限被拒绝对话框类
 */
public final class PermissionDeniedDialog extends RationaleDialogFragment {

    private final String message;
    private final List<String> deniedPermissions;
    /**
     * Set only by onCreateDialog, so the button getters can reach the buttons only after it has
     * run.
     */
    private AlertDialog dialog;


    /**
     * The framework rebuilds a shown dialog through this constructor (after a rotation, say); the
     * rebuilt one has no message or permissions.
     */
    public PermissionDeniedDialog() {
        this(null, Collections.emptyList());
    }

    public PermissionDeniedDialog(String message, List<String> deniedPermissions) {
        this.message = message;
        this.deniedPermissions = deniedPermissions;
    }


    /**
     * 获取否定按钮
     */
    @Override
    public View getNegativeButton() {
        Button buttonNeg;
        AlertDialog dialog = this.dialog;
        // -2 is DialogInterface.BUTTON_NEGATIVE; null comes back if the dialog hasn't been created
        // or getButton has no button yet.
        if (dialog == null || (buttonNeg = dialog.getButton(-2)) == null) {
            return null;
        }
        // Same colour resource that onCreateDialog sets on the negative button.
        buttonNeg.setTextColor(ContextCompat.getColor(buttonNeg.getContext(), 2131099870));
        return buttonNeg;
    }


    /**
     * 获取被拒绝的权限列表
     */
    @Override
    public List<String> getPermissionsToRequest() {
        return CollectionsKt.toList(this.deniedPermissions);
    }


    /**
     * 获取肯定按钮
     */
    @Override
    public View getPositiveButton() {
        AlertDialog dialog = this.dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE; it gets the same bold style and colour resource
        // as in onCreateDialog.
        Button button = dialog.getButton(-1);
        button.setTypeface(Typeface.defaultFromStyle(1));
        button.setTextColor(ContextCompat.getColor(button.getContext(), 2131099698));
        return button;
    }


    /**
     * 创建对话框
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The theme resource passed to the builder styles the whole alert; the cancel button runs
        // dismissDialog and the settings button runs openAppSettings with this fragment.
        AlertDialog createdDialog = new AlertDialog.Builder(requireContext(), 2132017853)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", (dialogInterface, i) ->
                        dismissDialog(dialogInterface, i)
                )
                .setPositiveButton("去设置", (dialogInterface, i) ->
                        openAppSettings(this, dialogInterface, i)
                )
                .create();

        // getButton may return null at this point, hence each check; styling is skipped for any
        // button not yet available.
        TextView negativeButton = createdDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(ContextCompat.getColor(createdDialog.getContext(), 2131099870));
        }
        TextView positiveButton = createdDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Fetches the positive button again to set its colour, the same resource getPositiveButton
        // uses.
        TextView coloredPositiveButton = createdDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (coloredPositiveButton != null) {
            coloredPositiveButton.setTextColor(ContextCompat.getColor(createdDialog.getContext(), 2131099698));
        }
        // Kept so getNegativeButton and getPositiveButton can reach the buttons later.
        this.dialog = createdDialog;
        return this.dialog;
    }

    /**
     * 打开应用设置页面
     */
    private static void openAppSettings(PermissionDeniedDialog fragment, DialogInterface dialogInterface, int i) {
        // Any exception, such as no activity handling the intent or a fragment no longer attached,
        // is caught and ignored, and the dialog stays as it is.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Context context = fragment.getContext();
            // Builds a package: URI from the fragment's package name; with no context, the package
            // part is null.
            intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
            fragment.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 关闭对话框
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
