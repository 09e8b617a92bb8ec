package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/**
 * Stands for androidx.compose.foundation.layout.PaddingKt (R8-minified name); holds only the
 * called members. Names with '-' and the synthetic $default bridges go through MinifiedCalls.kt.
 */
public final class z_2 {
    private z_2() {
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
