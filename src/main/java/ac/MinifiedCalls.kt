@file:JvmName("MinifiedCalls")

package ac

// Kotlin calls of the kotlin.Result members, which Java cannot name. A Result
// travels unboxed, as the value it holds (or its failure), which is what a Result parameter or
// return value is on the JVM.

/** Result.constructor-impl(value), through Result.success, which is that constructor. */
fun resultOf(value: Any?): Result<Any?> = Result.success(value)

/** Result.isFailure-impl(result) */
fun isFailure(result: Result<Any?>): Boolean = result.isFailure
