package ac;

/**
 * Stands for kotlin.Unit (R8-minified name). Only the static field the code reads is here; where
 * the code names the type, it uses kotlin.Unit itself.
 */
public final class d0_2 {
    /** kotlin.Unit.INSTANCE */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private d0_2() {
    }
}
