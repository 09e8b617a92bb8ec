package i2;

import androidx.compose.ui.semantics.Role;

/**
 * Stands for androidx.compose.ui.semantics.Role (R8-minified name), for its static members only;
 * where the code names the type it uses Role. j_2.a_2 stands for Role.Companion. The members have
 * '-' in their names and go through MinifiedCalls.kt.
 */
public final class j_2 {
    /** Role.Companion */
    public static final a_2 b = new a_2();

    private j_2() {
    }

    /** Stands for Role.Companion; holds only the called member. */
    public static final class a_2 {
        private a_2() {
        }

        /** Role.Companion.getButton-o7Vup1c() */
        public int a() {
            return MinifiedCalls.roleButton();
        }
    }
}
