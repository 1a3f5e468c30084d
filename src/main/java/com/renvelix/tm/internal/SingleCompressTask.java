/*
 * Copies the first Uri of a list into the image cache folder under a timestamped name and reports
 * the new file's absolute path. An empty list makes doInBackground return null, which onSuccess
 * turns into an empty string. onFail also sends an empty string.
 */
package com.renvelix.tm.internal;

import com.blankj.utilcode.util.ThreadUtils;

import kotlin.Unit;

import android.net.Uri;

import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.List;

public final class SingleCompressTask extends ThreadUtils.SimpleTask<String> {
    final Function1<String, Unit> callback;
    final List<Uri> uris;

    SingleCompressTask(List<? extends Uri> list,
                       Function1<? super String, Unit> callback) {
        super();
        this.uris = (List<Uri>) list;
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public void onFail(Throwable throwable) {
        callback.invoke("");
    }

    @Override
    public String doInBackground() {
        String path = null;
        try {
            if (!uris.isEmpty()) {
                long currentTimeMillis = System.currentTimeMillis();
                // If getImageDir returns null, File resolves the name without a parent folder.
                File imageFile = new File(ImageCacheDirs.INSTANCE.getImageDir(), "im_" + currentTimeMillis + ".jpg");
                ImageCompressor imageCompressor = ImageCompressor.INSTANCE;
                // The path is set whether or not copyUri reports success.
                ImageCompressor.copyUri(imageCompressor, uris.get(0), imageFile);
                path = imageFile.getAbsolutePath();
            }
        } catch (Exception e) {
        }
        return path;
    }

    @Override
    public void onSuccess(String path) {
        if (path != null) {
            // Logs the path one character per line before passing it on.
            int i = 0;
            int length = path.length();
            while (i < length) {
                char charAt = path.charAt(i);
                i++;
                AppUtilsKt.logDebug(this, "im图片压缩结果：" + charAt);
            }
        }
        callback.invoke(path == null ? "" : path);
    }
}
