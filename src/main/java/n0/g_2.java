/*
 * Gives the rest of the code a static b that calls material3's TextButton directly. TextButton's
 * JVM name has no '-', so no Kotlin wrapper is needed, and every argument, including composer,
 * changed and defaults, goes through unchanged.
 */
package n0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Stands for androidx.compose.material3.ButtonKt (R8-minified name); holds only the called member. */
public final class g_2 {
    /**
     * No instances are made; b is used only statically.
     */
    private g_2() {
    }

    /** ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults) */
    public static void b(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        // Where a bit in defaults is set, TextButton replaces the argument at that position with
        // its own default, so whatever the caller passed there is ignored.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content,
                composer, changed, defaults);
    }
}
