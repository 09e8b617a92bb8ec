package androidx.compose.foundation.layout;

/**
 * Stands for androidx.compose.foundation.layout.BoxScopeInstance (R8-minified name), for its
 * static INSTANCE only; where the code names the type it uses BoxScopeInstance.
 */
public final class f_2 {
    /** BoxScopeInstance.INSTANCE */
    public static final BoxScopeInstance a = BoxScopeInstance.INSTANCE;

    private f_2() {
    }
}
