package t;

import androidx.compose.animation.core.InfiniteTransition;

/** Stands for androidx.compose.animation.core.InfiniteTransition (R8-minified name); holds only the read field. */
public final class n0_2 {
    /** InfiniteTransition.$stable */
    public static final int f = InfiniteTransition.$stable;

    private n0_2() {
    }
}
