package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Stands for androidx.compose.foundation.layout.BoxKt (R8-minified name); holds only the called members. */
public final class d_2 {
    private d_2() {
    }

    /** BoxKt.Box(modifier, composer, changed) */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    public static MeasurePolicy g(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
