package bc;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Stands for kotlin.collections.MapsKt (R8-minified name); holds only the called members. */
public final class l0_2 {
    private l0_2() {
    }

    /** MapsKt.minus(map, key) */
    public static <K, V> Map<K, V> l(Map<? extends K, ? extends V> map, K key) {
        return MapsKt.minus(map, key);
    }
}
