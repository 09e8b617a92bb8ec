package androidx.compose.foundation;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;

import minified.RealMember;

/**
 * Stands for androidx.compose.foundation.ClickableKt (R8-minified name); holds only the called
 * member, the synthetic $default bridge, reached by its JVM name.
 */
public final class d_2 {
    private static final MethodHandle CLICKABLE_DEFAULT = RealMember.ofStatic(ClickableKt.class, "clickable-XHw0xAI$default",
            Modifier.class, Modifier.class, boolean.class, String.class, Role.class, Function0.class, int.class, Object.class);

    private d_2() {
    }

    /** ClickableKt.clickable-XHw0xAI$default(modifier, enabled, onClickLabel, role, onClick, mask, marker) */
    public static Modifier f(Modifier modifier, boolean enabled, String onClickLabel, Role role, Function0<?> onClick, int mask, Object marker) {
        return (Modifier) RealMember.call(CLICKABLE_DEFAULT, modifier, enabled, onClickLabel, role, onClick, mask, marker);
    }
}
