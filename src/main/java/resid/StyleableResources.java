/*
 * Holds each attribute array together with the indices into it, for reading a view's XML
 * attributes through obtainStyledAttributes. An index means something only with its own array:
 * CURRENT_NUM through PROGRESS_HEIGHT go with HORZ_PROGRESS_VIEW, and MIN through THUMB_WIDTH go
 * with SEEK_BAR_PRESSURE.
 */
package resid;

import com.renvelix.tm.R;

/**
 * The styleable arrays and attribute indices of HorzProgressView and SeekBarPressure
 * (res/values/attrs_views.xml).
 */
public final class StyleableResources {
    /**
     * Passed to obtainStyledAttributes; the returned TypedArray is then read at the indices below,
     * for example getInt(MAX, default).
     */
    public static final int[] HORZ_PROGRESS_VIEW = R.styleable.HorzProgressView;
    public static final int CURRENT_NUM = R.styleable.HorzProgressView_currentNum;
    public static final int MAX = R.styleable.HorzProgressView_max;
    public static final int TRACK_COLOR = R.styleable.HorzProgressView_trackColor;
    public static final int PROGRESS_COLOR = R.styleable.HorzProgressView_progressColor;
    public static final int BACKGROUND_DRAWABLE = R.styleable.HorzProgressView_backgroundDrawable;
    public static final int PROGRESS_DRAWABLE = R.styleable.HorzProgressView_progressDrawable;
    public static final int PROGRESS_HEIGHT = R.styleable.HorzProgressView_progressHeight;

    /**
     * The second view's array. Its max index is named SEEK_BAR_PRESSURE_MAX because MAX already
     * belongs to HorzProgressView.
     */
    public static final int[] SEEK_BAR_PRESSURE = R.styleable.SeekBarPressure;
    public static final int MIN = R.styleable.SeekBarPressure_min;
    public static final int SEEK_BAR_PRESSURE_MAX = R.styleable.SeekBarPressure_max;
    public static final int LEFT_TEXT = R.styleable.SeekBarPressure_leftText;
    public static final int RIGHT_TEXT = R.styleable.SeekBarPressure_rightText;
    public static final int SINGLE_THUMB = R.styleable.SeekBarPressure_singleThumb;
    public static final int RANGE_DRAWABLE = R.styleable.SeekBarPressure_rangeDrawable;
    public static final int TRACK_DRAWABLE = R.styleable.SeekBarPressure_trackDrawable;
    public static final int THUMB_DRAWABLE = R.styleable.SeekBarPressure_thumbDrawable;
    /**
     * The attributes behind TRACK_HEIGHT and THUMB_WIDTH carry a pressure prefix, unlike the
     * constant names.
     */
    public static final int TRACK_HEIGHT = R.styleable.SeekBarPressure_pressureTrackHeight;
    public static final int THUMB_WIDTH = R.styleable.SeekBarPressure_pressureThumbWidth;

    private StyleableResources() {
    }
}
