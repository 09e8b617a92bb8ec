package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/**
 * Stands for androidx.compose.foundation.layout.SizeKt (R8-minified name); holds only the called
 * members. Names with '-' and the synthetic $default bridges go through MinifiedCalls.kt.
 */
public final class f0_2 {
    private f0_2() {
    }

    /** SizeKt.fillMaxSize$default(modifier, fraction, mask, marker) */
    public static Modifier e(Modifier modifier, float fraction, int mask, Object marker) {
        return MinifiedCalls.fillMaxSizeDefault(modifier, fraction, mask);
    }

    /** SizeKt.fillMaxWidth$default(modifier, fraction, mask, marker) */
    public static Modifier g(Modifier modifier, float fraction, int mask, Object marker) {
        return MinifiedCalls.fillMaxWidthDefault(modifier, fraction, mask);
    }

    /** SizeKt.heightIn-VpY3zN4$default(modifier, min, max, mask, marker) */
    public static Modifier j(Modifier modifier, float min, float max, int mask, Object marker) {
        return MinifiedCalls.heightInDpDefault(modifier, min, max, mask);
    }

    /** SizeKt.size-3ABfNKs(modifier, size) */
    public static Modifier n(Modifier modifier, float size) {
        return MinifiedCalls.sizeDp(modifier, size);
    }

    /** SizeKt.size-VpY3zN4(modifier, width, height) */
    public static Modifier o(Modifier modifier, float width, float height) {
        return MinifiedCalls.sizeDp(modifier, width, height);
    }

    /** SizeKt.width-3ABfNKs(modifier, width) */
    public static Modifier r(Modifier modifier, float width) {
        return MinifiedCalls.widthDp(modifier, width);
    }
}
