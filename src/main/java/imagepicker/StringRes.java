/*
 * Gives the picker screens the app's string ids for the grid and crop titles and the
 * selection-limit text.
 */
package imagepicker;

import com.renvelix.tm.R;

/** The texts of the picker screens (com.elrimex.picker). */
public final class StringRes {
    public static final int gridTitle = R.string.picker_grid_title;
    public static final int cropTitle = R.string.picker_crop_title;
    public static final int selectLimit = R.string.picker_select_limit;

    private StringRes() {
    }
}
