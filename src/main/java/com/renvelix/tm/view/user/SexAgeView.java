/*
 * Renders a small, centered, white label that puts a sex icon next to the age number, on a
 * background that depends on sex. Both setters give the same look: setAgeText takes a raw age and
 * sex string, and setUser reads both from a User.
 */
package com.renvelix.tm.view.user;

import app.ui.ImageLoaderKt;
import style.ViewStyler;
import app.ui2.AppUtilsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.User;

@SuppressLint("AppCompatCustomView")
public final class SexAgeView extends TextView {
    public SexAgeView(Context context) {
        this(context, null, 0);
    }

    public SexAgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Gravity, 10sp text size and white text color are fixed once here; the setters change only
     * the text and the background.
     */
    public SexAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        ViewStyler.setTextColorRes(this,R.color.color_white);
    }

    /**
     * Only the exact string "女" picks the female icon and background; null, empty or any other
     * value falls to the male pair. The icon span is built at size 10, the same as the text size.
     */
    public void setAgeText(int age, String sex) {
        if (TextUtils.equals("女", sex)) {
            setText(AppUtilsKt.buildIconSpan(String.valueOf(age),getContext(),
                    R.drawable.ic_age_female,10,false));
            ImageLoaderKt.setBackgroundRes(this,R.drawable.bg_age_female);
        } else {
            setText(AppUtilsKt.buildIconSpan(String.valueOf(age), getContext(),
                    R.drawable.ic_age_male,10,false));
            ImageLoaderKt.setBackgroundRes(this,R.drawable.bg_age_male);
        }
    }

    /**
     * Here the choice comes from User.isGirl instead of a string; a null user leaves text and
     * background unchanged.
     */
    public void setUser(User user) {
        if (user != null) {
            setText(AppUtilsKt.buildIconSpan(String.valueOf(user.getAge()), getContext(),
                    user.isGirl() ? R.drawable.ic_age_female : R.drawable.ic_age_male,10,false));
            ImageLoaderKt.setBackgroundRes(this,user.isGirl() ? R.drawable.bg_age_female : R.drawable.bg_age_male);
        }
    }
}
