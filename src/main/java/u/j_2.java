package u;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands for androidx.compose.foundation.CanvasKt (R8-minified name); holds only the called member. */
public final class j_2 {
    private j_2() {
    }

    /** CanvasKt.Canvas(modifier, onDraw, composer, changed) */
    public static void a(Modifier modifier, Function1<? super DrawScope, Unit> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
