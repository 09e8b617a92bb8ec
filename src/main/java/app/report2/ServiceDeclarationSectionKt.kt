/*
 * Renders a required agreement checkbox with a declaration sentence and an optional error line
 * below them. The public section merges its two focus triggers into one flag and its two "focus
 * consumed" callbacks into one, then hands them to the private row. The row draws the checkbox, a
 * keyboard-only focus ring and the sentence, with a tappable link span inside the sentence.
 * Whenever the merged flag turns true, the row requests focus on the checkbox and scrolls it into
 * view. Agreement state and the error stay with the caller: the row only reports toggles, link
 * taps and focus consumption.
 */
@file:JvmName("ServiceDeclarationSectionKt")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.report2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.accessibility.accessibilityError
import app.accessibility.hiddenFromAccessibility
import app.theme.ReportColors
import com.PoliceAPP.R

/**
 * Used as the checkbox's side length and as part of the error text's start indent, so the error
 * lines up under the sentence.
 */
private val RowPadding = 24.dp

/**
 * Public entry point: derives the row's focus flag and a single combined consumed callback, then
 * adds full width and section padding.
 */
@Composable
fun ServiceDeclarationSection(
    agreed: Boolean,
    onAgreementChange: (Boolean) -> Unit,
    onOpenDeclarationLink: () -> Unit,
    errorText: String?,
    focusedField: ReportField?,
    onErrorFocusConsumed: () -> Unit,
    focusServiceDeclarationState: Boolean,
    onDeclarationFocusConsumed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Focus is requested if either the explicit declaration flag is set or the error-driven
    // focused field is AGREEMENT.
    val isDeclarationFocused = focusServiceDeclarationState || focusedField == ReportField.AGREEMENT
    // Keyed on both callbacks so the combined lambda keeps its identity across recompositions. It
    // is rebuilt only when a caller passes new callbacks, and it clears the declaration trigger
    // before the error trigger.
    val allFocusConsumed = remember(onDeclarationFocusConsumed, onErrorFocusConsumed) {
        {
            onDeclarationFocusConsumed.invoke()
            onErrorFocusConsumed.invoke()
        }
    }
    ServiceDeclarationRow(
        agreed = agreed,
        onAgreementChange = onAgreementChange,
        onOpenDeclarationLink = onOpenDeclarationLink,
        errorText = errorText,
        isDeclarationFocused = isDeclarationFocused,
        onErrorFocusConsumed = allFocusConsumed,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = sectionPadding(), vertical = 8.dp)
    )
}

/**
 * Lays out the checkbox and sentence in a row, with the error text beneath them, and owns the
 * focus, scroll and text-layout state they share.
 */
