package bc;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt (R8-minified name); holds only the called members. */
public final class u_2 {
    private u_2() {
    }

    /** CollectionsKt.firstOrNull(list) */
    public static <T> T W(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.build(builder) */
    public static <E> List<E> a(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    /** CollectionsKt.createListBuilder() */
    public static <E> List<E> c() {
        return CollectionsKt.createListBuilder();
    }

    /** CollectionsKt.emptyList() */
    public static <T> List<T> m() {
        return CollectionsKt.emptyList();
    }

    /** CollectionsKt.listOf(elements...) */
    @SafeVarargs
    public static <T> List<T> p(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.toList(iterable) */
    public static <T> List<T> s0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.throwIndexOverflow() */
    public static void u() {
        CollectionsKt.throwIndexOverflow();
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, default) */
    public static <T> int v(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** CollectionsKt.sortWith(list, comparator) */
    public static <T> void x(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
