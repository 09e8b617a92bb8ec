package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The app top bar (PoliceTopBar) as a Kotlin composable: title, the back button labelled
 * [subtitle] when [onBack] is set, and [fillWidth] as PoliceTopBar takes it. The trailing actions
 * keep PoliceTopBar's default.
 */
@Composable
fun ThemedAppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    fillWidth: Boolean = true,
) {
    // Changed flags 0 (nothing known), default bit 32: the actions argument is left out.
    PoliceTopBar.showTopBar(title, modifier, subtitle, onBack, fillWidth, null, currentComposer, 0, 32)
}
