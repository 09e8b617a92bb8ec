/*
 * Hands one composable call to BoxWithConstraintsKt.BoxWithConstraints, so Java callers reach that
 * layout through this class; the private constructor keeps it from being instantiated.
 */
package a0;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stands for androidx.compose.foundation.layout.BoxWithConstraintsKt (R8-minified name); holds
 * only the called member.
 */
public final class e_2 {
    private e_2() {
    }

    /** BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults) */
    public static void a(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints,
            Function3<? super BoxWithConstraintsScope, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        // The changed and defaults masks from the Compose compiler are passed on as received, with
        // every other argument unchanged.
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults);
    }
}
