/*
 * Reuses the user_angel_dialog layout and changes only the message and the button text. The avatar
 * view is left as the layout sets it, and the button just dismisses.
 */
package com.renvelix.tm.view.dialog.angel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.renvelix.tm.R;
import com.renvelix.tm.view.dialog.customdialog.CustomDialogSuperView;

/**
 * Shown on one's own profile while no one guards it: what the guardian angel is. The button closes
 * it.
 */
@SuppressLint("ViewConstructor")
public final class UserAngelHideDialog extends CustomDialogSuperView {
    public UserAngelHideDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.user_angel_dialog, this, true);
        ((TextView) findViewById(R.id.angel_message)).setText("在聊天和通话中为你消费最多的人会成为你的守护天使，展示在你的主页上");
        TextView button = findViewById(R.id.angel_confirm);
        // Same confirm view as in UserAngelDialog, relabelled here as an acknowledgement.
        button.setText("知道了");
        button.setOnClickListener(v -> dismiss());
    }
}
