/*
 * Gives the picker screens the app's list divider drawable under a fixed name.
 */
package imagepicker;

import com.renvelix.tm.R;

/** The drawables of the picker screens (com.elrimex.picker). */
public final class DrawableRes {
    public static final int divider = R.drawable.recyclerview_divider;

    private DrawableRes() {
    }
}
