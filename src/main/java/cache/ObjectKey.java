/*
 * Wraps one object as a key. Equality and hash follow the wrapped object's equals and hashCode,
 * and the digest input is the bytes of its toString.
 */
package cache;

import f7.k_2;

import app.resource.f_2;

import java.security.MessageDigest;

public final class ObjectKey implements f_2 {

    private final Object key;

    public ObjectKey(Object obj) {
        this.key = k_2.e(obj);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Objects with the same toString produce the same digest bytes even when their equals
        // tells them apart.
        messageDigest.update(this.key.toString().getBytes(f_2.a));
    }

    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.key.equals(((ObjectKey) obj).key);
        }
        return false;
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "ObjectKey{object=" + this.key + '}';
    }
}
