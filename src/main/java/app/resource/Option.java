/*
 * A named option whose identity is only its key string. equals and hashCode ignore the default and
 * the updater, so two Options with the same key are equal and collide as map keys. The memory
 * factories get a shared no-op updater, so those options add nothing to a digest. The disk factory
 * takes a caller-supplied updater, which receives the encoded key bytes, the value and the
 * MessageDigest. The key bytes are encoded lazily with Key.CHARSET and cached.
 */
package app.resource;

import app.util.Decoder;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * One shared instance is cast to every T in emptyUpdater; this works because it ignores all of
     * its arguments.
     */
    private static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily by getKeyBytes. Threads that race may each encode the key, but they produce
     * equal arrays.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final T defaultValue;
    private final Updater<T> updater;

    public interface Updater<T> {
        void update(byte[] bArr, T t, MessageDigest messageDigest);
    }

    public static <T> Option<T> memory(String key) {
        return new Option(key, null, emptyUpdater());
    }

    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option(key, defaultValue, emptyUpdater());
    }

    public static <T> Option<T> disk(String key, T defaultValue, Updater<T> updater) {
        return new Option(key, defaultValue, updater);
    }

    private static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) NO_OP_UPDATER;
    }

    private Option(String key, T defaultValue, Updater<T> updater) {
        // The key must pass Decoder.checkNotEmpty and the updater must be non-null; the memory
        // factories supply NO_OP_UPDATER.
        this.key = Decoder.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = (Updater) Decoder.checkNotNull(updater);
    }

    public T getDefaultValue() {
        return this.defaultValue;
    }

    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    public void updateDigest(T value, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            return this.key.equals(((Option) o).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }
}
