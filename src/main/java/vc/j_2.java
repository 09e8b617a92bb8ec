package vc;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Stands for kotlin.ranges.RangesKt (R8-minified name); holds only the called members. */
public final class j_2 {
    private j_2() {
    }

    /** RangesKt.coerceAtLeast(value, minimumValue) */
    public static <T extends Comparable<? super T>> T g(T value, T minimumValue) {
        return RangesKt.coerceAtLeast(value, minimumValue);
    }

    /** RangesKt.until(from, to) */
    public static IntRange s(int from, int to) {
        return RangesKt.until(from, to);
    }
}
