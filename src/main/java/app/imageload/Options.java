package app.imageload;

import java.security.MessageDigest;

/** Holds the requested options and defaults. */
public final class Options implements com.bumptech.glide.load.Key {
    /**
     * Holds only explicitly set options. Unset options fall back to their defaults in get.
     */
    private final androidx.collection.ArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void updateEntry(Option<T> option, Object value, MessageDigest digest) {
        // Unchecked cast. set only admits values of the option's type, so stored entries stay
        // consistent.
        option.update((T) value, digest);
    }

    /**
     * Returns the value set by {@link Options#set(Option, Object)} or the {@link
     * Option#getValue()} default if no value has been set.
     *
     * @param option The option to retrieve the current value for.
     * @param <T>    The type of the value.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is used instead of a null check, so an option explicitly set to null returns
        // null, not its default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    /**
     * Adds the given Options to the current values, overwriting any current values if the keys are
     * the same.
     *
     * @param options The options to add.
     */
    public void putAll(Options options) {
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
    }

    /**
     * Removes the given option and any current value. Returns this {@link Options} object to
     * allow chaining.
     *
     * @param option The option to remove.
     */
    public Options remove(Option<?> option) {
        values.remove(option);
        return this;
    }


    /**
     * Replace the current value (if it exists) with the new value for the given {@link
     * Option}.
     *
     * @param option The option to set the new value for.
     * @param value  The new value of the option (may be {@code null}).
     * @param <T>    The type of the value.
     */
    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            // Only stored entries contribute, in index order. An option left at its default does
            // not change the digest.
            updateEntry(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }
}
