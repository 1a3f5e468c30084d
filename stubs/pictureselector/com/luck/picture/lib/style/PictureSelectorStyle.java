// Stand-in for PictureSelector 3 PictureSelectorStyle: holds the title bar, bottom bar and list styles.
package com.luck.picture.lib.style;

/**
 * Has no getters, unlike the library's class.
 */
public class PictureSelectorStyle {
    private TitleBarStyle titleBarStyle;
    private BottomNavBarStyle bottomBarStyle;
    private SelectMainStyle selectMainStyle;

    public void setTitleBarStyle(TitleBarStyle style) {
        titleBarStyle = style;
    }

    public void setBottomBarStyle(BottomNavBarStyle style) {
        bottomBarStyle = style;
    }

    public void setSelectMainStyle(SelectMainStyle style) {
        selectMainStyle = style;
    }
}
