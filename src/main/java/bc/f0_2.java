package bc;

import kotlin.collections.EmptyIterator;

/** Stands for kotlin.collections.EmptyIterator (R8-minified name); holds only the read field. */
public final class f0_2 {
    /** EmptyIterator.INSTANCE */
    public static final EmptyIterator a = EmptyIterator.INSTANCE;

    private f0_2() {
    }
}
