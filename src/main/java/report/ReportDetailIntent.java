/*
 * Marks the intents for ReportDetailViewModel; it declares no members of its own.
 */
package report;

import mvi.UiIntent;

public interface ReportDetailIntent extends UiIntent {
}
