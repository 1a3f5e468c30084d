// Stand-in for XPopup 2.x FullScreenPopupView: the content layout fills the current activity.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.FILL;
    }

    @Override
    protected int getShadowColor() {
        return 0;
    }

}
