package i1;

/**
 * Stands for androidx.compose.ui.geometry.Offset (R8-minified name), for its static member only
 * (its name has '-'; it goes through MinifiedCalls.kt); where the code names the type it uses Offset.
 */
public final class e_2 {
    private e_2() {
    }

    /** Offset.constructor-impl(packedValue) */
    public static long e(long packedValue) {
        return MinifiedCalls.offset(packedValue);
    }
}
