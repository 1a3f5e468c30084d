/*
 * Implements X3.f_2 by loading coverUrl into targetView through AppUtilsKt.loadImage; a null
 * targetView does nothing, and the other arguments are ignored.
 */
package com.renvelix.tm.base;

import android.app.Activity;
import android.widget.ImageView;

import app.ui2.AppUtilsKt;

public final class ImageLoaderImpl implements X3.f_2 {
    @Override
    public void k(Activity activityContext, String coverUrl, ImageView targetView, int bgColor, int placeholderResId) {
        if (targetView != null) {
            AppUtilsKt.loadImage(targetView, coverUrl, false);
        }
    }
}
