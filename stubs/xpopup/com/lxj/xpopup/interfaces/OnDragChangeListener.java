// Stand-in for XPopup 2.x OnDragChangeListener: the image viewer being dragged down and let go.
package com.lxj.xpopup.interfaces;

public interface OnDragChangeListener {
    void onRelease();

    void onDragChange(int dy, float scale, float fraction);
}
