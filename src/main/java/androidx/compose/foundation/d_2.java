package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stands for androidx.compose.foundation.ClickableKt (R8-minified name); holds only the called
 * member, the synthetic $default bridge, through MinifiedCalls.kt.
 */
public final class d_2 {
    private d_2() {
    }

    /** ClickableKt.clickable-XHw0xAI$default(modifier, enabled, onClickLabel, role, onClick, mask, marker) */
    @SuppressWarnings("unchecked")
    public static Modifier f(Modifier modifier, boolean enabled, String onClickLabel, Role role, Function0<?> onClick, int mask, Object marker) {
        return MinifiedCalls.clickableDefault(modifier, enabled, onClickLabel, role, (Function0<Unit>) onClick, mask);
    }
}
