/*
 * Shows a blocking progress dialog whose message screen readers announce. It closes only when the
 * caller stops composing it.
 */
package app.report3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The report page's busy dialog: a spinner and [message]; it cannot be dismissed, it goes away
 * when the host hides it.
 */
@Composable
fun ReportLoadingDialog(message: String) {
    // Back and taps outside are both ignored, and the empty onDismissRequest has nothing to run if
    // a dismiss request arrives anyway.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Surface(shape = RoundedCornerShape(8.dp)) {
            // A polite live region announces a changed message after any current speech, without
            // cutting it off.
            Row(
                modifier = Modifier.padding(24.dp).semantics { liveRegion = LiveRegionMode.Polite },
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no progress value the indicator is indeterminate and keeps spinning.
                CircularProgressIndicator(modifier = Modifier.size(32.dp))
                Text(text = message)
            }
        }
    }
}
