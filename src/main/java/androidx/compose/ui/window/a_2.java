package androidx.compose.ui.window;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands for androidx.compose.ui.window.AndroidDialog_androidKt (R8-minified name); holds only the called member. */
public final class a_2 {
    private a_2() {
    }

    /** AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults) */
    public static void a(Function0<Unit> onDismissRequest, DialogProperties properties,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }
}
