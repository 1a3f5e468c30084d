package app.imageload;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A transformation that applies other {@link Transformation}s in the order they are provided in the
 * constructor, passing the result of each {@link Transformation} to the next one and finally
 * returning the last result. Intermediate results are recycled.
 *
 * @param <T> The type of data underlying this resource.
 */
public class TransformationChain<T> implements Transformation<T> {
    private final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public TransformationChain(Transformation<T>... transformations) {
        // A chain must hold at least one transformation, so transform never returns its input
        // without running one.
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransformationChain) {
            TransformationChain<?> other = (TransformationChain<?>) o;
            // Equality follows the ordered list, so the same transformations in another order are
            // not equal.
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {

        Resource<T> previous = resource;

        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Only intermediates are recycled: never the caller's resource, and never one that a
            // transformation returned unchanged.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        return previous;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Keys are written in chain order, so reordering the chain changes the cache key.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
