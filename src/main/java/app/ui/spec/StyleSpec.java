package app.ui.spec;

/**
 * Sizes (px) and colors (ARGB) of a style; DimensionStyle derives the title and subtitle sizes
 * from the large and body sizes.
 */
public interface StyleSpec {
    int getTitleTextSize();

    int getSubtitleTextSize();

    int getLargeTextSize();

    int getBodyTextSize();

    float getSmallTextSize();

    int getLineSpacing();

    int getItemHeight();

    int getItemSpacing();

    int getPaddingHorizontal();

    int getMarginTop();

    int getMarginBottom();

    int getBackgroundColor();

    int getOverlayColor();
}
