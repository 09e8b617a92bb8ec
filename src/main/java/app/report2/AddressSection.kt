/*
 * Renders the address part of a traffic report. A radio group switches between two modes: the
 * automatic mode shows one free-text field bound to automaticAddress, and any other mode shows two
 * address lots, each made of district and road pickers plus lane, alley, number and sub-number
 * fields. All values are owned by the caller, and this code only reads them and forwards edits
 * through the given callbacks. Focus requests come from violationField or focusErrorField and are
 * routed to the matching picker. A separate announcer speaks an accessibility message when the
 * mode changes to automatic.
 */
package app.report2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.PoliceAPP.R
import app.theme.AppTheme

/**
 * Lot 1 is required and shows district and road errors from address1Errors. It can be focused by
 * either a violation or a validation error. Lot 2 is optional, shows no errors, and reacts only to
 * violations.
 */
@Composable
fun AddressSection(
    addressMode: InputMode,
    onAddressModeChange: (InputMode) -> Unit,
    address1: AddressLot,
    address1Callbacks: AddressLotCallbacks,
    address2: AddressLot,
    address2Callbacks: AddressLotCallbacks,
    automaticAddress: String,
    onAutomaticAddressChange: (String) -> Unit,
    address1Errors: Map<ReportField, String>,
    violationField: ViolationField?,
    onFocusConsumed: () -> Unit,
    focusErrorField: ReportField?,
    onErrorFocusConsumed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Address 1 fields can be focused by a violation or by a validation error, so both get cleared.
    val consumeFocus: () -> Unit = {
        onFocusConsumed()
        onErrorFocusConsumed()
    }
    // The announcer composes no layout of its own, so placing it outside the Column does not
    // change what is drawn. It only watches the mode.
    AutomaticAddressAnnouncer(addressMode, automaticAddress)

    Column(modifier = modifier.fillMaxWidth()) {
        FieldLabelText(
            label = stringResource(R.string.report_traffic_address_label),
            required = true,
            modifier = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp)
        )
        // The options are matched to modes by position: index 0 is the normal mode and index 1 is
        // automatic. modeAnnouncements uses the same order, so the automatic option carries a hint
        // and the normal option has none.
        val modeLabels = listOf(
            stringResource(R.string.place_normal),
            stringResource(R.string.place_automatic)
        )
        val modeAnnouncements = listOf(
            null,
            stringResource(R.string.report_traffic_address_automatic_hint)
        )
        // Any mode other than AUTOMATIC shows index 0 as selected. Picking index 0 always reports
        // STANDARD, and picking index 1 reports AUTOMATIC.
        ReportRadioGroup(
            label = stringResource(R.string.report_traffic_address_label),
            options = modeLabels,
            selectedIndex = if (addressMode == InputMode.AUTOMATIC) 1 else 0,
            onSelectedIndexChange = { index ->
                val newMode = if (index == 1) InputMode.AUTOMATIC else InputMode.STANDARD
                onAddressModeChange(newMode)
            },
            contentPadding = Modifier.padding(horizontal = SECTION_PADDING, vertical = 0.dp),
            optionAnnouncements = modeAnnouncements
        )

        // Only one branch is composed at a time. While automatic mode is on, neither lot's pickers
        // exist, so violation or error focus requests for them have nothing to focus.
        if (addressMode == InputMode.AUTOMATIC) {
            ReportTextField(
                label = stringResource(R.string.report_traffic_address_label),
                value = automaticAddress,
                onValueChange = onAutomaticAddressChange,
                placeholder = stringResource(R.string.place_hint),
                singleLine = false,
                minLines = 2,
                modifier = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp),
            )
        } else {
            AddressLotHeading(
                text = stringResource(R.string.report_traffic_address1_label),
                modifier = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp)
            )
            // The automaticAddress parameter here receives the lot heading text, not the automatic
            // address. It becomes the prefix of every spoken field label, so a heading of "Address
            // 1" and a label of "District" give "Address 1 District".
            AddressLotFields(
                address = address1,
                callbacks = address1Callbacks,
                automaticAddress = stringResource(R.string.report_traffic_address1_label),
                isRequired = true,
                districtError = address1Errors[ReportField.ADDRESS1_DISTRICT],
                roadError = address1Errors[ReportField.ADDRESS1_ROAD],
                districtFocus = violationField == ViolationField.ADDRESS1_DISTRICT || focusErrorField == ReportField.ADDRESS1_DISTRICT,
                roadFocus = violationField == ViolationField.ADDRESS1_ROAD || focusErrorField == ReportField.ADDRESS1_ROAD,
                onFocusConsumed = consumeFocus
            )
            // The heading and the note are grouped in one padded Column, so they share a single
            // 8dp inset rather than each taking its own.
            Column(modifier = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp)) {
                AddressLotHeading(text = stringResource(R.string.report_traffic_address2_label))
                ReportDecorativeNote(text = stringResource(R.string.road02_tip))
            }
            // No validation error targets lot 2, so onFocusConsumed is passed directly instead of
            // consumeFocus.
            AddressLotFields(
                address = address2,
                callbacks = address2Callbacks,
                automaticAddress = stringResource(R.string.report_traffic_address2_label),
                isRequired = false,
                districtError = null,
                roadError = null,
                districtFocus = violationField == ViolationField.ADDRESS2_DISTRICT,
                roadFocus = violationField == ViolationField.ADDRESS2_ROAD,
                onFocusConsumed = onFocusConsumed
            )
        }
    }
}

