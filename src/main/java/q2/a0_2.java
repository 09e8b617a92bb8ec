package q2;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.text.input.KeyboardType;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.text.input.KeyboardType (R8-minified name), for its static
 * Companion only; a0_2.a_2 stands for KeyboardType.Companion. The members have '-' in their names
 * and are reached by their JVM names.
 */
public final class a0_2 {
    private static final MethodHandle GET_EMAIL = RealMember.ofVirtual(KeyboardType.Companion.class, "getEmail-PjHm6EE", int.class);
    private static final MethodHandle GET_PHONE = RealMember.ofVirtual(KeyboardType.Companion.class, "getPhone-PjHm6EE", int.class);

    /** KeyboardType.Companion */
    public static final a_2 b = new a_2();

    private a0_2() {
    }

    /** Stands for KeyboardType.Companion; holds only the called members. */
    public static final class a_2 {
        private a_2() {
        }

        /** KeyboardType.Companion.getEmail-PjHm6EE() */
        public int c() {
            return (Integer) RealMember.call(GET_EMAIL, KeyboardType.Companion);
        }

        /** KeyboardType.Companion.getPhone-PjHm6EE() */
        public int g() {
            return (Integer) RealMember.call(GET_PHONE, KeyboardType.Companion);
        }
    }
}
