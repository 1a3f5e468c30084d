package app.imageload;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

/**
 * An interface for transforming resources. Implementations also contribute to the disk cache key
 * through {@code updateDiskCacheKey}.
 *
 * @param <T> The type of data held by the resources this transformation receives and returns.
 */
public interface Transformation<T> extends com.bumptech.glide.load.Key {
    /**
     * Transform the given resource.
     *
     * @param context   The {@link Context} to use.
     * @param resource  The resource to transform.
     * @param outWidth  The ideal width of the transformed resource.
     * @param outHeight The ideal height of the transformed resource.
     * @return The transformed resource.
     */
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
