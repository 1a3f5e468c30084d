/*
 * Callback run from ImageFragment's Glide download when the file is ready. It passes the file and
 * fragment to ImageFragment.showImage, which sets up the zoomable view.
 */
package com.renvelix.tm.ui.home.user;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowImageAction extends Lambda implements Function0 {
    final File file;
    final ImageFragment fragment;


    ShowImageAction(ImageFragment fragment, File file) {
        super(0);
        this.fragment = fragment;
        this.file = file;
    }


    public final void execute() {
        ImageFragment.showImage(fragment, file);
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }


}
