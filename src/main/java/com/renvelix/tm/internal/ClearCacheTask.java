/*
 * Deletes the crop and compress cache folders on an IO thread when
 * ImageCacheDirs.scheduleCacheClear starts it. The boolean only tells whether the deletion code
 * threw, and the empty onSuccess and onFail mean no caller sees it.
 */
package com.renvelix.tm.internal;

import com.blankj.utilcode.util.ThreadUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public final class ClearCacheTask extends ThreadUtils.SimpleTask<Boolean> {
    ClearCacheTask() {
        super();
    }

    @Override
    public void onFail(Throwable throwable) {
    }

    @Override
    public Boolean doInBackground() {
        try {
            ImageCacheDirs imageCacheDirs = ImageCacheDirs.INSTANCE;
            File cropDir = imageCacheDirs.getCropDir();
            // getCropDir creates the folder if it is absent, so in that case a new empty folder is
            // deleted. It returns null when the folder cannot be made.
            if (cropDir != null) {
                FileUtils.delete(cropDir);
            }
            File compressDir = imageCacheDirs.getCompressDir();
            if (compressDir != null) {
                FileUtils.delete(compressDir);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onSuccess(Boolean result) {
    }
}
