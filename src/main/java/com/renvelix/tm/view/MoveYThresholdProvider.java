/*
 * Lazily supplies the swipe distance, five dp converted to pixels for the given context, that
 * ToastNewMsgView's touch handler must exceed before it dismisses the toast.
 */
package com.renvelix.tm.view;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;

final class MoveYThresholdProvider extends Lambda<Float> implements Function0<Float> {
    final Context context;
        MoveYThresholdProvider(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Float invoke() {
            return (float) AppUtilsKt.dpToPx(context, 5);
        }
}