@Composable
private fun ServiceDeclarationRow(
    agreed: Boolean,
    onAgreementChange: (Boolean) -> Unit,
    onOpenDeclarationLink: () -> Unit,
    errorText: String?,
    isDeclarationFocused: Boolean,
    onErrorFocusConsumed: () -> Unit,
    modifier: Modifier = Modifier
) {
    val checkboxFocusRequester = remember { FocusRequester() }
    val scrollRequester = remember { BringIntoViewRequester() }
    var agreementFocused by remember { mutableStateOf(false) }
    // True only while the input mode is Keyboard, which gates the focus ring so touch users never
    // see it.
    val hasFocus = LocalInputModeManager.current.inputMode == InputMode.Keyboard
    val textSecondaryColor = ReportColors.current.textSecondary
    // Keyed on the flag, so the effect restarts only when the flag changes. A flag that stays true
    // requests focus once, not on every recomposition.
    LaunchedEffect(isDeclarationFocused) {
        if (isDeclarationFocused) {
            checkboxFocusRequester.requestFocusAndReveal(scrollRequester, onErrorFocusConsumed)
        }
    }
    val agreementStateText = stringResource(if (agreed) R.string.report_traffic_service_state_checked else R.string.report_traffic_service_state_unchecked)
    val prefixText = stringResource(R.string.report_traffic_service_prefix)
    val linkHint = stringResource(R.string.report_traffic_service_link_text)
    val suffixText = stringResource(R.string.report_traffic_service_suffix)
    val linkColor = ReportColors.current.textSecondary
    val linkActionLabel = stringResource(R.string.report_traffic_service_open_notice_action)
    // Character range of the link span within the combined text. For example, a prefix of length 5
    // and a link of length 4 give 5 until 9, which is indices 5 to 8.
    val linkRange = prefixText.length until prefixText.length + linkHint.length
    // Appends prefix, link and suffix in the same order that linkRange assumes, so the styled span
    // and the hit-test range cover the same characters.
    val declarationText = buildAnnotatedString {
        append(prefixText)
        withStyle(
            SpanStyle(
                color = linkColor,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(linkHint)
        }
        append(suffixText)
    }
    // Stays null until the sentence's first layout, so a tap before then cannot be hit-tested and
    // falls through to toggling.
    var declarationTextLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
    Column(modifier = modifier.bringIntoViewRequester(scrollRequester)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(onAgreementChange, agreed) {
                    detectTapGestures(onTap = { onAgreementChange(!agreed) })
                }
        ) {
            // Acts as the checkbox: it holds the focus requester, draws the ring, toggles on click
            // and carries the merged semantics and the error.
            Box(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .focusRequester(checkboxFocusRequester)
                    .size(RowPadding)
                    .drawWithContent {
                        drawContent()
                        // Focus ring, only while navigating with a keyboard
                        if (agreementFocused && hasFocus) {
                            // The ring sits 3dp outside the box on every side, so a 24dp box gets
                            // a 30dp ring.
                            val inset = 3.dp.toPx()
                            drawRoundRect(
                                color = textSecondaryColor,
                                topLeft = Offset(-inset, -inset),
                                size = Size(size.width + inset * 2, size.height + inset * 2),
                                cornerRadius = CornerRadius(6.dp.toPx()),
                                style = Stroke(width = 2.dp.toPx())
                            )
                        }
                    }
                    .onFocusChanged { agreementFocused = it.isFocused }
                    .formFieldFocusable()
                    .toggleable(
                        value = agreed,
                        role = Role.Checkbox,
                        onValueChange = onAgreementChange
                    )
                    .semantics(mergeDescendants = true) {
                        // Reads the whole sentence plus a fixed suffix, so screen readers announce
                        // the declaration on the checkbox itself.
                        contentDescription = declarationText.text + "\uff0c\u5fc5\u586b"
                        stateDescription = agreementStateText
                    }
                    .accessibilityError(errorText)
                    .border(1.dp, ReportColors.current.border, RoundedCornerShape(4.dp))
                    .background(
                        if (agreed) ReportColors.current.primary else Color.Transparent,
                        RoundedCornerShape(4.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The glyph is hidden from accessibility because the checked state is already
                // reported through stateDescription.
                if (agreed) {
                    Text(
                        text = "\u2713",
                        modifier = Modifier.hiddenFromAccessibility(),
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = declarationText,
                modifier = Modifier
                    .weight(1f)
                    .pointerInput(onAgreementChange, agreed, onOpenDeclarationLink) {
                        // Taps on the link part open the declaration, elsewhere they toggle the agreement
                        detectTapGestures(onTap = { offset ->
                            val index = declarationTextLayout?.getOffsetForPosition(offset)
                            if (index != null && index in linkRange) {
                                onOpenDeclarationLink()
                            } else {
                                // Reached for taps outside the link range, including taps made
                                // while the layout is still null. With a range of 5 to 8, an index
                                // of 3 toggles and an index of 6 opens the link.
                                onAgreementChange(!agreed)
                            }
                        })
                    }
                    .semantics {
                        // The accessibility click on the sentence opens the declaration rather
                        // than toggling, and returns true to report that it was handled.
                        onClick(label = linkActionLabel) {
                            onOpenDeclarationLink()
                            true
                        }
                    },
                color = ReportColors.current.textPrimary,
                onTextLayout = { declarationTextLayout = it },
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The visible error is hidden from accessibility because errorText is already passed to
        // accessibilityError on the checkbox. Its start padding is 24dp plus 12dp, which is 36dp,
        // to align it with the sentence.
        if (errorText != null) {
            Text(
                text = errorText,
                modifier = Modifier
                    .padding(start = RowPadding + 12.dp, top = 4.dp)
                    .hiddenFromAccessibility(),
                color = ReportColors.current.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
