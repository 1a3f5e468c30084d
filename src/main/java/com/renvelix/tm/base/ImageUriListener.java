/*
 * Turns a picker result into image Uris: it logs each item, keeps those whose MIME type isHasImage
 * accepts, maps their paths through parseUri and invokes callback once with the list. A null
 * result invokes nothing, but an empty result or one holding only videos still invokes callback
 * with an empty list.
 */
package com.renvelix.tm.base;

import static app.ui2.AppUtilsKt.logDebug;

import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renvelix.tm.internal.ImageCacheDirs;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ImageUriListener implements OnResultCallbackListener<LocalMedia> {
    final Function1<List<? extends Uri>, Unit> callback;

    ImageUriListener(Function1<? super List<? extends Uri>, Unit> callback) {
        // The cast through raw Function1 drops the ? super wildcard so the field can be invoked
        // directly with a List of Uri.
        this.callback = (Function1<List<? extends Uri>, Unit>)(Function1)callback;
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

        Function1<List<? extends Uri>, Unit> listCallback = callback;

        // 过滤图片并转换为Uri
        ArrayList<LocalMedia> imageList = new ArrayList<>();
        int size = result.size();
        int i = 0;
        while (i < size) {
            LocalMedia media = result.get(i++);
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                imageList.add(media);
            }
        }

        // collectionSizeOrDefault returns the list's own size, so capacity matches the image
        // count, e.g. 3 images give capacity 3; the 10 applies only to non-collections.
        List<Uri> uriList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageList, 10));
        for (LocalMedia media : imageList) {
            Uri uri = ImageCacheDirs.INSTANCE.parseUri(media.getPath());
            uriList.add(uri);
        }
        listCallback.invoke(uriList);
    }

    @Override
    public void onCancel() {
    }
}
