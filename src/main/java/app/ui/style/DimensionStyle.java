/*
 * Base StyleSpec that keeps a Context for unit conversion, maps title and subtitle sizes onto the
 * large and body sizes subclasses supply, and returns fixed values for spacing, height, padding
 * and margins.
 */
package app.ui.style;

import android.content.Context;
import android.util.TypedValue;

import app.ui.spec.StyleSpec;

public abstract class DimensionStyle implements StyleSpec {
    private Context context;

    public DimensionStyle(Context context) {
        this.context = context;
    }

    @Override
    public int getTitleTextSize() {
        return getLargeTextSize();
    }

    @Override
    public int getSubtitleTextSize() {
        return getBodyTextSize();
    }

    /**
     * These fixed values are returned as-is, with no dp conversion.
     */
    @Override
    public int getLineSpacing() {
        return 5;
    }

    @Override
    public int getItemHeight() {
        return 30;
    }

    @Override
    public int getPaddingHorizontal() {
        return 17;
    }

    @Override
    public int getMarginTop() {
        return 0;
    }

    @Override
    public int getMarginBottom() {
        return 0;
    }

    /**
     * Scales by display density and truncates toward zero; at density 2.0 toPx(24) gives 48, and
     * at 1.5 toPx(5) gives 7.
     */
    protected int toPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    protected int toSp(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
