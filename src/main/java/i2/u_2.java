package i2;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.semantics.SemanticsModifierKt (R8-minified name); holds only the
 * called members (the synthetic $default bridge by its JVM name).
 */
public final class u_2 {
    private static final MethodHandle SEMANTICS_DEFAULT = RealMember.ofStatic(SemanticsModifierKt.class, "semantics$default",
            Modifier.class, Modifier.class, boolean.class, Function1.class, int.class, Object.class);

    private u_2() {
    }

    /** SemanticsModifierKt.semantics(modifier, mergeDescendants, properties) */
    public static Modifier c(Modifier modifier, boolean mergeDescendants, Function1<? super SemanticsPropertyReceiver, Unit> properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }

    /** SemanticsModifierKt.semantics$default(modifier, mergeDescendants, properties, mask, marker) */
    public static Modifier d(Modifier modifier, boolean mergeDescendants, Function1<? super SemanticsPropertyReceiver, Unit> properties,
            int mask, Object marker) {
        return (Modifier) RealMember.call(SEMANTICS_DEFAULT, modifier, mergeDescendants, properties, mask, marker);
    }
}
