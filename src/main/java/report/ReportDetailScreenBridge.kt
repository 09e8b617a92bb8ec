package report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Kotlin entry to the report detail screen: the screen is a Java composable
 * (ReportDetailScreenKt.reportDetailScreen), which Kotlin calls with the current composer.
 */
@Composable
fun reportDetailScreen(state: ReportDetailUiState, onBack: () -> Unit, modifier: Modifier = Modifier) {
    ReportDetailScreenKt.reportDetailScreen(state, onBack, modifier, currentComposer, 0, 0)
}
