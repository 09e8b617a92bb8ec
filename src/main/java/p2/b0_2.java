package p2;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Stands for androidx.compose.ui.text.font.FontWeight (R8-minified name), for its static
 * Companion only; where the code names the type it uses FontWeight. b0_2.a_2 stands for
 * FontWeight.Companion and answers the members the code calls on it.
 */
public final class b0_2 {
    /** FontWeight.Companion */
    public static final a_2 b = new a_2();

    private b0_2() {
    }

    /** Stands for FontWeight.Companion; holds only the called members. */
    public static final class a_2 {
        private a_2() {
        }

        /** FontWeight.Companion.getBold() */
        public FontWeight a() {
            return FontWeight.Companion.getBold();
        }

        /** FontWeight.Companion.getMedium() */
        public FontWeight b() {
            return FontWeight.Companion.getMedium();
        }
    }
}
