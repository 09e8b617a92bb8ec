/*
 * Supplies report history records in two ways. One path builds them straight from a newly
 * constructed ReportRecordTable. The other runs an ImeiTask and turns its callbacks into a
 * suspending Result.
 */
package report.history

import android.content.Context
import app.api.ImeiTask
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import kotlin.coroutines.resume
import app.api.ResultCallback2
import app.data.ReportRecordTable

internal class DefaultReportHistoryRepository(
    private val context: Context,
) : ReportHistoryRepository {

    override fun getRecords(): List<ReportHistoryRecord> {
        return ReportHistoryKt.loadRecords(ReportRecordTable())
    }

    override suspend fun fetchRecords(): Result<List<ReportHistoryRecord>> {
        return suspendCancellableCoroutine { continuation ->
            val completed = AtomicBoolean(false)
            // The flag lets only the first callback resume the coroutine. No resume happens once
            // the continuation is inactive, such as after cancellation.
            fun resumeOnce(value: Result<List<ReportHistoryRecord>>) {
                if (completed.compareAndSet(false, true) && continuation.isActive) {
                    continuation.resume(value)
                }
            }

            val request = ImeiTask(context).listener(
                object : ResultCallback2<ReportRecordTable> {
                    override fun onResult(result: ReportRecordTable) {
                        resumeOnce(
                            runCatching {
                                // Any exception while loading the records becomes a failed Result
                                // instead of escaping the callback.
                                ReportHistoryKt.loadRecords(result)
                            }
                        )
                    }

                    // Success reaches the caller only through onResult.
                    override fun onSuccess(message: String?, data: JSONObject?) {}

                    override fun onError(message: String?, err: Exception?) {
                        // When no exception is given, the failure wraps the message in an
                        // IllegalStateException.
                        resumeOnce(Result.failure(err ?: IllegalStateException(message ?: "")))
                    }
                }
            )
            // If no callback ever fires, the caller stays suspended until cancelled.
            request.sync()
        }
    }

}
