// Stand-in for PictureSelector 3 BottomNavBarStyle: the look of the picker's bottom bar. The system picker that this
// stand-in opens has its own look, so the values are only kept.
package com.luck.picture.lib.style;

/**
 * Has no getters, unlike the library's BottomNavBarStyle, so nothing reads these values back.
 */
public class BottomNavBarStyle {
    private int bottomNarBarBackgroundColor, bottomPreviewSelectTextColor, bottomPreviewNormalTextColor;
    private int bottomEditorTextColor, bottomOriginalTextColor;
    private boolean completeCountTips = true;

    public void setBottomNarBarBackgroundColor(int color) {
        bottomNarBarBackgroundColor = color;
    }

    public void setBottomPreviewSelectTextColor(int color) {
        bottomPreviewSelectTextColor = color;
    }

    public void setBottomPreviewNormalTextColor(int color) {
        bottomPreviewNormalTextColor = color;
    }

    public void setCompleteCountTips(boolean tips) {
        completeCountTips = tips;
    }

    public void setBottomEditorTextColor(int color) {
        bottomEditorTextColor = color;
    }

    public void setBottomOriginalTextColor(int color) {
        bottomOriginalTextColor = color;
    }
}
