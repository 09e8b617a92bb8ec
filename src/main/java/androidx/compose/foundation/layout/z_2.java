package androidx.compose.foundation.layout;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.Modifier;

import minified.RealMember;

/**
 * Stands for androidx.compose.foundation.layout.PaddingKt (R8-minified name); holds only the
 * called members. Names with '-' go through MinifiedCalls.kt; the synthetic $default bridges are
 * reached by their JVM names.
 */
public final class z_2 {
    private static final MethodHandle PADDING_HV_DEFAULT = RealMember.ofStatic(PaddingKt.class, "padding-VpY3zN4$default",
            Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle PADDING_SIDES_DEFAULT = RealMember.ofStatic(PaddingKt.class, "padding-qDBjuR0$default",
            Modifier.class, Modifier.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    private z_2() {
    }

    /** PaddingKt.padding(modifier, paddingValues) */
    public static Modifier h(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    /** PaddingKt.padding-3ABfNKs(modifier, all) */
    public static Modifier i(Modifier modifier, float all) {
        return MinifiedCalls.paddingDp(modifier, all);
    }

    /** PaddingKt.padding-VpY3zN4(modifier, horizontal, vertical) */
    public static Modifier j(Modifier modifier, float horizontal, float vertical) {
        return MinifiedCalls.paddingDp(modifier, horizontal, vertical);
    }

    /** PaddingKt.padding-VpY3zN4$default(modifier, horizontal, vertical, mask, marker) */
    public static Modifier k(Modifier modifier, float horizontal, float vertical, int mask, Object marker) {
        return (Modifier) RealMember.call(PADDING_HV_DEFAULT, modifier, horizontal, vertical, mask, marker);
    }

    /** PaddingKt.padding-qDBjuR0$default(modifier, start, top, end, bottom, mask, marker) */
    public static Modifier m(Modifier modifier, float start, float top, float end, float bottom, int mask, Object marker) {
        return (Modifier) RealMember.call(PADDING_SIDES_DEFAULT, modifier, start, top, end, bottom, mask, marker);
    }
}
