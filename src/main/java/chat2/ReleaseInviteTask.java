/*
 * Task with no arguments that stops ringtone playback for a ChatPresenter through its static
 * accessors: it clears the icon's animation, nulls the view and animation, then releases the
 * player and nulls it. ChatPresenter.onPlayerError queues it through AppUtilsKt.runOnMain, and it
 * reads the fields when it runs.
 */
package chat2;

import kotlin.Unit;

import android.media.MediaPlayer;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ReleaseInviteTask extends Lambda implements Function0 {
    final ChatPresenter $presenter;

    ReleaseInviteTask(ChatPresenter $presenter) {
        super(0);
        this.$presenter = $presenter;
    }

    public final void resetPlayer() {
        View view = ChatPresenter.getImageView($presenter);
        if (view != null) {
            view.clearAnimation();
        }

        ChatPresenter.setImageView($presenter, null);
        ChatPresenter.setAnimation($presenter, null);
        MediaPlayer mediaPlayer = ChatPresenter.getPlayer($presenter);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        ChatPresenter.setPlayer($presenter, null);
    }

    @Override
    public Object invoke() {
        resetPlayer();
        return Unit.INSTANCE;
    }

}
