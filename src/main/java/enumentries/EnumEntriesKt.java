package enumentries;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesKt {
   /**
    * Wraps the given entries array in an {@link EnumEntries} list.
    */
   public static final <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
      // The returned list keeps this array itself, not a copy, so later writes to it show through.
      Intrinsics.checkNotNullParameter(entries, "entries");
      return new EnumEntriesList<>(entries);
   }
}
