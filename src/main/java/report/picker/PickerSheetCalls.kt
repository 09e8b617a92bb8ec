@file:JvmName("PickerSheetCalls")

package report.picker

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

// Library members the option sheet (Java) calls that Java cannot name (JVM names with '-',
// $default bridges): Dp values travel as their float value, colours as their packed long, Role
// and TextAlign as their int value.

/** BoxWithConstraintsScope.maxHeight */
fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

/** ColorScheme.surface */
fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

/** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) */
fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
    RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))

/** RadioButtonDefaults.colors(selectedColor, unselectedColor) */
@Composable
fun radioColors(selectedColor: Long, unselectedColor: Long): RadioButtonColors =
    RadioButtonDefaults.colors(selectedColor = Color(selectedColor.toULong()), unselectedColor = Color(unselectedColor.toULong()))

/** Role.RadioButton */
@JvmName("radioButtonRole")
fun radioButtonRole(): Role = Role.RadioButton

/** TextAlign.Start */
@JvmName("textAlignStart")
fun textAlignStart(): TextAlign = TextAlign.Start

/** Modifier.selectable(selected, enabled, role, onClick) */
@JvmName("selectable")
fun selectable(modifier: Modifier, selected: Boolean, enabled: Boolean, role: Role?, onClick: () -> Unit): Modifier =
    modifier.selectable(selected = selected, enabled = enabled, role = role, onClick = onClick)
