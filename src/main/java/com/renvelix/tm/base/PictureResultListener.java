/*
 * Logs every picked item, printing null for null entries, and forwards the result to callback only
 * when it is non-null and non-empty.
 */
package com.renvelix.tm.base;

import static app.ui2.AppUtilsKt.logDebug;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
    final Function1<List<? extends LocalMedia>, Unit> callback;

    PictureResultListener(Function1<? super List<? extends LocalMedia>, Unit> callback) {
        this.callback = (Function1<List<? extends LocalMedia>, Unit>)(Function1)callback;
    }


    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null) {
            for (Object mediao : result) {
                LocalMedia media = (LocalMedia) mediao;
                logDebug(this, "选择发动态图片结果：path=" + (media != null ? media.getPath() : null) + ", realPath=" + (media != null ? media.getRealPath() : null));
            }
        }
        if (!(result == null || result.isEmpty())) {
            // toList hands the callback a separate read-only list rather than the picker's
            // ArrayList; a single pick becomes a one-element list.
            callback.invoke(CollectionsKt.toList((Iterable) result));
        }
    }


    @Override
    public void onCancel() {
    }
}
