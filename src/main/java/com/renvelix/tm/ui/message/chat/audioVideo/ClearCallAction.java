package com.renvelix.tm.ui.message.chat.audioVideo;

import app.call.room.CallManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Bound to coverImage. Switches between the front and back camera, with no callback.
 */
final class ClearCallAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ClearCallAction INSTANCE = new ClearCallAction();

    ClearCallAction() {
        super(0);
    }

    public final void execute() {
        CallManager.INSTANCE.toggleCamera(null);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
