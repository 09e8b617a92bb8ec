package x2;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.unit.ConstraintsKt;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.unit.ConstraintsKt (R8-minified name); holds only the called
 * member, the synthetic $default bridge, reached by its JVM name.
 */
public final class c_2 {
    private static final MethodHandle CONSTRAINTS_DEFAULT = RealMember.ofStatic(ConstraintsKt.class, "Constraints$default", long.class,
            int.class, int.class, int.class, int.class, int.class, Object.class);

    private c_2() {
    }

    /** ConstraintsKt.Constraints$default(minWidth, maxWidth, minHeight, maxHeight, mask, marker) */
    public static long b(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask, Object marker) {
        return (Long) RealMember.call(CONSTRAINTS_DEFAULT, minWidth, maxWidth, minHeight, maxHeight, mask, marker);
    }
}
