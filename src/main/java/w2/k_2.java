package w2;

import androidx.compose.ui.text.style.TextDecoration;

/**
 * Stands for androidx.compose.ui.text.style.TextDecoration (R8-minified name), for its static
 * Companion only; k_2.a_2 stands for TextDecoration.Companion and answers the members the code
 * calls on it.
 */
public final class k_2 {
    /** TextDecoration.Companion */
    public static final a_2 b = new a_2();

    private k_2() {
    }

    /** Stands for TextDecoration.Companion; holds only the called members. */
    public static final class a_2 {
        private a_2() {
        }

        /** TextDecoration.Companion.getLineThrough() */
        public TextDecoration b() {
            return TextDecoration.Companion.getLineThrough();
        }

        /** TextDecoration.Companion.getUnderline() */
        public TextDecoration d() {
            return TextDecoration.Companion.getUnderline();
        }
    }
}
