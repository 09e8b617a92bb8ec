/*
 * A map from Option to value that is itself a Key. updateDigest hands each entry, in the map's
 * index order, to its option's updater, so only options with a real updater change the digest. get
 * returns an explicitly stored value, even null, and falls back to the option's default only when
 * the option is absent. put returns this so calls can be chained, and putAll lets the other
 * Options' values replace existing ones. Equality and hashing delegate to the backing map.
 */
package app.resource;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import app.util.ValueArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    private final ArrayMap<Option<?>, Object> values = new ValueArrayMap<>();

    /**
     * Captures the option's type parameter so the stored Object can be cast to T for updateDigest.
     */
    private static <T> void updateOption(Option<T> option, Object value, MessageDigest messageDigest) {
        option.updateDigest((T) value, messageDigest);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            updateOption((Option) this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        if (this.values.containsKey(option)) {
            return (T) this.values.get(option);
        }
        return option.getDefaultValue();
    }

    public void putAll(Options other) {
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    public <T> Options put(Option<T> option, T value) {
        this.values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
