/*
 * Bold, centered pill label showing a user's sweetness text after a sweetness icon. All styling is
 * set in the constructor, and setUser only replaces the text.
 */
package com.renvelix.tm.view.user;

import app.ui.ImageLoaderKt;
import style.ViewStyler;
import app.ui2.AppUtilsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.User;

@SuppressLint("AppCompatCustomView")
public final class SweetView extends TextView {
    public SweetView(Context context) {
        this(context, null, 0);
    }

    public SweetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SweetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Horizontal padding is 5dp converted to pixels for the current screen density, with no
        // vertical padding, so the text keeps a gap from the ends of the background.
        int p = AppUtilsKt.dpToPx(context,5);
        setPadding(p,0,p,0);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        ViewStyler.setTextColorRes(this,R.color.color_666666);
        ImageLoaderKt.setBackgroundRes(this,R.drawable.bg_sweet_user);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * The text comes already formatted from User.getSweetStr. The icon span size is 15 while the
     * text is 10sp. A null user keeps the old text.
     */
    public void setUser(User user) {
        if (user != null) {
            setText(AppUtilsKt.buildIconSpan(user.getSweetStr(),getContext(),
                    R.drawable.ic_user_sweet_num,15));
        }
    }
}
