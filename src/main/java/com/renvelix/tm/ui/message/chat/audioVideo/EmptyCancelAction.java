/*
 * Stateless singleton callback that dismisses the shared loading dialog;
 * AudioChatActivity.onCallEnded posts it to the main thread.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.chat.LoadingDialogHolder;

final class EmptyCancelAction extends Lambda implements Function0 {
    public static final EmptyCancelAction instance = new EmptyCancelAction();

    public final void run() {
        LoadingDialogHolder.instance.dismissDialog();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    EmptyCancelAction() {
        super(0);
    }
}
