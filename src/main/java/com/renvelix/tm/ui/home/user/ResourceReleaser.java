/*
 * Wraps the audio player's stop call as a no-argument function returning `Unit`, so
 * `UserActivity.onDestroy` can pass the shared `INSTANCE` to a guarded runner.
 */
package com.renvelix.tm.ui.home.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.chat.AudioPlayer;

final class ResourceReleaser extends Lambda<Unit> implements Function0<Unit> {
    public static final ResourceReleaser INSTANCE = new ResourceReleaser();

    ResourceReleaser() {
        super(0);
    }

    @Override
    public Unit invoke() {
        release();
        return Unit.INSTANCE;
    }

    public final void release() {
        AudioPlayer.INSTANCE.stop();
    }
}
