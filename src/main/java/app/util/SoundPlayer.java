/*
 * Plays one sound resource at a time through a single shared MediaPlayer. It reports through an
 * optional callback whether playback ended on its own (true) or was stopped or failed (false).
 * play releases any current player before creating the next, so starting a sound cuts off the
 * previous one. Completion and stop both release the player and then invoke the stored callback.
 * Callers share one instance, obtained from Companion.getInstance or instance().
 */
package app.util;

import kotlin.Unit;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resid.StyleResIds;

public final class SoundPlayer {
    public static final Companion Companion = new Companion(null);
    private MediaPlayer player;
    /**
     * Callback for the sound now playing; play overwrites it before releasing the old player, so
     * the callback of a replaced sound is not called.
     */
    private Function1<? super Boolean, Unit> onFinished;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final SoundPlayer getInstance() {
            return Holder.INSTANCE.getInstance();
        }
    }

    private static final class Holder {
        public static final Holder INSTANCE = new Holder();
        /**
         * Built when Holder is first loaded, which happens on the first getInstance call.
         */
        private static final SoundPlayer sharedPlayer = new SoundPlayer(null);

        public final SoundPlayer getInstance() {
            return sharedPlayer;
        }
    }

    /** The shared player, as Companion.getInstance gives it. */
    public static SoundPlayer instance() {
        return Holder.INSTANCE.getInstance();
    }

    public SoundPlayer(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private SoundPlayer() {
    }

    public final void play(Context context, int resId, boolean loop, Function1<? super Boolean, Unit> completion) {
        Intrinsics.checkNotNullParameter(context, "context");
        Log.d("ZENDEBUG", "***提示音开启***");
        this.onFinished = completion;
        try {
            release();
            this.player = MediaPlayer.create(context, resId);
            MediaPlayer mediaPlayer = this.player;
            // MediaPlayer.create returns null when it cannot prepare the resource; then nothing
            // plays and the callback is not called.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer player) {
                        SoundPlayer.onPlaybackCompleted(SoundPlayer.this, player);
                    }
                });
            }
            MediaPlayer mediaPlayer2 = this.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setLooping(loop);
            }
            MediaPlayer mediaPlayer3 = this.player;
            if (mediaPlayer3 != null) {
                mediaPlayer3.start();
            }
        } catch (Exception unused) {
            release();
            notifyResult(false);
        }
    }

    /**
     * Default-argument bridge: bit 4 of the mask resets loop to false and bit 8 resets completion
     * to null, so a mask of 8 keeps the given loop value.
     */
    public static void play$default(SoundPlayer soundPlayer, Context context, int i, boolean z, Function1 function1, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = false;
        }
        if ((i2 & 8) != 0) {
            function1 = null;
        }
        soundPlayer.play(context, i, z, function1);
    }

    private static final void onPlaybackCompleted(SoundPlayer this$0, MediaPlayer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.release();
        this$0.notifyResult(true);
    }

    public final void playNotificationSound(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The sound loops, so it runs until stop is called rather than ending through
        // onPlaybackCompleted.
        play$default(this, context, StyleResIds.defaultStyle, true, null, 8, null);
    }

    public final void stop() {
        Log.d("ZENDEBUG", "***提示音关闭***");
        try {
            release();
            notifyResult(false);
            // The callback is told false first and then dropped, so a later notify cannot invoke
            // it again.
            this.onFinished = null;
        } catch (Exception unused) {
        }
    }

    private final void release() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.player = null;
    }

    private final void notifyResult(boolean finished) {
        Function1<? super Boolean, Unit> function1 = this.onFinished;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(finished));
        }
        this.player = null;
    }
}
