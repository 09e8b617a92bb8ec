package n0;

import java.lang.invoke.MethodHandle;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import minified.RealMember;

/**
 * Stands for androidx.compose.material3.ScaffoldKt (R8-minified name); holds only the called
 * member, a composable whose JVM name has '-', reached by that name.
 */
public final class k0_2 {
    private static final MethodHandle SCAFFOLD = RealMember.ofStatic(ScaffoldKt.class, "Scaffold-TvnljyQ", void.class, Modifier.class,
            Function2.class, Function2.class, Function2.class, Function2.class, int.class, long.class, long.class, WindowInsets.class,
            Function3.class, Composer.class, int.class, int.class);

    private k0_2() {
    }

    /** ScaffoldKt.Scaffold-TvnljyQ(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults) */
    public static void a(Modifier modifier, Function2<?, ?, ?> topBar, Function2<?, ?, ?> bottomBar, Function2<?, ?, ?> snackbarHost,
            Function2<?, ?, ?> floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        RealMember.call(SCAFFOLD, modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
                containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults);
    }
}
