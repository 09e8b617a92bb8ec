@file:JvmName("MinifiedCalls")

package i2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

// Kotlin calls of members whose JVM names Java cannot write, for the minified-name shims j_2 and
// u_2. A Role travels as its int value.

/** Role.box-impl(value): the Role object holding value. */
@JvmName("boxRole")
fun boxRole(value: Role): Role? = value

/** Role.Companion.getButton-o7Vup1c() */
fun roleButton(): Role = Role.Button

/** SemanticsModifierKt.semantics$default(modifier, mergeDescendants, properties, mask): bit 1 leaves mergeDescendants to its default. */
fun semanticsDefault(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit, mask: Int): Modifier =
    if (mask and 1 != 0) modifier.semantics(properties = properties) else modifier.semantics(mergeDescendants, properties)
