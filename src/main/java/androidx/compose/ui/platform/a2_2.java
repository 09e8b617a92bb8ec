package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Density;

/** Stands for androidx.compose.ui.platform.CompositionLocalsKt (R8-minified name); holds only the called member. */
public final class a2_2 {
    private a2_2() {
    }

    /** CompositionLocalsKt.getLocalDensity() */
    public static ProvidableCompositionLocal<Density> e() {
        return CompositionLocalsKt.getLocalDensity();
    }
}
