package androidx.compose.runtime;

import java.lang.invoke.MethodHandle;

import minified.RealMember;

/**
 * Stands for androidx.compose.runtime.SnapshotStateKt (R8-minified name); holds only the called
 * member, the synthetic $default bridge, reached by its JVM name.
 */
public final class a5_2 {
    private static final MethodHandle MUTABLE_STATE_OF_DEFAULT = RealMember.ofStatic(SnapshotStateKt.class,
            "mutableStateOf$default", MutableState.class, Object.class, SnapshotMutationPolicy.class, int.class, Object.class);

    private a5_2() {
    }

    /** SnapshotStateKt.mutableStateOf$default(value, policy, mask, marker) */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> f(T value, SnapshotMutationPolicy<T> policy, int mask, Object marker) {
        return (MutableState<T>) RealMember.call(MUTABLE_STATE_OF_DEFAULT, value, policy, mask, marker);
    }
}
