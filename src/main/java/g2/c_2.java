package g2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Stands for androidx.compose.ui.res.PainterResources_androidKt (R8-minified name); holds only the called member. */
public final class c_2 {
    private c_2() {
    }

    /** PainterResources_androidKt.painterResource(id, composer, changed) */
    public static Painter c(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
