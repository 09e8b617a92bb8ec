package ac;

import kotlin.Result;

/**
 * Stands for kotlin.Result (R8-minified name), for its static members only; where the code names
 * the type it uses kotlin.Result (and kotlin.Result.Companion for the minified s_2.a_2). The members
 * have '-' in their names and go through MinifiedCalls.kt.
 */
public final class s_2 {
    /** Result.Companion */
    public static final Result.Companion b = Result.Companion;

    private s_2() {
    }

    /** Result.constructor-impl(value): the unboxed Result holding value (or a failure). */
    public static Object b(Object value) {
        return MinifiedCalls.resultOf(value);
    }

    /** Result.isFailure-impl(result) */
    public static boolean f(Object result) {
        return MinifiedCalls.isFailure(result);
    }
}
