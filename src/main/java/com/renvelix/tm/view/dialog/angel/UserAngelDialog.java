/*
 * The constructor does all the work. It inflates user_angel_dialog into this view, picks the text
 * by whether an avatar URL was given, and wires the button.
 */
package com.renvelix.tm.view.dialog.angel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelix.tm.R;
import com.renvelix.tm.view.dialog.customdialog.CustomDialogSuperView;

import app.ui2.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * How to become a user's guardian angel: spend the given coins with them in chats and calls. With
 * the current angel's avatar it reads as replacing that angel. The button runs onChat (the profile
 * opens the chat) and closes the dialog.
 */
@SuppressLint({"ViewConstructor", "SetTextI18n"})
public final class UserAngelDialog extends CustomDialogSuperView {
    public UserAngelDialog(Context context, int needsCoin, String currentAvatar, int userId, Function0<Unit> onChat) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.user_angel_dialog, this, true);
        ImageView avatar = findViewById(R.id.angel_current_avatar);
        TextView message = findViewById(R.id.angel_message);
        TextView button = findViewById(R.id.angel_confirm);
        // A null or empty avatar takes the become-angel text and leaves the avatar view untouched.
        // With a URL, the view is shown and loaded. needsCoin goes into the text as given, so 500
        // reads as 500 coins.
        if (currentAvatar != null && !currentAvatar.isEmpty()) {
            AppUtilsKt.showView(avatar);
            AppUtilsKt.loadImage(avatar, currentAvatar, true);
            message.setText("与TA聊天或通话再消费" + needsCoin + "金币，即可取代当前守护天使");
        } else {
            message.setText("与TA聊天或通话消费" + needsCoin + "金币，即可成为TA的守护天使");
        }
        button.setText("去聊天");
        button.setOnClickListener(v -> {
            // The callback runs before the dismiss, while the dialog is still attached.
            onChat.invoke();
            dismiss();
        });
    }
}
