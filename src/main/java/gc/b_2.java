package gc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Stands for kotlin.enums.EnumEntriesKt (R8-minified name); holds only the called member. */
public final class b_2 {
    private b_2() {
    }

    /** EnumEntriesKt.enumEntries(entries) */
    public static <E extends Enum<E>> EnumEntries<E> a(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