/**
 * previousMode starts as null, so the first run of the effect only records the mode and stays
 * silent. This keeps the screen from announcing when it opens already in automatic mode. After
 * that, each change of mode reruns the effect, and only a change into AUTOMATIC is announced. For
 * example, STANDARD then AUTOMATIC speaks once, and going back to STANDARD stays silent.
 */
@Composable
private fun AutomaticAddressAnnouncer(
    mode: InputMode,
    automaticAddress: String
) {
    val view = LocalView.current
    val filledMessage = stringResource(R.string.report_traffic_address_automatic_filled, automaticAddress)
    val failedMessage = stringResource(R.string.report_traffic_address_automatic_failed)
    var previousMode by remember { mutableStateOf<InputMode?>(null) }
    // The effect is keyed on mode alone, so later edits to automaticAddress do not trigger another
    // announcement. The filled or failed message is chosen from the address as it stood in the
    // composition where the mode changed.
    LaunchedEffect(mode) {
        val previous = previousMode
        previousMode = mode
        if (previous != null && mode == InputMode.AUTOMATIC) {
            view.announceForAccessibility(
                if (automaticAddress.isNotBlank()) filledMessage else failedMessage
            )
        }
    }
}

/**
 * The 4dp Spacer is emitted after the Text into the caller's layout. It adds gap only when the
 * caller stacks children vertically, as both Column callers here do.
 */
@Composable
private fun AddressLotHeading(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.titleMedium, color = AppTheme.colors.headingText)
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * Only the district and road pickers take the required marker, error text and focus requests.
 * Opening a picker is left entirely to the callbacks. Lane, alley and number are text fields with
 * a unit suffix, and the sub-number field is never shown as required.
 */
@Composable
private fun AddressLotFields(
    address: AddressLot,
    callbacks: AddressLotCallbacks,
    automaticAddress: String,
    isRequired: Boolean,
    districtError: String?,
    roadError: String?,
    districtFocus: Boolean,
    roadFocus: Boolean,
    onFocusConsumed: () -> Unit
) {
    val districtPlaceholderRes = R.string.report_traffic_district_placeholder
    val roadPlaceholderRes = R.string.report_traffic_road_placeholder
    val districtLabel = stringResource(R.string.report_traffic_district_label)
    val roadLabel = stringResource(R.string.report_traffic_road_label)
    val laneLabel = stringResource(R.string.report_traffic_lane_label)
    val alleyLabel = stringResource(R.string.report_traffic_alley_label)
    val numberLabel = stringResource(R.string.report_traffic_number_label)
    val subNumberLabel = stringResource(R.string.report_traffic_the_label)
    // onFocusConsumed is handed to both pickers, so whichever one takes a requested focus clears
    // the shared request for the whole lot.
    ReportPickerTriggerField(
        label = districtLabel,
        value = address.district,
        placeholder = stringResource(districtPlaceholderRes),
        onClick = callbacks.openDistrictPicker,
        contentPadding = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp),
        showRequiredIndicator = isRequired,
        externalError = districtError,
        focusRequested = districtFocus,
        onFocusConsumed = onFocusConsumed,
        naturalLanguageLabel = joinAddressParts(automaticAddress, districtLabel)
    )
    ReportPickerTriggerField(
        label = roadLabel,
        value = address.road,
        placeholder = stringResource(roadPlaceholderRes),
        onClick = callbacks.openRoadPicker,
        contentPadding = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp),
        showRequiredIndicator = isRequired,
        externalError = roadError,
        focusRequested = roadFocus,
        onFocusConsumed = onFocusConsumed,
        naturalLanguageLabel = joinAddressParts(automaticAddress, roadLabel)
    )
    ReportSuffixedTextField(
        label = laneLabel,
        value = address.lane,
        onValueChange = callbacks.laneChange,
        placeholder = stringResource(R.string.report_traffic_lane_placeholder),
        suffix = stringResource(R.string.lane),
        modifier = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp),
        naturalLanguageLabel = joinAddressParts(automaticAddress, laneLabel),
    )
    ReportSuffixedTextField(
        label = alleyLabel,
        value = address.alley,
        onValueChange = callbacks.alleyChange,
        placeholder = stringResource(R.string.report_traffic_alley_placeholder),
        suffix = stringResource(R.string.alley),
        modifier = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp),
        naturalLanguageLabel = joinAddressParts(automaticAddress, alleyLabel),
    )
    ReportSuffixedTextField(
        label = numberLabel,
        value = address.number,
        onValueChange = callbacks.numberChange,
        placeholder = stringResource(R.string.report_traffic_number_placeholder),
        suffix = stringResource(R.string.number),
        modifier = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp),
        naturalLanguageLabel = joinAddressParts(automaticAddress, numberLabel),
    )
    ReportTextField(
        label = subNumberLabel,
        value = address.subNumber,
        onValueChange = callbacks.subNumberChange,
        placeholder = stringResource(R.string.report_traffic_the_placeholder),
        showRequiredIndicator = false,
        modifier = Modifier.padding(horizontal = SECTION_PADDING, vertical = 8.dp),
        naturalLanguageLabel = joinAddressParts(automaticAddress, subNumberLabel),
    )
}

/**
 * The parts are joined with exactly one space and no trimming, so an empty prefix yields a label
 * that starts with a space, for example " Road".
 */
private fun joinAddressParts(prefix: String, part: String): String = "$prefix $part"
