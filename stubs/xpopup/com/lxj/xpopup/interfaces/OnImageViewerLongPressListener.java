// Stand-in for XPopup 2.x OnImageViewerLongPressListener: a long press on an image of the viewer.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}
