package w2;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.text.style.TextAlign;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.text.style.TextAlign (R8-minified name), for its static members
 * only; j_2.a_2 stands for TextAlign.Companion. The members have '-' in their names and are
 * reached by their JVM names.
 */
public final class j_2 {
    private static final MethodHandle BOX_IMPL = RealMember.ofStatic(TextAlign.class, "box-impl", TextAlign.class, int.class);
    private static final MethodHandle GET_CENTER = RealMember.ofVirtual(TextAlign.Companion.class, "getCenter-e0LSkKk", int.class);

    /** TextAlign.Companion */
    public static final a_2 b = new a_2();

    private j_2() {
    }

    /** TextAlign.box-impl(value) */
    public static TextAlign h(int value) {
        return (TextAlign) RealMember.call(BOX_IMPL, value);
    }

    /** Stands for TextAlign.Companion; holds only the called member. */
    public static final class a_2 {
        private a_2() {
        }

        /** TextAlign.Companion.getCenter-e0LSkKk() */
        public int a() {
            return (Integer) RealMember.call(GET_CENTER, TextAlign.Companion);
        }
    }
}
