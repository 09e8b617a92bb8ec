/*
 * Renders the report history screen in Jetpack Compose from a ReportHistoryState snapshot and
 * sends every user intent back through one onEvent callback as a HistoryAction value.
 * ReportHistoryScreen draws a full-screen background image and then picks one body: loading,
 * error, empty or records. RecordsState adds filter tabs above either a no-match message or the
 * lazy record list. The composables keep no data of their own, only remembered UI helpers (scroll
 * state, a focus requester, a rotation, a wrapped view configuration), so new content appears only
 * when the caller passes a new state. Colors come from ThemeColorsHolder.current, and the loading,
 * error and empty cards share StateCard and ActionButton.
 */
package report.history

import a11y.a11yAlert
import a11y.a11yBadge
import a11y.a11yDescription
import a11y.a11yStatus
import a11y.a11yTitle
import android.animation.ValueAnimator
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import theme.AppTheme as ThemeColorsHolder
import app.ui.ThemedAppTopBar
import com.PoliceAPP.R

/**
 * Spacing and corner shapes shared by the cards, tabs, buttons and list below, so one change here
 * restyles them all.
 */
private val SmallPadding = 8.dp
private val HorizontalPadding = 12.dp
private val CardShape = RoundedCornerShape(8.dp)
private val ChipShape = RoundedCornerShape(4.dp)
private val ButtonShape = RoundedCornerShape(4.dp)

/**
 * 報案歷程畫面，含篩選分頁、紀錄清單與 loading/empty/error 狀態。
 */
@Composable
fun ReportHistoryScreen(
    state: ReportHistoryState,
    onEvent: (HistoryAction) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            ThemedAppTopBar(
                title = stringResource(R.string.report_record),
                modifier = Modifier.zIndex(-1f),
                subtitle = stringResource(R.string.report_traffic),
                onBack = onBack,
                false,
            )
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .background(MaterialTheme.colorScheme.background),
        ) {
            // Box stacks its children in declaration order, so this image is drawn first and sits
            // behind whichever body the when below chooses; it has no content description, so
            // screen readers skip it.
            Image(
                painter = painterResource(R.drawable.img100006),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The branch order sets priority: while loadState is Loading, the spinner shows even
            // if isEmpty is already true, and Error beats the empty message; only a state that is
            // neither loading nor errored reaches the isEmpty and records cases.
            when {
                state.loadState == LoadState.Loading.INSTANCE -> LoadingState()
                // Retry sends the same Load action as a fresh load, so the caller decides how the
                // state moves back to Loading.
                state.loadState == LoadState.Error.INSTANCE -> ErrorState(onRetry = { onEvent(HistoryAction.Load.INSTANCE) })
                state.isEmpty -> EmptyState(onAction = { onEvent(HistoryAction.GoReportClicked.INSTANCE) })
                else -> RecordsState(
                    state = state,
                    onEvent = onEvent,
                )
            }
        }
    }
}

@Composable
private fun RecordsState(
    state: ReportHistoryState,
    onEvent: (HistoryAction) -> Unit,
) {
    val themeColors = ThemeColorsHolder.current
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The filter is read once here so that the tabs and the no-match message name the same
        // filter.
        val selectedFilter = state.filter
        FilterTabs(
            selected = selectedFilter,
            onSelect = { onEvent(HistoryAction.FilterSelected(it)) },
            modifier = Modifier
                .padding(horizontal = HorizontalPadding, vertical = 12.dp),
        )

        // Tabs stay visible in this branch, so the user can switch to another filter when the
        // selected one matches no records.
        if (state.isFilterEmpty) {
            Text(
                text = stringResource(
                    R.string.report_history_filter_empty,
                    stringResource(selectedFilter.labelRes()),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HorizontalPadding, vertical = 24.dp),
                color = themeColors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        } else {
            // Only this branch builds the list, so RecordList can assume filteredRecords is what
            // the user should see.
            RecordList(
                state = state,
                onEvent = onEvent,
            )
        }
    }
}

