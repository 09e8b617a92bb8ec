/*
 * Maps the parameter names of the address and service declaration sections onto the form field
 * composables and focus helpers, passing each argument straight on under the target's name. The
 * only behaviour of its own is focusHighlight, which keeps a per-element focus flag and draws a
 * ring from it.
 */
package app.report2

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * The address section names the form fields' parameters otherwise than FormFieldsKt.kt does
 * (contentPadding for modifier, externalError for errorMessage ...). These overloads take its
 * names and hand on to the one field of each kind.
 */

@Composable
fun ReportRadioGroup(
    label: String,
    options: List<String>,
    selectedIndex: Int,
    onSelectedIndexChange: (Int) -> Unit,
    contentPadding: Modifier,
    optionAnnouncements: List<String?>,
) = ReportRadioGroup(
    groupLabel = label,
    options = options,
    selectedIndex = selectedIndex,
    onSelect = onSelectedIndexChange,
    modifier = contentPadding,
    optionDescriptions = optionAnnouncements.map { it.orEmpty() },
)

/**
 * This has the same name as the target. Callers that name contentPadding, externalError,
 * focusRequested or onFocusConsumed reach this overload, which maps them to modifier,
 * errorMessage, requestFocus and onFocusRequestHandled.
 */
@Composable
fun ReportPickerTriggerField(
    label: String,
    value: String,
    placeholder: String,
    onClick: () -> Unit,
    contentPadding: Modifier,
    showRequiredIndicator: Boolean,
    externalError: String?,
    focusRequested: Boolean,
    onFocusConsumed: () -> Unit,
    naturalLanguageLabel: String,
) = ReportPickerTriggerField(
    label = label,
    value = value,
    placeholder = placeholder,
    onClick = onClick,
    modifier = contentPadding,
    required = showRequiredIndicator,
    errorMessage = externalError,
    requestFocus = focusRequested,
    onFocusRequestHandled = onFocusConsumed,
    accessibilityLabel = naturalLanguageLabel,
)

/**
 * Only naturalLanguageLabel is renamed, to accessibilityLabel; every other argument keeps its
 * name.
 */
@Composable
fun ReportSuffixedTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    suffix: String,
    modifier: Modifier,
    naturalLanguageLabel: String,
) = ReportSuffixedTextField(
    label = label,
    value = value,
    onValueChange = onValueChange,
    placeholder = placeholder,
    suffix = suffix,
    accessibilityLabel = naturalLanguageLabel,
    modifier = modifier,
)

/**
 * This renames showRequiredIndicator to required and naturalLanguageLabel to accessibilityLabel,
 * and passes the rest unchanged.
 */
@Composable
fun ReportTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    showRequiredIndicator: Boolean,
    modifier: Modifier,
    naturalLanguageLabel: String,
) = ReportTextField(
    label = label,
    value = value,
    onValueChange = onValueChange,
    placeholder = placeholder,
    required = showRequiredIndicator,
    accessibilityLabel = naturalLanguageLabel,
    modifier = modifier,
)

/** [forceFocusable] under the name the service declaration section uses. */
fun Modifier.formFieldFocusable(): Modifier = forceFocusable()

/** [requestFocusAndReveal] called on the focus requester. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
suspend fun androidx.compose.ui.focus.FocusRequester.requestFocusAndReveal(
    bringIntoViewRequester: androidx.compose.foundation.relocation.BringIntoViewRequester,
    onFinished: () -> Unit,
) = requestFocusAndReveal(this, bringIntoViewRequester, onFinished)

/** Draws a ring around this element while it has focus, so keyboard focus stays visible. */
fun Modifier.focusHighlight(): Modifier = composed {
    // composed gives each element its own remembered flag, so two fields using focusHighlight
    // never share focus state.
    var focused by remember { mutableStateOf(false) }
    // Border only draws, so switching between 2dp and 0dp moves nothing in the layout. The
    // transparent colour hides the ring while unfocused.
    onFocusChanged { focused = it.isFocused }
        .border(if (focused) 2.dp else 0.dp, if (focused) theme.AppTheme.colors.link else Color.Transparent)
}
