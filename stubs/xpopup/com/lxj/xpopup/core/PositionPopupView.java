// Stand-in for XPopup 2.x PositionPopupView: the content layout at the top of the current activity.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        // Always top-centred here, whereas XPopup places it by the Builder's offsets.
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
}
