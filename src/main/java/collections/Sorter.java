package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt (renamed in the decompiled code); holds only the called members. */
public final class Sorter {
    private Sorter() {
    }

    /** CollectionsKt.listOf(elements) */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.emptyList() */
    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }
}
