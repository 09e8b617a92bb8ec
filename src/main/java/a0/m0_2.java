package a0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Stands for androidx.compose.foundation.layout.SpacerKt (R8-minified name); holds only the called member. */
public final class m0_2 {
    private m0_2() {
    }

    /** SpacerKt.Spacer(modifier, composer, changed) */
    public static void a(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
