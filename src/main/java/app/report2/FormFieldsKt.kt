/*
 * Composable building blocks for a report form: labels, text fields, a masked ID field, a picker
 * trigger, a radio group, notes, headings and links, all using the same shape, minimum height and
 * theme colors. Visible text and spoken text are kept apart. Decorative parts are removed from
 * accessibility with excludeFromAccessibility, while the interactive element carries the label,
 * value and error through reportSemantics and errorSemantics. Fields that take requestFocus run
 * requestFocusAndReveal in a LaunchedEffect: it focuses the field, waits two frames, scrolls it
 * into view and then calls the handled callback so the caller can clear its flag.
 * MaskedIdNumberField also keeps saveable edit-mode state and switches between an editable text
 * field and a masked summary box.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:JvmName("ReportFormComponents")

package app.report2

import accessibility.accessibleDescription
import accessibility.errorSemantics
import accessibility.excludeFromAccessibility
import accessibility.reportSemantics
import accessibility.spellOutForSpeech
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.ReportTheme

/**
 * Shared corner shape used for the clip, the border and the OutlinedTextField shape of the fields,
 * so the outline and the clipped background line up.
 */
private val ReportFieldShape = RoundedCornerShape(8.dp)

/**
 * Lower bound only: heightIn lets a row grow past this when its content is taller, but never
 * shrink below it.
 */
val ReportFieldMinHeight = 48.dp

val ReportFieldHorizontalPadding = 16.dp

/** Horizontal padding of every report form section. */
val SECTION_PADDING = 16.dp

/** [SECTION_PADDING] as the sections and the Java form code read it (a Dp, a float in Java). */
@JvmName("getSectionPadding")
fun getSectionPadding(): Dp = SECTION_PADDING

/**
 * Returns the same SECTION_PADDING as getSectionPadding under a second name, so changing that
 * constant changes both.
 */
fun sectionPadding(): Dp = SECTION_PADDING

/**
 * Draws the visible label and, when required, a trailing asterisk in the error color. The whole
 * row is hidden from accessibility because the fields pass the label into their own semantics.
 */
