package c1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;

/** Stands for androidx.compose.ui.ZIndexModifierKt (R8-minified name); holds only the called member. */
public final class p_2 {
    private p_2() {
    }

    /** ZIndexModifierKt.zIndex(modifier, zIndex) */
    public static Modifier a(Modifier modifier, float zIndex) {
        return ZIndexModifierKt.zIndex(modifier, zIndex);
    }
}
