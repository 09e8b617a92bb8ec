package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands for androidx.compose.material3.AndroidAlertDialog_androidKt (R8-minified name); holds
 * only the called member, a composable whose JVM name has '-', through the composable of the same
 * parameters in MinifiedCalls.kt.
 */
public final class c_2 {
    private c_2() {
    }

    /** AndroidAlertDialog_androidKt.AlertDialog-Oix01E0(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, defaults) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Function0<?> onDismissRequest, Function2<?, ?, ?> confirmButton, Modifier modifier, Function2<?, ?, ?> dismissButton,
            Function2<?, ?, ?> icon, Function2<?, ?, ?> title, Function2<?, ?, ?> text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            Composer composer, int changed, int changed1, int defaults) {
        MinifiedCalls.alertDialog((Function0) onDismissRequest, (Function2) confirmButton, modifier, (Function2) dismissButton,
                (Function2) icon, (Function2) title, (Function2) text, shape, containerColor, iconContentColor, titleContentColor,
                textContentColor, tonalElevation, properties, composer, changed, changed1, defaults);
    }
}
