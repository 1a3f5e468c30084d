/*
 * This is a tab view built entirely in code. The constructor sets centered 15sp text, padding, and
 * a layout that wraps its width and fills the parent's height. The TabSelectable hooks change only
 * the text color, the text weight and the trailing drawable.
 */
package com.pelnono.base.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/** A plain text tab of ZTabLayout: dark and bold when selected, grey otherwise; the icon is a red dot. */
public class BaseTabView extends AppCompatTextView implements TabSelectable {

    public BaseTabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(15f);
        // This is 12dp in pixels. At density 3 that is 36px on the sides and 18px on the top and
        // bottom.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSelected() {
        setTextColor(Color.parseColor("#222222"));
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onUnselected() {
        setTextColor(Color.parseColor("#999999"));
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void showIcon() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        // The dot is 6dp across. setSize gives the dot its intrinsic size, and
        // setCompoundDrawablesWithIntrinsicBounds uses that size as its bounds.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        dot.setSize(size, size);
        setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
    }
}
