package z1;

import androidx.compose.ui.layout.ContentScale;

/**
 * Stands for androidx.compose.ui.layout.ContentScale (R8-minified name), for its static Companion
 * only; where the code names the type it uses ContentScale. h_2.a_2 stands for
 * ContentScale.Companion and answers the members the code calls on it.
 */
public final class h_2 {
    /** ContentScale.Companion */
    public static final a_2 a = new a_2();

    private h_2() {
    }

    /** Stands for ContentScale.Companion; holds only the called members. */
    public static final class a_2 {
        private a_2() {
        }

        /** ContentScale.Companion.getCrop() */
        public ContentScale a() {
            return ContentScale.Companion.getCrop();
        }

        /** ContentScale.Companion.getFit() */
        public ContentScale b() {
            return ContentScale.Companion.getFit();
        }
    }
}
