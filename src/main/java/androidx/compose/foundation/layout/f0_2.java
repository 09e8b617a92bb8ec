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

}
