/*
 * Gives the picker screens the app's layout ids for the grid and crop screens and for their camera
 * and image cells; it has no instances.
 */
package imagepicker;

import com.renvelix.tm.R;

/** The layouts of the picker screens (com.elrimex.picker). */
public final class LayoutRes {
    public static final int gridActivity = R.layout.picker_grid_activity;
    public static final int cropActivity = R.layout.picker_crop_activity;
    public static final int cameraItem = R.layout.picker_camera_item;
    public static final int imageItem = R.layout.picker_image_item;

    private LayoutRes() {
    }
}
