package bc;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Stands for kotlin.collections.ArraysKt (R8-minified name); holds only the called members. */
public final class n_2 {
    private n_2() {
    }

    /** ArraysKt.toList(int[]) */
    public static List<Integer> v0(int[] array) {
        return ArraysKt.toList(array);
    }

    /** ArraysKt.toList(T[]) */
    public static <T> List<T> x0(T[] array) {
        return ArraysKt.toList(array);
    }
}
