package x0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stands for androidx.compose.runtime.internal.ComposableLambdaKt (R8-minified name); holds only the called members. */
public final class f_2 {
    private f_2() {
    }

    /** ComposableLambdaKt.composableLambdaInstance(key, tracked, block) */
    public static ComposableLambda b(int key, boolean tracked, Object block) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    /** ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed) */
    public static ComposableLambda d(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
