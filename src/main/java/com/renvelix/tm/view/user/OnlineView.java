/*
 * Image view that shows a user's online-status picture, taking the drawable resource straight from
 * User.getOnlineScr through ImageLoaderKt.
 */
package com.renvelix.tm.view.user;

import app.ui.ImageLoaderKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renvelix.tm.entity.User;

@SuppressLint("AppCompatCustomView")
public final class OnlineView extends ImageView {
    public OnlineView(Context context) {
        this(context, null, 0);
    }

    public OnlineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null user leaves the current image in place rather than clearing it, so a reused view
     * keeps its previous status.
     */
    public void setUser(User user) {
        if (user != null) {
            ImageLoaderKt.setImageRes(this,user.getOnlineScr());
        }
    }
}
