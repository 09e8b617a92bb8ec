package j1;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.graphics.Color;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.graphics.Color (R8-minified name), for its static members only;
 * where the code names the type it uses Color. p1_2.a_2 stands for Color.Companion. The members
 * have '-' in their names and are reached by their JVM names.
 */
public final class p1_2 {
    private static final MethodHandle BOX_IMPL = RealMember.ofStatic(Color.class, "box-impl", Color.class, long.class);
    private static final MethodHandle EQUALS_IMPL0 = RealMember.ofStatic(Color.class, "equals-impl0", boolean.class, long.class, long.class);
    private static final MethodHandle HASH_CODE_IMPL = RealMember.ofStatic(Color.class, "hashCode-impl", int.class, long.class);
    private static final MethodHandle TO_STRING_IMPL = RealMember.ofStatic(Color.class, "toString-impl", String.class, long.class);
    private static final MethodHandle GET_UNSPECIFIED = RealMember.ofVirtual(Color.Companion.class, "getUnspecified-0d7_KjU", long.class);
    private static final MethodHandle GET_WHITE = RealMember.ofVirtual(Color.Companion.class, "getWhite-0d7_KjU", long.class);

    /** Color.Companion */
    public static final a_2 b = new a_2();

    private p1_2() {
    }

    /** Color.box-impl(value) */
    public static Color g(long value) {
        return (Color) RealMember.call(BOX_IMPL, value);
    }

    /** Color.equals-impl0(first, second) */
    public static boolean m(long first, long second) {
        return (Boolean) RealMember.call(EQUALS_IMPL0, first, second);
    }

    /** Color.hashCode-impl(value) */
    public static int s(long value) {
        return (Integer) RealMember.call(HASH_CODE_IMPL, value);
    }

    /** Color.toString-impl(value) */
    public static String t(long value) {
        return (String) RealMember.call(TO_STRING_IMPL, value);
    }

    /** Stands for Color.Companion; holds only the called members. */
    public static final class a_2 {
        private a_2() {
        }

        /** Color.Companion.getUnspecified-0d7_KjU() */
        public long e() {
            return (Long) RealMember.call(GET_UNSPECIFIED, Color.Companion);
        }

        /** Color.Companion.getWhite-0d7_KjU() */
        public long f() {
            return (Long) RealMember.call(GET_WHITE, Color.Companion);
        }
    }
}
