package i2;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.semantics.Role;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.semantics.Role (R8-minified name), for its static members only;
 * where the code names the type it uses Role. j_2.a_2 stands for Role.Companion. The members have
 * '-' in their names and are reached by their JVM names.
 */
public final class j_2 {
    private static final MethodHandle BOX_IMPL = RealMember.ofStatic(Role.class, "box-impl", Role.class, int.class);
    private static final MethodHandle GET_BUTTON = RealMember.ofVirtual(Role.Companion.class, "getButton-o7Vup1c", int.class);

    /** Role.Companion */
    public static final a_2 b = new a_2();

    private j_2() {
    }

    /** Role.box-impl(value) */
    public static Role j(int value) {
        return (Role) RealMember.call(BOX_IMPL, value);
    }

    /** Stands for Role.Companion; holds only the called member. */
    public static final class a_2 {
        private a_2() {
        }

        /** Role.Companion.getButton-o7Vup1c() */
        public int a() {
            return (Integer) RealMember.call(GET_BUTTON, Role.Companion);
        }
    }
}
