/*
 * Re-exports three generated R.styleable arrays under fixed names, so view code reads its
 * attributes through this class.
 */
package app.res2;

import com.renvelix.tm.R;

/**
 * The styleable attribute arrays of the app's own views (res/values/attrs_views.xml); each view
 * reads its attributes by index in these arrays.
 */
public final class StyleableAttrs {
    public static final int[] CustomCardView = R.styleable.CustomCardView;
    public static final int[] portraitView = R.styleable.PortraitView;
    public static final int[] simpleCircleIndicator = R.styleable.SimpleCircleIndicator;

    private StyleableAttrs() {
    }
}
