package n0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stands for androidx.compose.material3.ScaffoldKt (R8-minified name); holds only the called
 * member, a composable whose JVM name has '-', through the composable of the same parameters in
 * MinifiedCalls.kt.
 */
public final class k0_2 {
    private k0_2() {
    }

    /** ScaffoldKt.Scaffold-TvnljyQ(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Modifier modifier, Function2<?, ?, ?> topBar, Function2<?, ?, ?> bottomBar, Function2<?, ?, ?> snackbarHost,
            Function2<?, ?, ?> floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        MinifiedCalls.scaffold(modifier, (Function2) topBar, (Function2) bottomBar, (Function2) snackbarHost, (Function2) floatingActionButton,
                floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, (Function3) content, composer, changed, defaults);
    }
}
