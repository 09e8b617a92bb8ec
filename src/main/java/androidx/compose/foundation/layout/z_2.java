package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/**
 * Stands for androidx.compose.foundation.layout.PaddingKt (R8-minified name); holds only the
 * called members. Names with '-' and the synthetic $default bridges go through MinifiedCalls.kt.
 */
public final class z_2 {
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
        return MinifiedCalls.paddingDpDefault(modifier, horizontal, vertical, mask);
    }

    /** PaddingKt.padding-qDBjuR0$default(modifier, start, top, end, bottom, mask, marker) */
    public static Modifier m(Modifier modifier, float start, float top, float end, float bottom, int mask, Object marker) {
        return MinifiedCalls.paddingDpDefault(modifier, start, top, end, bottom, mask);
    }
}
