package i2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands for androidx.compose.ui.semantics.SemanticsModifierKt (R8-minified name); holds only the
 * called members (the synthetic $default bridge through MinifiedCalls.kt).
 */
public final class u_2 {
    private u_2() {
    }

    /** SemanticsModifierKt.semantics(modifier, mergeDescendants, properties) */
    public static Modifier c(Modifier modifier, boolean mergeDescendants, Function1<? super SemanticsPropertyReceiver, Unit> properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }

    /** SemanticsModifierKt.semantics$default(modifier, mergeDescendants, properties, mask, marker) */
    public static Modifier d(Modifier modifier, boolean mergeDescendants, Function1<? super SemanticsPropertyReceiver, Unit> properties,
            int mask, Object marker) {
        return MinifiedCalls.semanticsDefault(modifier, mergeDescendants, properties, mask);
    }
}
