/*
 * White, centered "LV" level badge whose number and background depend on sex: the charm level for
 * female, the wealth level otherwise. setBarrage reads a RoomMessage and setUser reads a User, and
 * the two use different background drawables for the same case.
 */
package com.renvelix.tm.view.user;

import app.ui.ImageLoaderKt;
import style.ViewStyler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.RoomMessage;
import com.renvelix.tm.entity.User;

@SuppressLint("AppCompatCustomView")
public final class WealthFaceView extends TextView {
    public WealthFaceView(Context context) {
        this(context, null, 0);
    }

    public WealthFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WealthFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        ViewStyler.setTextColorRes(this,R.color.color_white);
    }

    @SuppressLint("SetTextI18n")
    public void setBarrage(RoomMessage msg) {
        int res;
        if (TextUtils.equals(msg.getSexual(), "女")) {
            setText("LV" + msg.getCharmLevel());
            res = R.drawable.bg_age_female;
        } else {
            setText("LV" + msg.getWealthLevel());
            res = R.drawable.ic_old_user;
        }
        ImageLoaderKt.setBackgroundRes(this,res);
    }

    @SuppressLint("SetTextI18n")
    public void setUser(User user) {
        if (user != null) {
            // A null user leaves the text and background as they were.
            setText("LV" + (user.isGirl() ? user.getCharmLevel() : user.getWealthLevel()));
            ImageLoaderKt.setBackgroundRes(this,user.isGirl() ?
                    R.drawable.im_lv_orength: R.drawable.im_lv_blue);
        }
    }
}
