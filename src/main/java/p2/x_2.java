package p2;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.text.font.FontStyle;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.text.font.FontStyle (R8-minified name), for its static members
 * only; x_2.a_2 stands for FontStyle.Companion. The members have '-' in their names and are
 * reached by their JVM names.
 */
public final class x_2 {
    private static final MethodHandle BOX_IMPL = RealMember.ofStatic(FontStyle.class, "box-impl", FontStyle.class, int.class);
    private static final MethodHandle GET_ITALIC = RealMember.ofVirtual(FontStyle.Companion.class, "getItalic-_-LCdwA", int.class);

    /** FontStyle.Companion */
    public static final a_2 b = new a_2();

    private x_2() {
    }

    /** FontStyle.box-impl(value) */
    public static FontStyle c(int value) {
        return (FontStyle) RealMember.call(BOX_IMPL, value);
    }

    /** Stands for FontStyle.Companion; holds only the called member. */
    public static final class a_2 {
        private a_2() {
        }

        /** FontStyle.Companion.getItalic-_-LCdwA() */
        public int a() {
            return (Integer) RealMember.call(GET_ITALIC, FontStyle.Companion);
        }
    }
}
