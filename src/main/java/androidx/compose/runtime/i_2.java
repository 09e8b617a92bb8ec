package androidx.compose.runtime;

/** Stands for androidx.compose.runtime.ComposablesKt (R8-minified name); holds only the called members. */
public final class i_2 {
    private i_2() {
    }

    /** ComposablesKt.getCurrentCompositeKeyHash(composer, changed) */
    public static int a(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    /** ComposablesKt.invalidApplier() */
    public static void d() {
        ComposablesKt.invalidApplier();
    }
}
