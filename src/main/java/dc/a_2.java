package dc;

import kotlin.comparisons.ComparisonsKt;

/** Stands for kotlin.comparisons.ComparisonsKt (R8-minified name); holds only the called member. */
public final class a_2 {
    private a_2() {
    }

    /** ComparisonsKt.compareValues(a, b) */
    public static <T extends Comparable<?>> int d(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
