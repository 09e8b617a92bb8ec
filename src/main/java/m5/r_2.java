package m5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;

/**
 * Stands for coil3.compose.SingletonAsyncImageKt (R8-minified name); holds only the called member,
 * a composable whose JVM name has '-', through the composable of the same parameters in
 * MinifiedCalls.kt.
 */
public final class r_2 {
    private r_2() {
    }

    /** SingletonAsyncImageKt.AsyncImage-10Xjiaw(model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, composer, changed, changed1, defaults) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Object model, String contentDescription, Modifier modifier, Function1<?, ?> transform, Function1<?, ?> onState,
            Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clipToBounds,
            Composer composer, int changed, int changed1, int defaults) {
        MinifiedCalls.asyncImage(model, contentDescription, modifier, (Function1) transform, (Function1) onState, alignment, contentScale,
                alpha, colorFilter, filterQuality, clipToBounds, composer, changed, changed1, defaults);
    }
}
