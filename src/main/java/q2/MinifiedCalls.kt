@file:JvmName("MinifiedCalls")

package q2

import androidx.compose.ui.text.input.KeyboardType

// Kotlin calls of KeyboardType.Companion members whose JVM names Java cannot write (names with '-'),
// for the minified-name shim a0_2. A KeyboardType travels as its int value.

/** KeyboardType.Companion.getEmail-PjHm6EE() */
fun emailKeyboardType(): KeyboardType = KeyboardType.Email

/** KeyboardType.Companion.getPhone-PjHm6EE() */
fun phoneKeyboardType(): KeyboardType = KeyboardType.Phone
