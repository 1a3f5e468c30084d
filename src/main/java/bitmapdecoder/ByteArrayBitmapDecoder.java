/*
 * Singleton that decodes bitmaps from an in-memory byte array for BitmapDecoder's sampled decode,
 * always reading the whole array from offset 0.
 */
package bitmapdecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ByteArrayBitmapDecoder extends BitmapDecoder<byte[]> {
    public static final ByteArrayBitmapDecoder INSTANCE = new ByteArrayBitmapDecoder();

    private ByteArrayBitmapDecoder() {
    }

    @Override
    public Bitmap decodeWithOptions(byte[] data, BitmapFactory.Options ops) {
        return BitmapFactory.decodeByteArray(data, 0, data.length, ops);
    }
}
