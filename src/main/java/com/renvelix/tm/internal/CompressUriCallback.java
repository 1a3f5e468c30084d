/*
 * Adapts a single-Uri callback to the list callback of compressList by passing on the first Uri of
 * the result. An empty list yields Uri.EMPTY, so the callback is invoked once per list either way.
 */
package com.renvelix.tm.internal;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.net.Uri;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

final class CompressUriCallback extends Lambda implements Function1 {
    final Function1<Uri, Unit> callback;

    CompressUriCallback(Function1<? super Uri, Unit> callback) {
        super(1);
        this.callback = (Function1<Uri, Unit>) callback;
    }

    public final void handleFirstUri(@NonNull List<? extends Uri> it) {
        Unit unit = null;
        Uri uri = CollectionsKt.firstOrNull(it);
        if (uri != null) {
            callback.invoke(uri);
            unit = Unit.INSTANCE;
        }
        // unit is still null only when firstOrNull found no element or the first element was null.
        if (unit == null) {
            Function1<Uri, Unit> target = callback;
            Uri emptyUri = Uri.EMPTY;
            target.invoke(emptyUri);
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleFirstUri((List<? extends Uri>) obj);
        return Unit.INSTANCE;
    }
}
