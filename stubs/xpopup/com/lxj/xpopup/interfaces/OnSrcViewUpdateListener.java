// Stand-in for XPopup 2.x OnSrcViewUpdateListener: told the page the image viewer shows, so the caller can hand it the
// matching source view.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
