/*
 * Returns its argument unchanged, and throws NullPointerException from getClass when the argument
 * is null.
 */
package checks;

public final class Preconditions {
    public static <T> T checkNotNull(T t) {
        t.getClass();
        return t;
    }
}
