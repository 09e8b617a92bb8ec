package androidx.compose.runtime;

/**
 * Stands for androidx.compose.runtime.RecomposeScopeImplKt (R8-minified name); holds only the
 * called member.
 */
public final class k3_2 {
    private k3_2() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags(flags) */
    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
