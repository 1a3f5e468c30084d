/*
 * Task with no arguments that calls start() on the presenter's current MediaPlayer and does
 * nothing if none is set. ChatPresenter.startPlaybackOnPrepared queues it through
 * AppUtilsKt.runOnMain, and it looks up the player when it runs.
 */
package chat2;

import kotlin.Unit;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class StartPlaybackTask extends Lambda implements Function0 {
    final ChatPresenter $presenter;

    StartPlaybackTask(ChatPresenter $presenter) {
        super(0);
        this.$presenter = $presenter;
    }

    public final void startPlayback() {
        MediaPlayer mediaPlayer = ChatPresenter.getPlayer($presenter);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }

    @Override
    public Object invoke() {
        startPlayback();
        return Unit.INSTANCE;
    }

}
