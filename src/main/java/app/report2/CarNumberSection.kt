/*
 * Renders the vehicle-number part of a report form: a picker trigger for the vehicle type, then
 * one or two plate input boxes whose count and length come from classifying that type. The
 * classifier's category code serves as the maximum length of each box, and an effect trims the
 * stored plate parts whenever the category changes. Each box filters typed input to ASCII letters
 * and digits and displays it uppercased without changing the stored value. Error flags from the
 * caller make the matching field request focus, and the consume callbacks are passed along so the
 * caller can reset those flags.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.report2

import accessibility.errorSemantics
import accessibility.excludeFromAccessibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.PoliceAPP.R
import java.util.Locale
import theme.AppTheme

/**
 * 車牌區塊：車輛型態 + 車牌輸入（單/雙欄）。
 *
 * - 車牌輸入框只接受英數字，依車種限制長度，並顯示「已輸入/最大」。
 */
@Composable
fun CarNumberSection(
    carType: String,
    onOpenCarTypePicker: () -> Unit,
    carFirst: String,
    onCarFirstChange: (String) -> Unit,
    carLast: String,
    onCarLastChange: (String) -> Unit,
    errorText: String?,
    violationField: ViolationField?,
    onFocusConsumed: () -> Unit,
    reportField: ReportField?,
    onErrorFocusConsumed: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val carNumberLabel = stringResource(R.string.car_number)
        val carTypeHint = stringResource(R.string.car_typ_hint)
        // Focus goes to the type picker only when the violation points at the vehicle type, and
        // onFocusConsumed is handed over so the caller can clear that request.
        val carTypeHasError = violationField == ViolationField.CAR_TYPE

        ReportPickerTriggerField(
            label = carNumberLabel,
            value = carType,
            placeholder = carTypeHint,
            onClick = onOpenCarTypePicker,
            modifier = Modifier.padding(horizontal = getSectionPadding(), vertical = 8.dp),
            requestFocus = carTypeHasError,
            onFocusRequestHandled = onFocusConsumed
        )

        // category.code is used both to choose the layout and as the character limit of every box
        // in that layout.
        val category = CarTypeClassifier.INSTANCE.classify(carType)
        // Keyed on category, so this runs at first composition and again only when the classified
        // type changes, not on each keystroke. For example, with a code of 4 and carFirst
        // "ABCDE12", onCarFirstChange receives "ABCD".
        LaunchedEffect(category) {
            val maxLen = category.code
            if (carFirst.length > maxLen) onCarFirstChange(carFirst.take(maxLen))
            // In the two-box layout the last part is cut to the same limit. In the single layout
            // any leftover last part is cleared, since no box displays it there.
            if (category != ReportCategory.SINGLE && carLast.length > maxLen) {
                onCarLastChange(carLast.take(maxLen))
            } else if (category == ReportCategory.SINGLE && carLast.isNotEmpty()) {
                onCarLastChange("")
            }
        }

        if (category == ReportCategory.SINGLE) {
            val singleHint = stringResource(R.string.report_traffic_car_single_label)
            val maxLen = category.code
            // Only the first box receives the error-focus flag. The last box in the two-box layout
            // gets no hasError, so it never requests focus itself.
            val carNumberHasError = reportField == ReportField.CAR_NUMBER
            CarNumberBox(
                value = carFirst,
                onValueChange = onCarFirstChange,
                hint = singleHint,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getSectionPadding()),
                maxLength = maxLen,
                errorText = errorText,
                hasError = carNumberHasError,
                onFocusConsumed = onErrorFocusConsumed
            )
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getSectionPadding())
            ) {
                val firstHint = stringResource(R.string.report_traffic_car_first_label)
                val maxLen = category.code
                val carNumberHasError = reportField == ReportField.CAR_NUMBER
                CarNumberBox(
                    value = carFirst,
                    onValueChange = onCarFirstChange,
                    hint = firstHint,
                    modifier = Modifier.weight(1f),
                    maxLength = maxLen,
                    errorText = errorText,
                    hasError = carNumberHasError,
                    onFocusConsumed = onErrorFocusConsumed
                )
                Text(
                    text = "-",
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .align(Alignment.CenterVertically)
                        .excludeFromAccessibility(),
                    color = AppTheme.colors.textPrimary,
                    style = MaterialTheme.typography.bodyLarge
                )
                val lastHint = stringResource(R.string.report_traffic_car_last_label)
                CarNumberBox(
                    value = carLast,
                    onValueChange = onCarLastChange,
                    hint = lastHint,
                    modifier = Modifier.weight(1f),
                    maxLength = category.code,
                    errorText = errorText
                )
            }
        }
        // One shared error line sits below the boxes and is hidden from accessibility, because
        // each box already passes errorText to errorSemantics.
        if (errorText != null) {
            Text(
                text = errorText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getSectionPadding(), vertical = 4.dp)
                    .excludeFromAccessibility(),
                color = AppTheme.colors.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Keeps each plate field at least 48dp tall even when its content is short.
 */
private val CarNumberBoxMinHeight = 48.dp

@Composable
private fun CarNumberBox(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
    maxLength: Int = 4,
    errorText: String? = null,
    hasError: Boolean = false,
    onFocusConsumed: () -> Unit = {}
) {
    // remember keeps one FocusRequester and one BringIntoViewRequester across recompositions, so
    // the modifiers and the effect below refer to the same instances.
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Runs when hasError changes, and at first composition if it is already true. Handing
    // onFocusConsumed to the helper lets the caller reset the flag, so a later true value triggers
    // focus again.
    LaunchedEffect(hasError) {
        if (hasError) requestFocusAndReveal(focusRequester, bringIntoViewRequester, onFocusConsumed)
    }

    // The reveal requester sits on the whole column, so bringing it into view covers both the
    // field and its counter.
    Column(modifier = modifier.bringIntoViewRequester(bringIntoViewRequester)) {
        OutlinedTextField(
            value = value,
            onValueChange = { newValue -> filterAlphanumeric(maxLength, onValueChange, newValue) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = CarNumberBoxMinHeight)
                .focusRequester(focusRequester)
                .semantics { contentDescription = "${hint}，必填" }
                .errorSemantics(errorText),
            isError = errorText != null,
            visualTransformation = VisualTransformation { text -> uppercaseFilter(text) },
            singleLine = true,
            shape = RectangleShape,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = AppTheme.colors.primary,
                unfocusedBorderColor = AppTheme.colors.outline,
                errorBorderColor = AppTheme.colors.error
            )
        )
        // ✅ 顯示已輸入 / 最大字數
        Text(
            text = "${value.length}/$maxLength",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp)
                .excludeFromAccessibility(),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

// 只改變顯示為大寫，字元位置不變
private fun uppercaseFilter(text: AnnotatedString): TransformedText {
    // Locale.ROOT avoids locale-specific case rules. For ASCII text each character maps to exactly
    // one character, so the length stays the same and OffsetMapping.Identity keeps cursor and
    // selection positions aligned.
    val upper = text.text.uppercase(Locale.ROOT)
    return TransformedText(AnnotatedString(upper), OffsetMapping.Identity)
}

/**
 * Keeps characters from the ASCII ranges A–Z, a–z and 0–9 in their original order, then truncates
 * to maxLength. For example, "ab-12 ç3" with maxLength 4 becomes "ab123" after filtering and
 * "ab12" after take.
 */
private fun filterAlphanumeric(maxLength: Int, onValueChange: (String) -> Unit, input: String) {
    val filtered = buildString {
        for (ch in input) {
            if (ch.isLetterOrDigit() && (ch in 'A'..'Z' || ch in 'a'..'z' || ch in '0'..'9')) {
                append(ch)
            }
        }
    }.take(maxLength)

    // The result is forwarded on every edit, even when it is empty or equals the current value, so
    // the caller's state always reflects the filtered text.
    onValueChange(filtered)
}
