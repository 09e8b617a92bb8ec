@file:JvmName("ReportDetailCalls")

package report

import androidx.compose.material3.ColorScheme

// Library members the report detail screen (Java) reads that Java cannot name (JVM names with
// '-'): colours travel as their packed long.

/** ColorScheme.background */
fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()
