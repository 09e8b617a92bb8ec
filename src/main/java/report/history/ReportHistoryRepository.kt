package report.history

/**
 * Source of the report history: the rows stored in report_record, and a refresh from the server
 * (H13) that stores new rows and returns the table again. The decompiled ReportHistoryRepository.java
 * is this interface's compiled form and stays out of the build: a Java interface cannot declare a
 * Kotlin suspend function.
 */
interface ReportHistoryRepository {
    fun getRecords(): List<ReportHistoryRecord>

    suspend fun fetchRecords(): Result<List<ReportHistoryRecord>>
}
