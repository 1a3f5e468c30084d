/*
 * Singleton no-argument callback bound to the cover texture. Only while CallManager reports
 * CALLING does it ask the manager to swap the call views; in any other state a tap does nothing.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import app.call.room.CallManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CancelCallAction extends Lambda<Unit> implements Function0<Unit> {

    public static final CancelCallAction INSTANCE = new CancelCallAction();

     CancelCallAction() {
        super(0);
    }

    public final void execute() {
        if ( CallManager.INSTANCE.getState()== CallManager.CallState.CALLING) {
            CallManager.INSTANCE.swapViews();
        }
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
