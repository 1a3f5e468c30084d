/*
 * Copies each image Uri into the compress cache folder and compresses the copy in place on an IO
 * thread, then hands the resulting list to the callback. The output keeps the input order and
 * length. An image whose copy or compression fails keeps its original Uri. If the loop as a whole
 * fails, doInBackground returns null and onSuccess falls back to the input list. So the callback
 * receives a list on the success, null-result and failure paths alike.
 */
package com.renvelix.tm.internal;

import com.blankj.utilcode.util.ThreadUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.net.Uri;

import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompressListTask extends ThreadUtils.SimpleTask<List<? extends Uri>> {
    /**
     * Invoked exactly once per run, from either onSuccess or onFail.
     */
    final Function1<List<? extends Uri>, Unit> callback;
    final List<Uri> uris;

    CompressListTask(List<? extends Uri> list, Function1<? super List<? extends Uri>, Unit> compressListCallback) {
        super();
        this.uris = (List<Uri>) list;
        this.callback = (Function1<List<? extends Uri>, Unit>) compressListCallback;
    }

    @Override
    public void onFail(Throwable t) {
        AppUtilsKt.logDebug(this, "------------COMPRESS FAILED------------");
        callback.invoke(uris);
    }

    @Override
    public List<Uri> doInBackground() {
        AppUtilsKt.logDebug(this, "------------COMPRESS START------------");
        try {
            File compressDir = ImageCacheDirs.INSTANCE.getCompressDir();
            // Taken once per batch, while the index suffix keeps names apart within it: a
            // two-image list gives T_0.jpg and T_1.jpg.
            long currentTimeMillis = System.currentTimeMillis();
            int index = 0;
            List arrayList = new ArrayList();
            Iterator it = uris.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // A negative index here can only mean int overflow of the counter.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Uri imageUri = (Uri) next;
                AppUtilsKt.logDebug(this, "***" + index + " start: " + imageUri + "***");
                try {
                    File dstFile = new File(compressDir, currentTimeMillis + "_" + index + ".jpg");
                    if (!ImageCompressor.copyUri(ImageCompressor.INSTANCE, imageUri, dstFile)) {
                        AppUtilsKt.logDebug(this, "copy failed：" + dstFile.getAbsolutePath());
                    } else {
                        Uri compressedUri = ImageCompressor.compressFile(ImageCompressor.INSTANCE, dstFile);
                        if (compressedUri == null) {
                            AppUtilsKt.logDebug(this, "compressedUri = null");
                        } else {
                            // The Uri is only replaced on success; otherwise the source Uri is the
                            // one added below.
                            imageUri = compressedUri;
                        }
                    }
                } catch (Exception e) {
                    AppUtilsKt.logDebug(this, "压缩" + index + "出现异常：" + e.getMessage());
                }
                arrayList.add(imageUri);
                AppUtilsKt.logDebug(this, "***" + index + " end***");
                index = nextIndex;
            }
            return (List<Uri>) arrayList;
        } catch (Exception e) {
            AppUtilsKt.logDebug(this, "压缩出现异常：" + e.getMessage());
            return (List<Uri>) null;
        }
    }

    @Override
    public void onSuccess(List<? extends Uri> imageUris) {
        if (imageUris != null) {
            Iterator it = imageUris.iterator();
            while (it.hasNext()) {
                AppUtilsKt.logDebug(this, "压缩结果：" + ((Uri) it.next()));
            }
        }
        AppUtilsKt.logDebug(this, "------------COMPRESS SUCCESS------------");
        callback.invoke(imageUris == null ? uris : imageUris);
    }
}
