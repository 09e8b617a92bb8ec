package androidx.compose.runtime;

/**
 * Stands for androidx.compose.runtime.SnapshotStateKt (R8-minified name); holds only the called
 * member, the synthetic $default bridge, through MinifiedCalls.kt.
 */
public final class a5_2 {
    private a5_2() {
    }

    /** SnapshotStateKt.mutableStateOf$default(value, policy, mask, marker) */
    public static <T> MutableState<T> f(T value, SnapshotMutationPolicy<T> policy, int mask, Object marker) {
        return MinifiedCalls.mutableStateOfDefault(value, policy, mask);
    }
}
