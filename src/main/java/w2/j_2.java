package w2;

import androidx.compose.ui.text.style.TextAlign;

/**
 * Stands for androidx.compose.ui.text.style.TextAlign (R8-minified name), for its static members
 * only; j_2.a_2 stands for TextAlign.Companion. The members have '-' in their names and go through
 * MinifiedCalls.kt.
 */
public final class j_2 {
    /** TextAlign.Companion */
    public static final a_2 b = new a_2();

    private j_2() {
    }

    /** Stands for TextAlign.Companion; holds only the called member. */
    public static final class a_2 {
        private a_2() {
        }

        /** TextAlign.Companion.getCenter-e0LSkKk() */
        public int a() {
            return MinifiedCalls.centerTextAlign();
        }
    }
}
