/*
 * FrameLayout subclass that has only a protected context constructor and adds no behavior.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.widget.FrameLayout;

public final class UserBaseInfoView extends FrameLayout {
    protected UserBaseInfoView(Context context) {
        super(context);
    }
}
