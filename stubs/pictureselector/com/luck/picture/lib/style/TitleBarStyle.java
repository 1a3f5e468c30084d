// Stand-in for PictureSelector 3 TitleBarStyle: the look of the picker's title bar. The system picker that this
// stand-in opens has its own look, so the values are only kept.
package com.luck.picture.lib.style;

/**
 * Has no getters, unlike the library's TitleBarStyle, so nothing reads these values back.
 */
public class TitleBarStyle {
    private int titleBackgroundColor, titleDrawableRightResource, titleLeftBackResource, titleTextColor, titleCancelTextColor;
    private boolean displayTitleBarLine;

    public void setTitleBackgroundColor(int color) {
        titleBackgroundColor = color;
    }

    public void setTitleDrawableRightResource(int resource) {
        titleDrawableRightResource = resource;
    }

    public void setTitleLeftBackResource(int resource) {
        titleLeftBackResource = resource;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setTitleCancelTextColor(int color) {
        titleCancelTextColor = color;
    }

    public void setDisplayTitleBarLine(boolean display) {
        displayTitleBarLine = display;
    }
}
