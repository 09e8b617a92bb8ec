package a0;

import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * Stands for androidx.compose.foundation.layout.ColumnScopeInstance (R8-minified name), for its
 * static INSTANCE only; where the code names the type it uses ColumnScopeInstance.
 */
public final class j_2 {
    /** ColumnScopeInstance.INSTANCE */
    public static final ColumnScopeInstance a = ColumnScopeInstance.INSTANCE;

    private j_2() {
    }
}
