// Stand-in for XPopup 2.x CenterPopupView: the content layout centred over the current activity.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
