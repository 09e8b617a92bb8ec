package m5;

import java.lang.invoke.MethodHandle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.SingletonAsyncImageKt;

import kotlin.jvm.functions.Function1;

import minified.RealMember;

/**
 * Stands for coil3.compose.SingletonAsyncImageKt (R8-minified name); holds only the called member,
 * a composable whose JVM name has '-', reached by that name.
 */
public final class r_2 {
    private static final MethodHandle ASYNC_IMAGE = RealMember.ofStatic(SingletonAsyncImageKt.class, "AsyncImage-10Xjiaw", void.class,
            Object.class, String.class, Modifier.class, Function1.class, Function1.class, Alignment.class, ContentScale.class, float.class,
            ColorFilter.class, int.class, boolean.class, Composer.class, int.class, int.class, int.class);

    private r_2() {
    }

    /** SingletonAsyncImageKt.AsyncImage-10Xjiaw(model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, composer, changed, changed1, defaults) */
    public static void a(Object model, String contentDescription, Modifier modifier, Function1<?, ?> transform, Function1<?, ?> onState,
            Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clipToBounds,
            Composer composer, int changed, int changed1, int defaults) {
        RealMember.call(ASYNC_IMAGE, model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter,
                filterQuality, clipToBounds, composer, changed, changed1, defaults);
    }
}
