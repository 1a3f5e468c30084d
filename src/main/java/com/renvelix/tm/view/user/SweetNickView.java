/*
 * Maps a user's intimacy score to one of six tiered nickname badge drawables and shows it as the
 * view's image.
 */
package com.renvelix.tm.view.user;

import app.ui.ImageLoaderKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.User;

@SuppressLint("AppCompatCustomView")
public final class SweetNickView extends ImageView {
    public SweetNickView(Context context) {
        this(context, null, 0);
    }

    public SweetNickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SweetNickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUser(User user) {
        if (user != null) {
            float intimacy = user.getIntimacy();
            // Thresholds are checked from the highest down and the first match wins. A score of
            // 600 fails 9999 and lands on nick_sweet4; a score of 15 lands on nick_sweet1. A score
            // below 1 matches nothing, so res stays 0 and 0 is still passed to setImageRes.
            int res = 0;
            if (intimacy >= 9999) {
                res = R.drawable.nick_sweet5;
            }else if (intimacy >= 520) {
                res = R.drawable.nick_sweet4;
            }else if (intimacy >= 199) {
                res = R.drawable.nick_sweet3;
            }else if (intimacy >= 20) {
                res = R.drawable.nick_sweet2;
            }else if (intimacy >= 10) {
                res = R.drawable.nick_sweet1;
            }else if (intimacy >= 1) {
                res = R.drawable.nick_sweet0;
            }
            ImageLoaderKt.setImageRes(this,res);
        }
    }
}
