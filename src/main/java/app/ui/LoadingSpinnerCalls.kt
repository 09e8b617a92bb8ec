@file:JvmName("LoadingSpinnerCalls")

package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

// Library members that LoadingSpinnerKt.java calls but Java cannot name (their JVM names carry
// '-'). Offsets and sizes travel as the packed long the library keeps: the float bits of x/width
// in the high 32 bits and of y/height in the low 32 bits; a Color travels as its packed value.

private fun pack(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

private fun high(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

private fun low(packed: Long): Float = Float.fromBits(packed.toInt())

/** Color.value */
@JvmName("value")
fun value(color: Color?): Long = color!!.value.toLong()

/** DrawScope.center */
fun center(scope: DrawScope): Long = scope.center.let { pack(it.x, it.y) }

/** DrawScope.size */
fun size(scope: DrawScope): Long = scope.size.let { pack(it.width, it.height) }

/** DrawContext.size */
fun size(context: DrawContext): Long = context.size.let { pack(it.width, it.height) }

/** DrawContext.size = size */
fun setSize(context: DrawContext, size: Long) {
    context.size = Size(high(size), low(size))
}

/** DrawTransform.rotate(degrees, pivot) */
fun rotate(transform: DrawTransform, degrees: Float, pivot: Long) {
    transform.rotate(degrees, Offset(high(pivot), low(pivot)))
}
