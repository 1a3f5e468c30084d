/*
 * Click callback for the image viewer. When invoked, it closes the activity that hosts the given
 * ImageFragment, and does nothing if the fragment is no longer attached to an activity.
 */
package com.renvelix.tm.ui.home.user;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishAction extends Lambda implements Function0 {
    final ImageFragment fragment;


    FinishAction(ImageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    public final void execute() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }


}
