/*
 * Adapts a path callback to the list callback that compressList expects. When the compressed list
 * arrives, it starts a SingleCompressTask on an IO thread, which copies the first Uri to a new
 * file and reports that file's path.
 */
package com.renvelix.tm.internal;

import com.blankj.utilcode.util.ThreadUtils;

import kotlin.Unit;

import android.net.Uri;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

final class CompressPathCallback extends Lambda implements Function1 {
    final Function1<String, Unit> callback;

    CompressPathCallback(Function1<? super String, Unit> callback) {
        super(1);
        this.callback = (Function1<String, Unit>) callback;
    }

    public final void compressFirstImage(@NonNull List<? extends Uri> compressList) {
        ThreadUtils.executeByIo(
                new SingleCompressTask(compressList, callback));
    }

    @Override
    public Object invoke(Object obj) {
        compressFirstImage((List) obj);
        return Unit.INSTANCE;
    }
}
