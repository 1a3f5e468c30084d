/*
 * Handles the single-item result of openGalleryPicker: a video goes straight to onVideoSelected
 * with its real path, duration in whole seconds and thumbnail path, while an image is parsed to a
 * Uri, compressed by ImageCompressor and delivered as a path to onImageSelected.
 */
package com.renvelix.tm.base;

import android.net.Uri;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renvelix.tm.internal.ImageCacheDirs;
import com.renvelix.tm.internal.ImageCompressor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.text.StringsKt;

import toast.ToastUtils2;

public final class GalleryResultListener implements OnResultCallbackListener {
    final BasePictureSelectorActivity activity;

    GalleryResultListener(BasePictureSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() { }

    @Override
    public void onResult(ArrayList list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first item is used; the picker that creates this listener allows one selection.
        Object localMedia = list.get(0);

        LocalMedia lm = (LocalMedia) localMedia;
        String mimeType = lm.getMimeType();
        if (mimeType == null) {
            mimeType = "";
        }
        if (PictureMimeType.isHasVideo(mimeType)) {
            activity.onVideoSelected(lm.getRealPath(), (int)(lm.getDuration()/1000), lm.getVideoThumbnailPath());
        } else {
            Uri uri = ImageCacheDirs.INSTANCE.parseUri(lm.getPath());
            // A blank compressed path, empty or whitespace only, counts as failure and shows a
            // toast instead of calling the hook.
            ImageCompressor.INSTANCE.compressPath(uri, (finalPath) -> {
                if (!StringsKt.isBlank(finalPath)) {
                    activity.onImageSelected(finalPath);
                } else {
                    ToastUtils2.showToast(this, "图片异常，请选择其他图片", Toast.LENGTH_LONG);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
