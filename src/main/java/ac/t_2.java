package ac;

import kotlin.ResultKt;

/** Stands for kotlin.ResultKt (R8-minified name); holds only the called member. */
public final class t_2 {
    private t_2() {
    }

    /** ResultKt.createFailure(exception) */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
