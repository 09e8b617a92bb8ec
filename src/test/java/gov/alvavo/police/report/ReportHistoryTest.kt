package gov.alvavo.police.report

import support.ServerTest
import android.app.Activity
import android.content.Intent
import app.api.util.DeviceUtil2
import app.data.ReportRecordTable
import gov.alvavo.police.feature.report.ReportDetailPage
import gov.alvavo.police.feature.report.ReportHistoryPage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.AppDriver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * B2 and B3: the report history (ReportTraffic's more button; H13 into report_record, the filter,
 * the empty and failed states) and a report's detail (a history row).
 */
@RunWith(RobolectricTestRunner::class)
class ReportHistoryTest : ServerTest() {
    /**
     * The calendar is moved back by whole days from now. For example, days = 3 gives this time
     * three days ago.
     */
    private fun daysAgo(days: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DATE, -days) }

    /** A report the server holds for the device [imei], uploaded [days] days ago. */
    private fun report(informid: String, imei: String, days: Int, stateCode: String, state: String, place: String) {
        // Locale.US keeps the digits and separators plain ASCII, whatever the device locale is.
        val uploaded = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(daysAgo(days).time)
        // occur_time, time_modify and time_upload all take the same upload moment, and `_imei`
        // decides which device the record belongs to.
        server.store.put("report_record", JSONObject()
            .put("informid", informid).put("case_code", "TR$informid").put("informer_name", "王小明").put("tel", "0912345678")
            .put("address", "臺北市").put("email", "ming@example.com").put("id_number", "A123456789")
            .put("license_plate_number", "ABC-$informid").put("occur_time", "$uploaded").put("occur_county", "臺北市")
            .put("occur_admin", "106").put("occur_place", place).put("content", "違規停車").put("state_code", stateCode)
            .put("state", state).put("time_modify", uploaded).put("caser_unit", "大安分局").put("caser_name", "")
            .put("caser_phone", "").put("description", "停在公車站").put("time_upload", uploaded).put("_imei", imei))
    }

    /**
     * For days = 1 this gives yesterday's month/day, for example "03/14，處理中，信義路五段7號".
     */
    private fun rowText(days: Int, state: String, place: String) =
        SimpleDateFormat("MM/dd", Locale.US).format(daysAgo(days).time) + "，$state，$place"

    /** ReportTraffic from Home, then its more button (檢舉紀錄). */
    private fun openHistory(): Activity {
        val form = AppDriver.openFromHome("交通違規檢舉")
        // The 確定 tap comes before the more button; the history button is reached only after it.
        AppDriver.clickText(form, "確定")
        AppDriver.clickText(form, "檢舉紀錄")
        // follow returns the activity the form started, and the check fails unless it is
        // ReportHistoryPage.
        return AppDriver.follow(form).also { assertTrue(it is ReportHistoryPage) }
    }

    @Test
    fun theHistoryListsThisDevicesRecentReportsAndFiltersThoseInProgress() {
        val imei = DeviceUtil2.getDeviceId()
        // 901 is this device's, in progress and recent; 902 is closed; 903 belongs to another
        // device; 904 is 120 days old.
        report("901", imei, 1, "1", "處理中", "信義路五段7號")
        report("902", imei, 3, "0", "已結案", "光復路12巷5號")
        report("903", "another-device", 1, "1", "處理中", "光明街1號")
        report("904", imei, 120, "1", "處理中", "和平路二段3號")
        openHistory()
        val processing = rowText(1, "處理中", "信義路五段7號")
        val closed = rowText(3, "已結案", "光復路12巷5號")
        AppDriver.waitUntil { AppDriver.texts().contains(processing) }
        // single() asserts that the history made exactly one H13 request.
        val sync = server.store.received("H13").single()
        assertEquals(imei, sync["imei"])
        // On a first sync time_last is empty, which asks the server for everything.
        assertEquals("", sync["time_last"])
        // Another device's report is not sent; one older than three months is stored but not listed.
        assertNotNull(ReportRecordTable().findByInformId("904"))
        val texts = AppDriver.texts()
        assertTrue(texts.toString(), texts.contains(closed))
        assertFalse(texts.toString(), texts.any { it.contains("光明街1號") || it.contains("和平路二段3號") })

        // The 處理中 filter hides the closed report 902 but keeps 901.
        AppDriver.tap("處理中")
        AppDriver.waitUntil { !AppDriver.texts().contains(closed) }
        assertTrue(AppDriver.texts().contains(processing))
        AppDriver.tap("全部")
        AppDriver.waitUntil { AppDriver.texts().contains(closed) }
    }

    @Test
    fun aFailedSyncOffersRetryAndAnEmptyHistorySaysSo() {
        // Only the next H13 reply is a 500, so the retry succeeds.
        server.failNext("H13", 500)
        val history = openHistory()
        AppDriver.waitUntil { AppDriver.texts().contains("載入失敗") }
        AppDriver.tap("重試")
        // The store holds no reports for this device, so the successful retry shows the empty
        // state.
        AppDriver.waitUntil { AppDriver.texts().contains("尚無紀錄") }
        assertTrue(server.store.received("H13").isNotEmpty())
        // 前往檢舉 finishes the history page, which leads back to the form.
        AppDriver.tap("前往檢舉")
        assertTrue(history.isFinishing)
    }

    @Test
    fun aRowOpensTheReportsDetail() {
        val imei = DeviceUtil2.getDeviceId()
        report("905", imei, 2, "1", "處理中", "信義路五段7號")
        val history = openHistory()
        val row = rowText(2, "處理中", "信義路五段7號")
        AppDriver.waitUntil { AppDriver.texts().contains(row) }
        // Tapping the row's text opens the detail through an intent carrying inform_id.
        AppDriver.tap(row)
        val detail = AppDriver.follow(history)
        assertTrue(detail is ReportDetailPage)
        assertEquals("905", detail.intent.getStringExtra("inform_id"))
        // Each field shows its label and, next to it, the value stored in report_record.
        val shown = AppDriver.texts().zipWithNext()
        for (field in listOf("案件編號" to "TR905", "處理狀態" to "處理中", "地點" to "信義路五段7號", "車牌號碼" to "ABC-905",
                "違規事實" to "違規停車")) {
            assertTrue("$field in $shown", shown.contains(field))
        }
        // A report that is not stored closes the page.
        val missing = Robolectric.buildActivity(ReportDetailPage::class.java,
            Intent(AppDriver.app, ReportDetailPage::class.java).putExtra("inform_id", "999")).setup().get()
        // The page needs an idle pass before it finishes on a missing report.
        AppDriver.idle()
        assertTrue(missing.isFinishing)
    }
}
