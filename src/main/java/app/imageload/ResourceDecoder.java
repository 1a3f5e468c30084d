package app.imageload;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources of one type into resources of another type.
 *
 * @param <T> The type of the original, undecoded resource.
 * @param <Z> The type of decoded data that will be returned.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Returns {@code true} if this {@link ResourceDecoder} can decode the resource.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Decodes the given source into a resource of the given width and height.
     */
    Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
