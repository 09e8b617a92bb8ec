package androidx.compose.foundation.layout;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.Modifier;

import minified.RealMember;

/**
 * Stands for androidx.compose.foundation.layout.SizeKt (R8-minified name); holds only the called
 * members. Names with '-' go through MinifiedCalls.kt; the synthetic $default bridges are reached
 * by their JVM names.
 */
public final class f0_2 {
    private static final MethodHandle FILL_MAX_SIZE_DEFAULT = RealMember.ofStatic(SizeKt.class, "fillMaxSize$default",
            Modifier.class, Modifier.class, float.class, int.class, Object.class);
    private static final MethodHandle FILL_MAX_WIDTH_DEFAULT = RealMember.ofStatic(SizeKt.class, "fillMaxWidth$default",
            Modifier.class, Modifier.class, float.class, int.class, Object.class);
    private static final MethodHandle HEIGHT_IN_DEFAULT = RealMember.ofStatic(SizeKt.class, "heightIn-VpY3zN4$default",
            Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class);

    private f0_2() {
    }

    /** SizeKt.fillMaxSize$default(modifier, fraction, mask, marker) */
    public static Modifier e(Modifier modifier, float fraction, int mask, Object marker) {
        return (Modifier) RealMember.call(FILL_MAX_SIZE_DEFAULT, modifier, fraction, mask, marker);
    }

    /** SizeKt.fillMaxWidth$default(modifier, fraction, mask, marker) */
    public static Modifier g(Modifier modifier, float fraction, int mask, Object marker) {
        return (Modifier) RealMember.call(FILL_MAX_WIDTH_DEFAULT, modifier, fraction, mask, marker);
    }

    /** SizeKt.height-3ABfNKs(modifier, height) */
    public static Modifier h(Modifier modifier, float height) {
        return MinifiedCalls.heightDp(modifier, height);
    }

    /** SizeKt.heightIn-VpY3zN4$default(modifier, min, max, mask, marker) */
    public static Modifier j(Modifier modifier, float min, float max, int mask, Object marker) {
        return (Modifier) RealMember.call(HEIGHT_IN_DEFAULT, modifier, min, max, mask, marker);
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
