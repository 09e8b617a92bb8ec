package androidx.compose.runtime;

/**
 * Stands for androidx.compose.runtime.Composer (R8-minified name), for its static Companion only;
 * where the code names the type it uses Composer. o_2.a_2 stands for Composer.Companion.
 */
public final class o_2 {
    /** Composer.Companion */
    public static final a_2 a = new a_2();

    private o_2() {
    }

    /** Stands for Composer.Companion; holds only the called member. */
    public static final class a_2 {
        private a_2() {
        }

        /** Composer.Companion.getEmpty() */
        public Object a() {
            return Composer.Companion.getEmpty();
        }
    }
}
