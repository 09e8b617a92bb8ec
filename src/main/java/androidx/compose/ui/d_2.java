package androidx.compose.ui;

/**
 * Stands for androidx.compose.ui.Modifier (R8-minified name), for its static Companion field
 * only; where the code names the type it uses Modifier (and Modifier.Companion for d_2.a_2).
 */
public final class d_2 {
    /** Modifier.Companion */
    public static final Modifier.Companion c = Modifier.Companion;

    private d_2() {
    }
}
