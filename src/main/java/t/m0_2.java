package t;

import androidx.compose.animation.core.InfiniteRepeatableSpec;

/** Stands for androidx.compose.animation.core.InfiniteRepeatableSpec (R8-minified name); holds only the read field. */
public final class m0_2 {
    /** InfiniteRepeatableSpec.$stable */
    public static final int d = InfiniteRepeatableSpec.$stable;

    private m0_2() {
    }
}
