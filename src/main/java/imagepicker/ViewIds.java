/*
 * Gives the picker screens the app's view ids under fixed names: the title bar controls, the list,
 * a cell's thumbnail and selection mark, and the crop view.
 */
package imagepicker;

import com.renvelix.tm.R;

/** The view ids of the picker screens (com.elrimex.picker). */
public final class ViewIds {
    public static final int title = R.id.picker_title;
    public static final int back = R.id.picker_back;
    public static final int done = R.id.picker_done;
    public static final int recyclerView = R.id.picker_recycler;
    public static final int thumbnail = R.id.picker_thumbnail;
    public static final int selectedMark = R.id.picker_selected_mark;
    public static final int cropImageView = R.id.picker_crop_view;

    private ViewIds() {
    }
}
