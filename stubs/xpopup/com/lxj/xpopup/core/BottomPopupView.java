// Stand-in for XPopup 2.x BottomPopupView: the content layout along the bottom of the current activity.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        // Only sets the gravity; unlike XPopup's BottomPopupView, there is no drag-to-dismiss.
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
