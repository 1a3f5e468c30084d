/*
 * Singleton no-argument callback that dismisses the shared loading dialog. VideoChatActivity posts
 * it to the main thread from onCallEnded, so it runs there whichever thread reports the end.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import app.chat.LoadingDialogHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StopSoundAction extends Lambda<Unit> implements Function0<Unit> {

    public static final StopSoundAction INSTANCE = new StopSoundAction();

     StopSoundAction() {
        super(0);
    }

    public final void execute() {
        LoadingDialogHolder.instance.dismissDialog();
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