@Composable
private fun FilterTabs(
    selected: ReportFilter,
    onSelect: (ReportFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    val themeColors = ThemeColorsHolder.current
    // IntrinsicSize.Min makes the row as tall as its tallest tab, and each tab's fillMaxHeight
    // then stretches to that height, so a label that wraps onto two lines does not leave shorter
    // neighbours; selectableGroup groups the tabs for accessibility services.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(ChipShape)
            .border(1.dp, themeColors.primary, ChipShape)
            .selectableGroup(),
    ) {
        ReportFilter.allFilters().forEach { filter ->
            val isSelected = filter == selected
            // weight(1f) splits the row evenly; with three filters, for example, each tab gets one
            // third of the width whatever its label length, and heightIn keeps each tab at least
            // 48 dp tall.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .heightIn(min = 48.dp)
                    .background(if (isSelected) themeColors.primary else Color.White)
                    .selectable(
                        selected = isSelected,
                        role = Role.Tab,
                        onClick = { onSelect(filter) },
                    )
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(filter.labelRes()),
                    color = if (isSelected) themeColors.onPrimary else themeColors.primary,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}

@Composable
private fun LoadingState() {
    // The description is attached to the text column below, not to the card, so the icon and the
    // two texts are read as one status message.
    val description = stringResource(R.string.report_history_loading_a11y)
    StateCard(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LoadingIcon()
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .a11yDescription(description)
                .a11yStatus(),
        ) {
            Text(
                text = stringResource(R.string.report_history_loading_title),
                color = ThemeColorsHolder.current.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = stringResource(R.string.report_history_loading_message),
                color = ThemeColorsHolder.current.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Composable
private fun LoadingIcon() {
    // remember reads the system animator setting once, when the icon enters composition; a change
    // to that setting while the spinner is showing is not picked up until the icon is composed
    // again.
    val reduceMotion = remember { !ValueAnimator.areAnimatorsEnabled() }
    val transition = rememberInfiniteTransition(label = "reportHistoryLoadingRotation")
    // Linear 0 to 360 degrees in 1,000 ms with Restart gives one full turn per second; the jump
    // from 360 back to 0 looks the same on screen, so the spin has no visible seam.
    val rotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1_000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "reportHistoryLoadingAngle",
    )

    // When animators are disabled the transition still runs, but the rotation is pinned to 0, so
    // the icon stays still.
    Image(
        painter = painterResource(R.drawable.ic_report_history_loading),
        contentDescription = null,
        modifier = Modifier
            .size(56.dp)
            .rotate(if (reduceMotion) 0f else rotation.value),
    )
}

@Composable
private fun ErrorState(onRetry: () -> Unit) {
    val description = stringResource(R.string.report_history_error_a11y)
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once each time the error card enters composition, moving focus to
    // the message column so the error is reached first.
    LaunchedEffect(Unit) {
        // runCatching swallows any failure of requestFocus, such as a requester that is not yet
        // attached, so the card still shows without focus rather than crashing.
        runCatching { focusRequester.requestFocus() }
    }
    StateCard(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ErrorBadge()
        // focusable is needed for requestFocus to land here; the column carries the description
        // and the a11yAlert marker, and the two texts are read as one message.
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusable()
                .a11yDescription(description)
                .a11yAlert(true),
        ) {
            Text(
                text = stringResource(R.string.report_history_error_title),
                color = ThemeColorsHolder.current.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = stringResource(R.string.report_history_error_message),
                color = ThemeColorsHolder.current.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        ActionButton(
            text = stringResource(R.string.report_history_retry),
            onClick = onRetry,
        )
    }
}

@Composable
private fun ErrorBadge() {
    // A fixed 48 dp circle with a full-width exclamation glyph, drawn in the theme's error color.
    Box(
        modifier = Modifier
            .size(48.dp)
            .border(2.dp, ThemeColorsHolder.current.error, CircleShape)
            .a11yBadge(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "！",
            color = ThemeColorsHolder.current.error,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

@Composable
private fun EmptyState(onAction: () -> Unit) {
    // EmptyState uses StateCard's default Start alignment, unlike the centered loading and error
    // cards.
    StateCard {
        Text(
            text = stringResource(R.string.report_history_empty_title),
            modifier = Modifier.a11yTitle(),
            color = ThemeColorsHolder.current.onSurface,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = stringResource(R.string.report_history_empty_message),
            color = ThemeColorsHolder.current.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        ActionButton(
            text = stringResource(R.string.report_history_empty_action),
            onClick = onAction,
        )
    }
}

@Composable
private fun StateCard(
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    val themeColors = ThemeColorsHolder.current

    // Modifier order matters: the first padding is the margin outside the card, clip, background
    // and border then shape the card, and the last padding is the 16 dp inset inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HorizontalPadding, vertical = 12.dp)
            .clip(CardShape)
            .background(Color.White)
            .border(1.dp, themeColors.outline, CardShape)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}

@Composable
private fun RecordList(
    state: ReportHistoryState,
    onEvent: (HistoryAction) -> Unit,
) {
    // The scroll position is remembered per composition of RecordList; leaving the records branch,
    // for example during a reload, drops it, and the list reopens at the top.
    val listState = rememberLazyListState()

    // Inside this wrapper, anything that reads minimumTouchTargetSize from LocalViewConfiguration
    // sees zero, so list content is not given a larger minimum touch target.
    WithoutMinimumTouchTarget {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .semantics { collectionInfo = CollectionInfo(state.filteredRecords.size, 1) },
            state = listState,
            contentPadding = PaddingValues(
                start = HorizontalPadding,
                end = HorizontalPadding,
                bottom = 24.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(SmallPadding),
        ) {
            itemsIndexed(
                items = state.filteredRecords,
                key = { _, record -> record.informId },
            ) { index, record ->
                RecordRow(
                    record = record,
                    index = index,
                    onClick = { onEvent(HistoryAction.RecordClicked(record.informId)) },
                )
            }
            // The footer is always added after the last record, so even a one-record list ends
            // with the all-loaded note.
            item(key = "report_history_all_loaded_footer") {
                AllLoadedFooter(recordCount = state.filteredRecords.size)
            }
        }
    }
}

@Composable
private fun RecordRow(
    record: ReportHistoryRecord,
    index: Int,
    onClick: () -> Unit,
) {
    // One formatted string of date, status and address becomes the row's description, so a screen
    // reader announces the whole row in one phrase.
    val description = stringResource(
        R.string.report_history_row_a11y,
        record.displayDate,
        record.statusText,
        record.address,
    )
    val themeColors = ThemeColorsHolder.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 95.dp)
            .clip(CardShape)
            .background(Color.White)
            .border(1.dp, themeColors.outline, CardShape)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics {
                // rowIndex is the 0-based position in filteredRecords; the third record gets
                // rowIndex 2, matching the row count set on the list.
                collectionItemInfo = CollectionItemInfo(
                    rowIndex = index,
                    rowSpan = 1,
                    columnIndex = 0,
                    columnSpan = 1,
                )
            }
            .a11yDescription(description),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = record.headerText,
                color = themeColors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = record.statusText,
                color = statusColor(record.status),
                style = MaterialTheme.typography.bodyLarge,
            )
            // Long addresses are cut to two lines with an ellipsis, while the description above
            // still carries the full address.
            Text(
                text = record.address,
                color = themeColors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Composable
private fun AllLoadedFooter(recordCount: Int) {
    // The visible text stays fixed, and the count goes only into the description; with recordCount
    // 3, for example, the announcement is formatted with 3.
    val announcement = stringResource(R.string.report_history_all_loaded_announce, recordCount)

    Text(
        text = stringResource(R.string.report_history_all_loaded),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .a11yDescription(announcement),
        color = ThemeColorsHolder.current.onSurface,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
private fun ActionButton(text: String, onClick: () -> Unit) {
    // The button fills the card width and is at least 48 dp tall; clip comes before background and
    // clickable, so both the fill and the press indication follow the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clip(ButtonShape)
            .background(ThemeColorsHolder.current.buttonBackground)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@Composable
private fun statusColor(status: ReportHistoryStatus): Color = when (status) {
    ReportHistoryStatus.CLOSED -> ThemeColorsHolder.current.success
    ReportHistoryStatus.PROCESSING -> ThemeColorsHolder.current.warning
    ReportHistoryStatus.DISMISSED -> ThemeColorsHolder.current.secondary
    ReportHistoryStatus.UNKNOWN -> ThemeColorsHolder.current.onSurface
}

// Passes every setting of the current view configuration through, except a zero minimum touch target size.
@Composable
private fun WithoutMinimumTouchTarget(content: @Composable () -> Unit) {
    val base = LocalViewConfiguration.current
    // Keyed on base, a new wrapper is built only when the surrounding configuration instance
    // changes; every getter except minimumTouchTargetSize reads base at each access.
    val zeroTouchTarget = remember(base) {
        object : ViewConfiguration {
            override val longPressTimeoutMillis: Long
                get() = base.longPressTimeoutMillis

            override val doubleTapTimeoutMillis: Long
                get() = base.doubleTapTimeoutMillis

            override val doubleTapMinTimeMillis: Long
                get() = base.doubleTapMinTimeMillis

            override val touchSlop: Float
                get() = base.touchSlop

            override val minimumTouchTargetSize: DpSize
                get() = DpSize.Zero

            override val maximumFlingVelocity: Float
                get() = base.maximumFlingVelocity

            override val handwritingSlop: Float
                get() = base.handwritingSlop

            override val handwritingGestureLineMargin: Float
                get() = base.handwritingGestureLineMargin
        }
    }
    // Only content composed inside this provider sees the wrapped configuration; the rest of the
    // screen keeps the surrounding one.
    CompositionLocalProvider(
        LocalViewConfiguration provides zeroTouchTarget,
        content = content,
    )
}