@Composable
fun FieldLabelText(label: String, required: Boolean, modifier: Modifier = Modifier) {
    Row(modifier = modifier.excludeFromAccessibility()) {
        Text(
            text = label,
            color = ReportTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
        )
        if (required) {
            Spacer(Modifier.width(2.dp))
            Text(
                text = "*",
                color = ReportTheme.colors.error,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Input with two modes. While editing it shows an OutlinedTextField. Once the field loses focus
 * with a non-blank value, it shows a bordered box whose spoken description is a masked summary
 * rather than the raw text. Tapping the box returns to edit mode and refocuses, and a custom
 * accessibility action passes the full value to onRevealFullValue.
 */
@Composable
fun MaskedIdNumberField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    revealActionLabel: String,
    maskedSummaryTemplate: String,
    onRevealFullValue: (String) -> Unit,
    errorMessage: String? = null,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
    onFocusRequestHandled: () -> Unit = {},
) {
    // Starts in edit mode while there is nothing to mask yet.
    var isEditing by rememberSaveable { mutableStateOf(value.isBlank()) }
    // One requester is attached in whichever branch is composed, so a focus request works in both
    // the edit and the masked mode.
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Plain remember, not saveable. It is set by a tap on the masked box and consumed by the
    // LaunchedEffect in the edit branch, which runs only once the text field exists to receive
    // focus.
    var focusAfterEdit by remember { mutableStateOf(false) }

    // Whenever the value becomes blank, edit mode is forced, since there is nothing to mask.
    LaunchedEffect(value) {
        if (value.isBlank()) {
            isEditing = true
        }
    }
    // Keyed on the flag, so this re-runs only when requestFocus changes. A caller that leaves it
    // true gets no second focus until it turns false and back.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            requestFocusAndReveal(focusRequester, bringIntoViewRequester, onFocusRequestHandled)
        }
    }

    Column(modifier = modifier.fillMaxWidth().bringIntoViewRequester(bringIntoViewRequester)) {
        FieldLabelText(label = label, required = true)
        Spacer(Modifier.height(4.dp))
        if (isEditing) {
            // Remembered inside the edit branch, so it resets to false each time the branch is
            // entered again. This keeps the first unfocused callback, which arrives before the
            // user ever touches the field, from closing edit mode.
            var hasBeenFocused by remember { mutableStateOf(false) }
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = ReportFieldMinHeight)
                    .focusRequester(focusRequester)
                    .onFocusChanged { state ->
                        // Leaving the field after editing switches back to the masked view.
                        if (state.isFocused) {
                            hasBeenFocused = true
                        } else if (hasBeenFocused && !value.isBlank()) {
                            // Example: the user focuses the field, types "A123" and moves on.
                            // hasBeenFocused is true and the value is non-blank, so the masked box
                            // replaces the text field. A blank value keeps the field editable.
                            isEditing = false
                        }
                    }
                    .reportSemantics("$label\uff0c\u5fc5\u586b")
                    .errorSemantics(errorMessage),
                placeholder = { Text(placeholder) },
                isError = errorMessage != null,
                singleLine = true,
                shape = ReportFieldShape,
                colors = reportFieldColors(),
            )
            // Composed in the same pass as the text field, so focusRequester is attached when
            // requestFocus runs. The flag is then reset so a later tap can trigger the effect
            // again.
            LaunchedEffect(focusAfterEdit) {
                if (focusAfterEdit) {
                    focusRequester.requestFocus()
                    focusAfterEdit = false
                }
            }
        } else {
            // Fills the template's two format arguments with the first character and the last
            // three characters, the latter passed through spellOutForSpeech. For "A123456789"
            // these are "A" and the spoken form of "789". Shorter values give what exists: "AB"
            // yields "A" and "AB".
            val summary = maskedSummaryTemplate.format(value.take(1), spellOutForSpeech(value.takeLast(3)))
            // The box shows the raw value on screen but hides that Text from accessibility. Its
            // merged semantics speak the label, the fixed suffix and the summary instead.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = ReportFieldMinHeight)
                    .clip(ReportFieldShape)
                    .border(
                        1.dp,
                        if (errorMessage != null) ReportTheme.colors.error else ReportTheme.colors.border,
                        ReportFieldShape,
                    )
                    .focusRequester(focusRequester)
                    .forceFocusable()
                    .clickable {
                        // The focused text field leaves composition when the box appears, so
                        // setting isEditing alone would leave focus nowhere. focusAfterEdit asks
                        // the new text field to take focus.
                        isEditing = true
                        focusAfterEdit = true
                    }
                    .errorSemantics(errorMessage)
                    .semantics(mergeDescendants = true) {
                        contentDescription = "$label\uff0c\u5fc5\u586b\uff0c$summary"
                        customActions = listOf(
                            CustomAccessibilityAction(revealActionLabel) {
                                // The current value is handed to the caller, which decides how to
                                // reveal it. Returning true reports the action as handled.
                                onRevealFullValue(value)
                                true
                            }
                        )
                    }
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = value,
                    modifier = Modifier.excludeFromAccessibility(),
                    color = ReportTheme.colors.textPrimary,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        // Hidden from accessibility because errorSemantics on the field already carries the
        // message, so it is not read twice.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 4.dp).excludeFromAccessibility(),
                color = ReportTheme.colors.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Small error-colored note removed entirely from accessibility. ReportStaticNote has the same look
 * but gives its text a spoken description.
 */
@Composable
fun ReportDecorativeNote(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(vertical = 2.dp).excludeFromAccessibility(),
        color = ReportTheme.colors.error,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Full-width clickable text in the link color, announced as a button with its own text. Unlike the
 * fields, its focus request neither waits for frames nor scrolls: it focuses and calls
 * onFocusRequestHandled at once.
 */
@Composable
fun ReportNoticeLink(
    text: String,
    onClick: () -> Unit,
    requestFocus: Boolean = false,
    onFocusRequestHandled: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
            onFocusRequestHandled()
        }
    }
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .focusRequester(focusRequester)
            .clickable(role = Role.Button, onClick = onClick)
            .reportSemantics(text),
        color = ReportTheme.colors.link,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Looks like a field but is a clickable row that opens a picker through onClick. It shows the
 * value, or the placeholder when the value is empty. The spoken label gets the fixed suffix only
 * when required, and the spoken value falls back to the placeholder when accessibilityValue is
 * empty.
 */
@Composable
fun ReportPickerTriggerField(
    label: String,
    value: String,
    placeholder: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    required: Boolean = true,
    onClickLabel: String? = null,
    errorMessage: String? = null,
    requestFocus: Boolean = false,
    onFocusRequestHandled: () -> Unit = {},
    showLabel: Boolean = true,
    accessibilityLabel: String = label,
    accessibilityValue: String = value,
    hideValueFromAccessibility: Boolean = accessibilityValue != value,
    showRequiredMark: Boolean = required,
) {
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            requestFocusAndReveal(focusRequester, bringIntoViewRequester, onFocusRequestHandled)
        }
    }

    Column(modifier = modifier.fillMaxWidth().bringIntoViewRequester(bringIntoViewRequester)) {
        if (showLabel) {
            // showRequiredMark controls only the visible asterisk, and required controls only the
            // spoken suffix, so the two can differ. With showLabel false the row still keeps its
            // spoken label.
            FieldLabelText(label = label, required = showRequiredMark)
            Spacer(Modifier.height(4.dp))
        }
        val spokenLabel = if (required) "$accessibilityLabel\uff0c\u5fc5\u586b" else accessibilityLabel
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = ReportFieldMinHeight)
                .clip(ReportFieldShape)
                .background(ReportTheme.colors.fieldBackground)
                .border(
                    1.dp,
                    if (errorMessage != null) ReportTheme.colors.error else ReportTheme.colors.border,
                    ReportFieldShape,
                )
                .focusRequester(focusRequester)
                .forceFocusable()
                .clickable(onClickLabel = onClickLabel, role = Role.Button, onClick = onClick)
                .errorSemantics(errorMessage)
                .reportSemantics(
                    spokenLabel,
                    if (accessibilityValue.isEmpty()) placeholder else accessibilityValue,
                )
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // hideValueFromAccessibility defaults to true only when accessibilityValue differs
            // from value. Example: value "3" with accessibilityValue "three items" hides this
            // Text, so only "three items" is spoken through the row's semantics.
            Text(
                text = if (value.isEmpty()) placeholder else value,
                modifier = Modifier
                    .weight(1f)
                    .then(if (hideValueFromAccessibility) Modifier.excludeFromAccessibility() else Modifier),
                color = ReportTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Fixed trailing glyph. The weight(1f) on the value Text reserves room for it, so a
            // long value is cut with an ellipsis instead of pushing the glyph off the row.
            Text(
                text = "\u25be",
                color = ReportTheme.colors.textPrimary,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 4.dp).excludeFromAccessibility(),
                color = ReportTheme.colors.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Single-choice list in which each row is one selectable node with the RadioButton role. The
 * RadioButton's onClick is null, so only the row handles taps. The group's description names the
 * group plus the selected option when selectedIndex is valid; any other index, such as -1, speaks
 * only groupLabel and marks no row selected.
 */
@Composable
fun ReportRadioGroup(
    groupLabel: String,
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    optionDescriptions: List<String> = emptyList(),
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .selectableGroup()
            .semantics {
                // Example: groupLabel "Type", options ["A","B"] and selectedIndex 1 give "Type", a
                // fixed separator and "B". A selectedIndex of 2 gives just "Type".
                contentDescription = if (selectedIndex in options.indices) {
                    "$groupLabel\uff0c${options[selectedIndex]}"
                } else {
                    groupLabel
                }
            },
    ) {
        options.forEachIndexed { index, option ->
            Row(
                modifier = Modifier
                    .heightIn(min = ReportFieldMinHeight)
                    .selectable(
                        selected = index == selectedIndex,
                        role = Role.RadioButton,
                        onClick = { onSelect(index) },
                    )
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = index == selectedIndex,
                    onClick = null,
                    colors = RadioButtonDefaults.colors(selectedColor = ReportTheme.colors.accent),
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = option,
                    color = ReportTheme.colors.textPrimary,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // getOrNull lets optionDescriptions be shorter than options, and it is empty by
                // default. Rows past its end get no description text.
                val description = optionDescriptions.getOrNull(index)
                if (description != null) {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = description,
                        color = ReportTheme.colors.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Visible legend that starts with the asterisk FieldLabelText draws. accessibleDescription gives
 * it spoken text separate from what is shown.
 */
@Composable
fun ReportRequiredLegend(modifier: Modifier = Modifier) {
    Text(
        text = "*\u70ba\u5fc5\u586b\u6b04\u4f4d",
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .accessibleDescription("\u661f\u865f\u70ba\u5fc5\u586b\u6b04\u4f4d"),
        color = ReportTheme.colors.error,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Centered white heading on the section background. Only the inner Text carries the heading
 * semantics from reportSemantics(isHeading = true).
 */
@Composable
fun ReportSectionHeading(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ReportTheme.colors.sectionBackground)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.reportSemantics(isHeading = true),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

/**
 * Note whose spoken text can differ from the shown text. It reads the shown text unless
 * accessibilityText is given.
 */
@Composable
fun ReportStaticNote(
    text: String,
    accessibilityText: String = text,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .accessibleDescription(accessibilityText),
        color = ReportTheme.colors.error,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Optional field (its label never shows the required mark) followed by a unit suffix, with a
 * numeric keyboard by default. The suffix is hidden from accessibility, so the spoken name is
 * accessibilityLabel alone. It has no error message or focus-request parameters.
 */
@Composable
@JvmName("ReportSuffixedTextField")
fun ReportSuffixedTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    suffix: String,
    accessibilityLabel: String = label,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Number,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        FieldLabelText(label = label, required = false)
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text field the width that remains after the spacer and the
            // suffix.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = ReportFieldMinHeight)
                    .reportSemantics(accessibilityLabel),
                placeholder = { Text(placeholder) },
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = true,
                shape = ReportFieldShape,
                colors = reportFieldColors(),
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = suffix,
                modifier = Modifier.excludeFromAccessibility(),
                color = ReportTheme.colors.textPrimary,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Prefix text and a link in a FlowRow, so the link wraps to a new line when the width is too
 * narrow. The prefix is hidden from accessibility; the link Box is announced with linkDescription,
 * and hint becomes the click action label.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReportSystemLinkRow(
    prefix: String,
    linkText: String,
    hint: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    linkDescription: String = linkText,
) {
    FlowRow(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = prefix,
            modifier = Modifier.align(Alignment.CenterVertically).excludeFromAccessibility(),
            color = ReportTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The minimum height gives the link a touch target as tall as a field, even though its
        // text is smaller.
        Box(
            modifier = Modifier
                .heightIn(min = ReportFieldMinHeight)
                .align(Alignment.CenterVertically)
                .clickable(onClickLabel = hint, role = Role.Button, onClick = onClick)
                .accessibleDescription(linkDescription),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = linkText,
                color = ReportTheme.colors.link,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * General labeled text field with an optional required mark, an error message and a one-shot focus
 * request. The spoken label gets the fixed suffix only when required. singleLine and minLines go
 * straight to OutlinedTextField, so multi-line input needs singleLine = false with a larger
 * minLines.
 */
@Composable
@JvmName("ReportTextField")
fun ReportTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    required: Boolean = true,
    errorMessage: String? = null,
    accessibilityLabel: String = label,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    minLines: Int = 1,
    requestFocus: Boolean = false,
    onFocusRequestHandled: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            requestFocusAndReveal(focusRequester, bringIntoViewRequester, onFocusRequestHandled)
        }
    }

    Column(modifier = modifier.fillMaxWidth().bringIntoViewRequester(bringIntoViewRequester)) {
        FieldLabelText(label = label, required = required)
        Spacer(Modifier.height(4.dp))
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = ReportFieldMinHeight)
                .focusRequester(focusRequester)
                .reportSemantics(if (required) "$accessibilityLabel\uff0c\u5fc5\u586b" else accessibilityLabel)
                .errorSemantics(errorMessage),
            placeholder = { Text(placeholder) },
            isError = errorMessage != null,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = singleLine,
            minLines = minLines,
            shape = ReportFieldShape,
            colors = reportFieldColors(),
        )
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 4.dp).excludeFromAccessibility(),
                color = ReportTheme.colors.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

// Keeps the element focusable so a FocusRequester can move focus onto it.
fun Modifier.forceFocusable(): Modifier = focusProperties { canFocus = true }

@Composable
private fun reportFieldColors(): TextFieldColors =
    OutlinedTextFieldDefaults.colors(
        focusedBorderColor = ReportTheme.colors.accent,
        unfocusedBorderColor = ReportTheme.colors.border,
        errorBorderColor = ReportTheme.colors.error,
        errorLabelColor = ReportTheme.colors.error,
        errorCursorColor = ReportTheme.colors.error,
    )

/**
 * Focuses the field first and scrolls afterwards. The finally block runs onFinished even when the
 * coroutine is cancelled mid-wait, for example when the LaunchedEffect key changes or the field
 * leaves composition, or when requestFocus throws. This way the caller's request flag is cleared
 * in those cases too.
 */
suspend fun requestFocusAndReveal(
    focusRequester: FocusRequester,
    bringIntoViewRequester: BringIntoViewRequester,
    onFinished: () -> Unit,
) {
    try {
        focusRequester.requestFocus()
        // Let two frames pass so the focused field is laid out before scrolling to it.
        repeat(2) {
            withFrameNanos { }
        }
        // Suspends until the enclosing scroll container has moved the target into view. The target
        // is the whole Column the requester is attached to, so the label and error text are
        // revealed along with the field.
        bringIntoViewRequester.bringIntoView()
    } finally {
        onFinished()
    }
}
