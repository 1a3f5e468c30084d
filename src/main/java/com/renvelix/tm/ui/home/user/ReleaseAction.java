/*
 * Stateless callback that releases every player held by GSYVideoManager. A single shared instance
 * is reused by VideoFragment when its view is torn down.
 */
package com.renvelix.tm.ui.home.user;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReleaseAction extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final ReleaseAction instance = new ReleaseAction();

    ReleaseAction() {
        super(0);
    }


    public final void execute() {

        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }


}
