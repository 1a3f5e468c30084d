/*
 * Gives Glide a target that receives a downloaded File. Both callbacks do nothing, so a subclass
 * overrides onResourceReady to use the file, while an instance used as it is only lets the
 * download complete.
 */
package imaging;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * A Glide target for a downloaded file: subclasses take the file in onResourceReady; clearing has
 * nothing to release.
 */
public class FileTarget extends CustomTarget<File> {
    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
