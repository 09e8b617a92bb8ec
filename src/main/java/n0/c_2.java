package n0;

import java.lang.invoke.MethodHandle;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import minified.RealMember;

/**
 * Stands for androidx.compose.material3.AndroidAlertDialog_androidKt (R8-minified name); holds
 * only the called member, a composable whose JVM name has '-', reached by that name.
 */
public final class c_2 {
    private static final MethodHandle ALERT_DIALOG = RealMember.ofStatic(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0",
            void.class, Function0.class, Function2.class, Modifier.class, Function2.class, Function2.class, Function2.class,
            Function2.class, Shape.class, long.class, long.class, long.class, long.class, float.class, DialogProperties.class,
            Composer.class, int.class, int.class, int.class);

    private c_2() {
    }

    /** AndroidAlertDialog_androidKt.AlertDialog-Oix01E0(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, defaults) */
    public static void a(Function0<?> onDismissRequest, Function2<?, ?, ?> confirmButton, Modifier modifier, Function2<?, ?, ?> dismissButton,
            Function2<?, ?, ?> icon, Function2<?, ?, ?> title, Function2<?, ?, ?> text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            Composer composer, int changed, int changed1, int defaults) {
        RealMember.call(ALERT_DIALOG, onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, defaults);
    }
}
