// Stand-in for XPopup 2.x PopupInfo: the options the Builder gives a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
}
