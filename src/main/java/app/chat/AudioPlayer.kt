/*
 * Holds one MediaPlayer and the view it plays for. play always stops the previous playback first.
 * stop releases the player, resets the view and clears both fields.
 */
package app.chat

import android.media.MediaPlayer
import app.json.ApiClient
import com.renvelix.tm.view.audio.BaseAudioView

/**
 * Plays the audio of one audio view at a time. Tapping the playing view again stops it; a view that
 * leaves the window stops its own playback. A local recording plays from its file, an uploaded one
 * from the server's media store under its key.
 */
object AudioPlayer {
    private var player: MediaPlayer? = null
    private var current: BaseAudioView<*>? = null

    @JvmOverloads
    fun play(view: BaseAudioView<*>, local: Boolean = false) {
        // Read before stop clears it, so a second tap on the playing view ends in silence instead
        // of restarting.
        val playing = current
        stop()
        if (playing === view) return
        // A view without a path plays nothing, but the old playback has still been stopped.
        val path = view.path ?: return
        val source = if (local) path else ApiClient.mediaUrl(path)
        current = view
        // Stops only if this view is still current, so a detach of an older view leaves a newer
        // playback running.
        view.setViewDetached { if (current === view) stop() }
        player = MediaPlayer().apply {
            setOnPreparedListener { start(); view.startPlayback() }
            setOnCompletionListener { this@AudioPlayer.stop() }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            setOnErrorListener { _, _, _ -> this@AudioPlayer.stop(); true }
            try {
                setDataSource(source)
                prepareAsync()
            } catch (e: Exception) {
                this@AudioPlayer.stop()
            }
        }
    }

    fun stop() {
        player?.release()
        player = null
        current?.stopPlayback()
        current = null
    }
}
