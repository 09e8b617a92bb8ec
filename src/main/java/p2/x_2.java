package p2;

import androidx.compose.ui.text.font.FontStyle;

/**
 * Stands for androidx.compose.ui.text.font.FontStyle (R8-minified name), for its static members
 * only; x_2.a_2 stands for FontStyle.Companion. The members have '-' in their names and go through
 * MinifiedCalls.kt.
 */
public final class x_2 {
    /** FontStyle.Companion */
    public static final a_2 b = new a_2();

    private x_2() {
    }

    /** Stands for FontStyle.Companion; holds only the called member. */
    public static final class a_2 {
        private a_2() {
        }

        /** FontStyle.Companion.getItalic-_-LCdwA() */
        public int a() {
            return MinifiedCalls.italicFontStyle();
        }
    }
}
