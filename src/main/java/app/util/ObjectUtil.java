/*
 * Static helpers that give a three-way comparison of ints and longs, plus a null check that throws
 * with a caller-supplied message.
 */
package app.util;

import app.functions.BinaryFunction;

/**
 * 物件相關功能函式集合
 */
public final class ObjectUtil {
	
	static final BinaryFunction<Object, Object> EMPTY = new EmptyBinaryFunction();
	
	public static int compareInts(int x, int y) {
		// Compares values directly instead of subtracting them: compareInts(Integer.MIN_VALUE, 1)
		// gives -1, whereas MIN_VALUE minus 1 would overflow to a positive number.
		return x < y ? -1 : x > y ? 1 : 0;
	}

	public static int compareLongs(long x, long y) {
		return x < y ? -1 : x > y ? 1 : 0;
	}

	/**
	 * Returns its argument, so the check can be used inline.
	 */
	public static <T> T requireNonNull(T object, String message) {
		if (object == null) {
			throw new NullPointerException(message);
		}
		return object;
	}

	static final class EmptyBinaryFunction implements BinaryFunction<Object, Object> {}
	
}
