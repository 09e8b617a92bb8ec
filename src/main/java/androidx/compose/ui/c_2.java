package androidx.compose.ui;

import androidx.compose.runtime.Composer;

/** Stands for androidx.compose.ui.ComposedModifierKt (R8-minified name); holds only the called member. */
public final class c_2 {
    private c_2() {
    }

    /** ComposedModifierKt.materializeModifier(composer, modifier) */
    public static Modifier e(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
