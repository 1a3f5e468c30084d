/*
 * Singleton that decodes bitmaps from a file path for BitmapDecoder's sampled decode;
 * BitmapFactory returns null when the file cannot be decoded.
 */
package bitmapdecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class FileBitmapDecoder extends BitmapDecoder<String> {
    public static final FileBitmapDecoder INSTANCE = new FileBitmapDecoder();

    private FileBitmapDecoder() {
    }

    @Override
    public Bitmap decodeWithOptions(String path, BitmapFactory.Options ops) {
        return BitmapFactory.decodeFile(path, ops);
    }
}
