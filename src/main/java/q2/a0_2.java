package q2;

/**
 * Stands for androidx.compose.ui.text.input.KeyboardType (R8-minified name), for its static
 * Companion only; a0_2.a_2 stands for KeyboardType.Companion. The members have '-' in their names
 * and go through MinifiedCalls.kt.
 */
public final class a0_2 {
    /** KeyboardType.Companion */
    public static final a_2 b = new a_2();

    private a0_2() {
    }

    /** Stands for KeyboardType.Companion; holds only the called members. */
    public static final class a_2 {
        private a_2() {
        }

        /** KeyboardType.Companion.getEmail-PjHm6EE() */
        public int c() {
            return MinifiedCalls.emailKeyboardType();
        }

        /** KeyboardType.Companion.getPhone-PjHm6EE() */
        public int g() {
            return MinifiedCalls.phoneKeyboardType();
        }
    }
}
