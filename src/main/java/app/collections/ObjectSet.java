/*
 * Stores distinct non-null objects in a power-of-two array: each goes to its mixed hash masked to
 * the table size, stepping one slot forward and wrapping while slots are taken. add doubles the
 * table once the count reaches the load-factor threshold, and remove fills the hole it leaves by
 * shifting later chain entries back, so probes can stop at the first empty slot.
 */
package app.collections;

/**
 * Open-addressing hash set with linear probing. Null elements are not supported.
 */
public final class ObjectSet<T> {
  int size;
  final float loadFactor;
  /**
   * mask is table length minus one, so hash & mask gives the slot; threshold is length times
   * loadFactor.
   */
  int threshold, mask;
  T[] table;

  public ObjectSet() {
    this(16, 0.75f);
  }

  /**
   * Multiplies to spread bits, then folds the high half into the low half so the mask, which keeps
   * only low bits, still sees them.
   */
  static int hash(int h) {
    h *= 0x9e3779b9;
    return h ^ (h >>> 16);
  }

  public boolean add(T value) {
    final T[] table = this.table;
    int i = hash(value.hashCode()) & mask;
    T other = table[i];
    if (other != null) {
      if (other.equals(value)) return false;
      i = (i + 1) & mask;
      while ((other = table[i]) != null)
        if (other.equals(value)) return false;
        else i = (i + 1) & mask;
    }

    table[i] = value;
    // With the defaults, 16 slots and 0.75 give a threshold of 12, so the 12th add doubles the
    // table to 32 with threshold 24.
    if (++size >= threshold) resize();
    return true;
  }

  public Object[] toArray() {
    // Returns the backing array itself: its length is the capacity, and empty slots are null.
    return table;
  }

  void resize() {
    final T[] old = table;
    final int newSize = old.length << 1;
    final int newMask = newSize - 1;
    final Object[] newTable = new Object[newSize];
    int index = old.length;
    // Walks the old array from the end, skipping nulls, until size entries are rehashed, relying
    // on size matching the filled slots.
    for (int count = size; count-- > 0; ) {
      while (old[--index] == null) ;
      int j = hash(old[index].hashCode()) & newMask;
      if (newTable[j] != null) {
        j = (j + 1) & newMask;
        while (newTable[j] != null) j = (j + 1) & newMask;
      }
      newTable[j] = old[index];
    }
    this.mask = newMask;
    this.threshold = (int) (newSize * loadFactor);
    this.table = (T[]) newTable;
  }

  public boolean remove(T value) {
    final T[] table = this.table;
    int i = hash(value.hashCode()) & mask;
    T other = table[i];
    if (other == null) return false;
    if (other.equals(value)) return removeAt(i, table, mask);
    i = (i + 1) & mask;
    while ((other = table[i]) != null)
      if (other.equals(value)) return removeAt(i, table, mask);
      else i = (i + 1) & mask;
    return false;
  }

  // Backward-shift deletion: moves later entries of the probe chain into the freed slot.
  boolean removeAt(int index, T[] table, int mask) {
    --size;
    while (true) {
      int next = index + 1;
      while (true) {
        next &= mask;
        T key = table[next];
        if (key == null) {
          table[index] = null;
          return true;
        }
        int k = hash(key.hashCode()) & mask;
        // The entry at next, with home slot k, may fill the hole at index only if k lies outside
        // (index, next] going round the array; otherwise it would sit before its home and probes
        // would miss it. The second form covers chains that wrapped past the end.
        if (index <= next ? index >= k || k > next : index >= k && k > next) {
          table[index] = key;
          index = next;
          break;
        }
        next++;
      }
    }
  }

  public ObjectSet(int initialCapacity, float loadFactor) {
    this.loadFactor = loadFactor;
    // The mask arithmetic needs the table size from CapacityUtil.nextPowerOfTwo to be a power of
    // two.
    int tableSize = CapacityUtil.nextPowerOfTwo(initialCapacity);
    mask = tableSize - 1;
    threshold = (int) (tableSize * loadFactor);
    table = (T[]) new Object[tableSize];
  }
}
