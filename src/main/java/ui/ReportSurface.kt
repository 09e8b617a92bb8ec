@file:JvmName("ReportSurface")

package ui

import androidx.compose.runtime.Composable
import theme.AppTheme

/** Wraps one section of the report form (each sits in its own ComposeView) in the app theme. */
@Composable
fun render(content: @Composable () -> Unit) = AppTheme(content)
