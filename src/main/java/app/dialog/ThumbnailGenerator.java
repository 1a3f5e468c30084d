/*
 * Makes a cover for a picked video. MediaMetadataRetriever reads the frame at time 0, the frame is
 * written as a quality-80 JPEG into the app cache, and its absolute path goes back through the
 * callback. Any failure while reading or writing leaves the cover null instead of throwing.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Makes a video's cover: its first frame as a JPEG in the cache folder. The callback gets the video
 * path and the cover's path, or null for the cover when no frame can be read.
 */
public final class ThumbnailGenerator implements OnVideoThumbnailEventListener {

    @Override
    public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call) {
        String cover = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(videoPath);
            // A value with no scheme, or with the file scheme, is opened as a plain path; content
            // and other URIs are opened through the context.
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                // The name carries the current time, so covers from different calls do not
                // overwrite each other.
                File file = new File(context.getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                cover = file.getAbsolutePath();
            }
        } catch (Exception ignored) {
        } finally {
            try {
                // Release runs even after a failure, and its own exceptions are swallowed, so the
                // callback below is always reached.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (call != null) {
            call.onCallback(videoPath, cover);
        }
    }
}
