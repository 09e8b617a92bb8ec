package u;

import java.lang.invoke.MethodHandle;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import minified.RealMember;

/**
 * Stands for androidx.compose.foundation.BorderKt (R8-minified name); holds only the called
 * members (border-xT4_qwU through MinifiedCalls.kt, its $default bridge by JVM name).
 */
public final class f_2 {
    private static final MethodHandle BORDER_DEFAULT = RealMember.ofStatic(BorderKt.class, "border-xT4_qwU$default", Modifier.class,
            Modifier.class, float.class, long.class, Shape.class, int.class, Object.class);

    private f_2() {
    }

    /** BorderKt.border-xT4_qwU(modifier, width, color, shape) */
    public static Modifier f(Modifier modifier, float width, long color, Shape shape) {
        return MinifiedCalls.borderDp(modifier, width, color, shape);
    }

    /** BorderKt.border-xT4_qwU$default(modifier, width, color, shape, mask, marker) */
    public static Modifier g(Modifier modifier, float width, long color, Shape shape, int mask, Object marker) {
        return (Modifier) RealMember.call(BORDER_DEFAULT, modifier, width, color, shape, mask, marker);
    }
}
