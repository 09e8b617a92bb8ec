package androidx.compose.runtime;

/** Stands for androidx.compose.runtime.ProvidedValue (R8-minified name); holds only the read field. */
public final class g3_2 {
    /** ProvidedValue.$stable */
    public static final int i = ProvidedValue.$stable;

    private g3_2() {
    }
}
