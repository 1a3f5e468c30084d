package app.imageload;

import java.security.MessageDigest;

/**
 * An immutable key class for storing non-standard arguments used to adjust or tweak cached
 * resources.
 *
 * @param <T> The type of the data accepted by this option.
 */
public final class Option<T> {

    /**
     * Shared no-op updater. Options built with it add nothing to disk cache keys when updated.
     */
    private static final KeyUpdater<Object> EMPTY_UPDATER = new KeyUpdater<Object>() {
        @Override
        public void updateKey(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    private final String key;
    private final T value;
    private final KeyUpdater<T> updater;

    /**
     * Computed on first use. Volatile makes the written array visible to other threads, and a race
     * only recomputes the same bytes.
     */
    private volatile byte[] keyBytes;

    private Option(String key, T value, KeyUpdater<T> updater) {
        this.key = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
    }

    /**
     * Returns an {@link Option} with a constant identifier key, a defined default value, and a
     * {@link KeyUpdater} that can be used to invalidate disk cached resources.
     *
     * @param key A string uniquely identifying this {@link Option}.
     * @param <T> The type of the value used to update {@link MessageDigest}s used as part of
     *            {@link CacheKey}s.
     */
    public static <T> Option<T> of(String key, T defaultValue, KeyUpdater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    private static <T> KeyUpdater<T> emptyUpdater() {
        // Unchecked cast. It cannot fail at use because the no-op updater never reads the value.
        return (KeyUpdater<T>) EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(com.bumptech.glide.load.Key.CHARSET);
        }
        return keyBytes;
    }

    /**
     * Returns an {@link Option} with a constant identifier key, a {@code null} default value, and
     * a no-op {@link KeyUpdater} that does not invalidate disk cache resources.
     *
     * @param key A string uniquely identifying this {@link Option}.
     * @param <T> The type of the value used to update {@link MessageDigest}s used as part of
     *            {@link CacheKey}s.
     */
    public static <T> Option<T> keyOnly(String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    /**
     * Returns an {@link Option} with a constant identifier key, the given value, and a no-op {@link
     * KeyUpdater} that does not invalidate disk cached resources.
     *
     * @param key A string uniquely identifying this {@link Option}.
     * @param <T> The type of the value used to update {@link MessageDigest}s used as part of
     *            {@link CacheKey}s.
     */
    public static <T> Option<T> withValue(String key, T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }

    /**
     * Returns the provided defaultValue or {@code null} provided in the static factory method used
     * to create this {@link Option}.
     */
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key decides equality and hash. Options with the same key but different
            // defaults or updaters are interchangeable as map keys.
            return key.equals(other.key);
        }
        return false;
    }

    public void update(T value, MessageDigest messageDigest) {
        // The updater sees the value passed here, not the stored default, along with the encoded
        // key bytes.
        updater.updateKey(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * An interface used to update given {@link MessageDigest}s with any modifications to the
     * object's value.
     *
     * @param <T> The type of the value used to update the {@link MessageDigest}.
     */
    public interface KeyUpdater<T> {
        /**
         * Update the MessageDigest with the new value.
         *
         * @param keyBytes      The pre-computed bytes representation of the Option's unique
         *                      key.
         * @param value         The value to apply.
         * @param messageDigest The MessageDigest to update.
         */
        void updateKey(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
