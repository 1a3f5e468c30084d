// Stand-in for PictureSelector 3 SelectMainStyle: the look of the picker's list. The system picker that this
// stand-in opens has its own look, so the values are only kept.
package com.luck.picture.lib.style;

/**
 * Has no getters, unlike the library's SelectMainStyle, so nothing reads these values back.
 */
public class SelectMainStyle {
    private int statusBarColor, selectNormalTextColor, selectTextColor, previewSelectBackground, selectBackground;
    private int mainListBackgroundColor;
    private boolean darkStatusBarBlack;
    private String selectText;

    public void setStatusBarColor(int color) {
        statusBarColor = color;
    }

    public void setDarkStatusBarBlack(boolean black) {
        darkStatusBarBlack = black;
    }

    public void setSelectNormalTextColor(int color) {
        selectNormalTextColor = color;
    }

    public void setSelectTextColor(int color) {
        selectTextColor = color;
    }

    public void setPreviewSelectBackground(int resource) {
        previewSelectBackground = resource;
    }

    public void setSelectBackground(int resource) {
        selectBackground = resource;
    }

    public void setSelectText(String text) {
        selectText = text;
    }

    public void setMainListBackgroundColor(int color) {
        mainListBackgroundColor = color;
    }
}
