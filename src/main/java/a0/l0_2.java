package a0;

import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Stands for androidx.compose.foundation.layout.RowScopeInstance (R8-minified name), for its
 * static INSTANCE only; where the code names the type it uses RowScopeInstance.
 */
public final class l0_2 {
    /** RowScopeInstance.INSTANCE */
    public static final RowScopeInstance a = RowScopeInstance.INSTANCE;

    private l0_2() {
    }
}
