@file:JvmName("MinifiedCalls")

package i1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

// Kotlin calls that make a CornerRadius, an Offset or a Size. Each of these value classes is its
// packed long on the JVM, and its constructor-impl hands that long back unchanged: a Kotlin
// parameter of the class type is that packed long, so each helper takes it as the value itself
// (the constructors that take the packed long are internal to the library).

/** CornerRadius.constructor-impl(packedValue) */
@JvmName("cornerRadius")
fun cornerRadius(packedValue: CornerRadius): CornerRadius = packedValue

/** Offset.constructor-impl(packedValue) */
@JvmName("offset")
fun offset(packedValue: Offset): Offset = packedValue

/** Size.constructor-impl(packedValue) */
@JvmName("size")
fun size(packedValue: Size): Size = packedValue
