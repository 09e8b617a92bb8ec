package c1;

import androidx.compose.ui.Alignment;

/**
 * Stands for androidx.compose.ui.Alignment (R8-minified name), for its static Companion only;
 * where the code names the type it uses Alignment. e_2.a_2 stands for Alignment.Companion and
 * answers the members the code calls on it.
 */
public final class e_2 {
    /** Alignment.Companion */
    public static final a_2 a = new a_2();

    private e_2() {
    }

    /** Stands for Alignment.Companion; holds only the called members. */
    public static final class a_2 {
        private a_2() {
        }

        /** Alignment.Companion.getBottomCenter() */
        public Alignment a() {
            return Alignment.Companion.getBottomCenter();
        }

        /** Alignment.Companion.getCenter() */
        public Alignment d() {
            return Alignment.Companion.getCenter();
        }

        /** Alignment.Companion.getCenterStart() */
        public Alignment g() {
            return Alignment.Companion.getCenterStart();
        }

        /** Alignment.Companion.getCenterVertically() */
        public Alignment.Vertical h() {
            return Alignment.Companion.getCenterVertically();
        }

        /** Alignment.Companion.getStart() */
        public Alignment.Horizontal j() {
            return Alignment.Companion.getStart();
        }

        /** Alignment.Companion.getTop() */
        public Alignment.Vertical k() {
            return Alignment.Companion.getTop();
        }

        /** Alignment.Companion.getTopEnd() */
        public Alignment m() {
            return Alignment.Companion.getTopEnd();
        }

        /** Alignment.Companion.getTopStart() */
        public Alignment n() {
            return Alignment.Companion.getTopStart();
        }
    }
}
