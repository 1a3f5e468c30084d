/*
 * Concrete style that fills in text sizes, item spacing and two colors on top of DimensionStyle,
 * turning fixed dp and sp amounts into pixels through its helpers.
 */
package app.ui.style;

import android.content.Context;

public class DefaultStyle extends DimensionStyle {
    public DefaultStyle(Context context) {
        super(context);
    }

    @Override
    public int getLargeTextSize() {
        return toPx(24);
    }

    @Override
    public int getBackgroundColor() {
        return 0xEEFFFFFF;
    }

    @Override
    public int getBodyTextSize() {
        return toPx(16);
    }

    /**
     * Declared as float, but toSp already truncates to an int, so the value is always whole.
     */
    @Override
    public float getSmallTextSize() {
        return toSp(14);
    }

    @Override
    public int getItemSpacing() {
        return toPx(8);
    }

    @Override
    public int getOverlayColor() {
        return 0x88000000;
    }
}
