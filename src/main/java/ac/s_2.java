package ac;

import java.lang.invoke.MethodHandle;

import kotlin.Result;

import minified.RealMember;

/**
 * Stands for kotlin.Result (R8-minified name), for its static members only; where the code names
 * the type it uses kotlin.Result (and kotlin.Result.Companion for the minified s_2.a_2).
 */
public final class s_2 {
    /** Result.Companion */
    public static final Result.Companion b = Result.Companion;

    private static final MethodHandle CONSTRUCTOR_IMPL = RealMember.ofStatic(Result.class, "constructor-impl", Object.class, Object.class);
    private static final MethodHandle IS_FAILURE_IMPL = RealMember.ofStatic(Result.class, "isFailure-impl", boolean.class, Object.class);

    private s_2() {
    }

    /** Result.constructor-impl(value): the unboxed Result holding value (or a failure). */
    public static Object b(Object value) {
        return RealMember.call(CONSTRUCTOR_IMPL, value);
    }

    /** Result.isFailure-impl(result) */
    public static boolean f(Object result) {
        return (Boolean) RealMember.call(IS_FAILURE_IMPL, result);
    }
}
