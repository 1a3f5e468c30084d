/*
 * Kotlin no-argument callback given to the avatar bottom sheet. When invoked, it asks its
 * RegisterActivity for one cropped image under the request code that onUrisSelected checks.
 */
package com.renvelix.tm.ui.entry.register;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class GalleryPickAction extends Lambda implements Function0 {
    final RegisterActivity activity;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        activity.requestSingleImageCrop(126456, true);
    }

    GalleryPickAction(RegisterActivity activity) {
        super(0);
        this.activity = activity;
    }
}
