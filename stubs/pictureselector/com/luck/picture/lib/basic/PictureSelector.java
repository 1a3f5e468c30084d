// Stand-in for PictureSelector 3 (com.luck.picture.lib.basic.PictureSelector): not served here. create(...).openGallery
// starts a selection whose forResult opens the system's picker.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        if (!(context instanceof Activity)) throw new IllegalArgumentException("PictureSelector needs an Activity");
        return new PictureSelector((Activity) context);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(activity, selectMimeType);
    }
}
