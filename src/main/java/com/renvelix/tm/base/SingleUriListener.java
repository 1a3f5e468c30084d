/*
 * Reports one picked image: after logging every item, it converts the first item's path to a Uri
 * through parseUri and invokes callback with it.
 */
package com.renvelix.tm.base;

import static app.ui2.AppUtilsKt.logDebug;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renvelix.tm.internal.ImageCacheDirs;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SingleUriListener implements OnResultCallbackListener<LocalMedia> {
    final Function1<Uri, Unit> callback;

    SingleUriListener(Function1<? super Uri, Unit> callback) {
        this.callback = (Function1<Uri, Unit>)(Function1)callback;
    }


    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null) {
            for (LocalMedia media : result) {
                logDebug(this, "选择图片结果：path=" + media.getPath() + ", realPath=" + media.getRealPath());
            }
        }

        if (result == null) {
            return;
        }

        // firstOrNull yields null for an empty result, so nothing is reported then; any items
        // after the first are ignored.
        LocalMedia firstMedia = CollectionsKt.firstOrNull(result);
        if (firstMedia != null) {
            Uri uri = ImageCacheDirs.INSTANCE.parseUri(firstMedia.getPath());
            callback.invoke(uri);
        }
    }

    @Override
    public void onCancel() {
    }
}
