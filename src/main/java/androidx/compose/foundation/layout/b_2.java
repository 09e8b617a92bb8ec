package androidx.compose.foundation.layout;

/**
 * Stands for the object androidx.compose.foundation.layout.Arrangement (R8-minified name). The
 * static field a stands for Arrangement.INSTANCE and answers the members the code calls on it,
 * each handed on to the real one. Arrangement.Horizontal, Vertical and HorizontalOrVertical (the
 * minified b_2.e_2, b_2.m_2 and b_2.f_2) are named by their real types in the code.
 */
public final class b_2 {
    /** Arrangement.INSTANCE */
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** Arrangement.getEnd() */
    public Arrangement.Horizontal c() {
        return Arrangement.INSTANCE.getEnd();
    }

    /** Arrangement.getStart() */
    public Arrangement.Horizontal d() {
        return Arrangement.INSTANCE.getStart();
    }

    /** Arrangement.getTop() */
    public Arrangement.Vertical e() {
        return Arrangement.INSTANCE.getTop();
    }

    /** Arrangement.spacedBy-0680j_4(space) */
    public Arrangement.HorizontalOrVertical l(float space) {
        return MinifiedCalls.spacedByDp(Arrangement.INSTANCE, space);
    }
}
