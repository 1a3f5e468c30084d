/*
 * Builds a progress dialog whose message is looked up from a string resource id and whose
 * cancelability is fixed when it is built.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 消息进度对话框类，继承自android进度对话框
 */
public final class MessageProgressDialog extends ProgressDialog {
    public MessageProgressDialog(Context context, int message, boolean cancelable) {
        super(context);
        setMessage(context.getString(message));
        setCancelable(cancelable);
    }
}
