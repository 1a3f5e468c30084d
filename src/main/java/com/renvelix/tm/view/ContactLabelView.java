/*
 * A small padded label with 10sp text, and two methods that each switch it to a fixed text,
 * background and text colour.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui2.AppUtilsKt;

public final class ContactLabelView extends AppCompatTextView {

    public ContactLabelView(Context context) {
        this(context, null, 0);
    }

    public ContactLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(17);
        // dpToPx(8) gives the padding on the left and right, and dpToPx(1) gives it on the top and
        // bottom.
        int hp = AppUtilsKt.dpToPx(context, 8);
        int vp = AppUtilsKt.dpToPx(context, 1);
        setPadding(hp, vp, hp, vp);
        setTextSize(10f);
    }

    /**
     * Each style call sets text, background and colour together, so either call fully replaces the
     * other's look; padding and text size stay as the constructor set them.
     */
    public final void showOfficialStyle() {
        Resources res;
        setText("官方");
        setBackgroundResource(2131232593);
        res = getContext().getResources();
        setTextColor(res.getColor(2131099680));
    }

    public final void showSystemStyle() {
        Resources res;
        setText("系统");
        setBackgroundResource(2131232594);
        res = getContext().getResources();
        setTextColor(res.getColor(2131099683));
    }
}
