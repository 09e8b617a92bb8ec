/*
 * Gives the rest of the code a static a that calls material3's IconButton directly, with all
 * arguments passed through unchanged.
 */
package n0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands for androidx.compose.material3.IconButtonKt (R8-minified name); holds only the called member. */
public final class t_2 {
    /**
     * Used only statically; no instances are made.
     */
    private t_2() {
    }

    /** IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults) */
    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2<? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        // The bits in defaults select which of modifier, enabled, colors and interactionSource
        // IconButton fills in itself.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}
