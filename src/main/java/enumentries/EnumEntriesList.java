/*
 * Presents an enum's entries array as a read-only list. Membership and position are found by
 * reading the array slot at the element's ordinal and checking that it holds that very object, so
 * no search is needed. The overloads that take Object return false or -1 for non-enum values
 * before the typed lookup runs.
 */
package enumentries;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * List view over an enum's entries array; lookups go by ordinal.
 */
final class EnumEntriesList<T extends Enum<T>> extends AbstractList<T> implements EnumEntries<T>, Serializable {
   private final T[] entries;

   public EnumEntriesList(T[] entries) {
      super();
      Intrinsics.checkNotNullParameter(entries, "entries");
      this.entries = entries;
   }

   @Override
   public int getSize() {
      return this.entries.length;
   }

   public boolean containsEntry(T element) {
      Intrinsics.checkNotNullParameter(element, "element");
      // Example: with entries [A, B, C], element B has ordinal 1 and entries[1] is B, so the
      // result is true. A constant of another enum with ordinal 1 fails the identity test, and an
      // ordinal past the end yields null.
      return (T) ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
   }

   @Override
   public final boolean contains(Object element) {
      return element instanceof Enum ? this.containsEntry((T) element) : false;
   }

   @Override
   public T get(int index) {
      AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
      return this.entries[index];
   }

   public int indexOfEntry(T element) {
      Intrinsics.checkNotNullParameter(element, "element");
      int ordinal = element.ordinal();
      return (T) ArraysKt.getOrNull(this.entries, ordinal) != element ? -1 : ordinal;
   }

   @Override
   public final int indexOf(Object element) {
      return element instanceof Enum ? this.indexOfEntry((T) element) : -1;
   }

   public int lastIndexOfEntry(T element) {
      Intrinsics.checkNotNullParameter(element, "element");
      // The ordinal lookup finds at most one slot, so the last index always equals the first.
      return this.indexOfEntry(element);
   }

   @Override
   public final int lastIndexOf(Object element) {
      return element instanceof Enum ? this.lastIndexOfEntry((T) element) : -1;
   }
}
