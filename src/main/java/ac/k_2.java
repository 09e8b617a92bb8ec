package ac;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stands for kotlin.LazyKt (R8-minified name); holds only the called member. */
public final class k_2 {
    private k_2() {
    }

    /** LazyKt.lazy(initializer) */
    public static <T> Lazy<T> b(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
