package j1;

import androidx.compose.ui.graphics.Color;

/**
 * Stands for androidx.compose.ui.graphics.Color (R8-minified name), for its static members only;
 * where the code names the type it uses Color. p1_2.a_2 stands for Color.Companion. The members
 * have '-' in their names and go through MinifiedCalls.kt.
 */
public final class p1_2 {
    /** Color.Companion */
    public static final a_2 b = new a_2();

    private p1_2() {
    }

    /** Stands for Color.Companion; holds only the called members. */
    public static final class a_2 {
        private a_2() {
        }

        /** Color.Companion.getUnspecified-0d7_KjU() */
        public long e() {
            return MinifiedCalls.unspecifiedColor();
        }

        /** Color.Companion.getWhite-0d7_KjU() */
        public long f() {
            return MinifiedCalls.whiteColor();
        }
    }
}
