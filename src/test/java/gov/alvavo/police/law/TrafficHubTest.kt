/*
 * Exercises the rows of the traffic-law hub, reached from Home through 法令查詢 and its first row. The
 * camera and towing lists come from F01 and E01 replies. Tapping a list row shows a map whose
 * markers are read from the GoogleMap of the fragment on top. The Q&A row syncs through G01 and
 * filters locally as text is typed. The hotspot row loads a WebView whose address carries the
 * chosen month range, and range() fetches that address from the server to read which months it
 * covers.
 */
package gov.alvavo.police.law

import support.ServerTest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.PoliceAPP.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import gov.alvavo.police.feature.law.traffic.TrafficLawPage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppDriver
import support.FormDriver
import java.net.URL
import java.util.Calendar
import java.util.Locale

/**
 * E5: the traffic-law hub's rows (Home, 法令查詢, 交通法規): cameras and towing lots with their
 * maps, the traffic Q&A search and the hotspot map with its month range.
 */
@RunWith(RobolectricTestRunner::class)
class TrafficHubTest : ServerTest() {
    /**
     * Each test starts here; row 0 of the law home must open TrafficLawPage, otherwise the hub
     * rows below would be the wrong list.
     */
    private fun openTrafficLaw(): Activity {
        val law = AppDriver.openFromHome("法令查詢")
        FormDriver.clickRow(law, R.id.recycler_shared, 0)
        return AppDriver.follow(law).also { assertTrue(it is TrafficLawPage) }
    }

    /**
     * Reads the map of whichever fragment is on top, so it must be called after the row click has
     * shown the map fragment.
     */
    private fun map(page: Activity): GoogleMap =
        (FormDriver.top(page).childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).googleMap

    private fun positions(map: GoogleMap) = map.markers.map { it.position }

    @Test
    fun camerasAndTowingLotsAreListedAndShownOnTheMap() {
        val page = openTrafficLaw()
        FormDriver.clickRow(page, R.id.recycler_shared, 1)
        // One camera heads the list (the nearest, given a fix), then the whole-city row, then the rest.
        FormDriver.waitForRows(page, R.id.recycle_branch, 3)
        assertTrue(server.store.received("F01").isNotEmpty())
        val cameras = FormDriver.rowTexts(page, R.id.recycle_branch)
        assertTrue(cameras.toString(), cameras[0].contains("和平路二段與光明街口"))
        assertTrue(cameras.toString(), cameras[1].contains("臺北市全區"))
        assertTrue(cameras.toString(), cameras[2].contains("光明街100號前"))

        // A single camera row puts exactly its own marker on the map. The whole-city row at index
        // 1 shows every camera, this one included.
        FormDriver.clickRow(page, R.id.recycle_branch, 0)
        assertEquals(listOf(LatLng(25.0337, 121.5493)), positions(map(page)))
        FormDriver.back(page)
        FormDriver.clickRow(page, R.id.recycle_branch, 1)
        assertTrue(positions(map(page)).containsAll(listOf(LatLng(25.0337, 121.5493), LatLng(25.047, 121.56))))
        FormDriver.back(page)
        // The first back leaves the map and the second leaves the camera list, which returns to
        // the hub menu.
        FormDriver.back(page)

        // Towing lots: call one from the list, or open it on the map with its details.
        FormDriver.clickRow(page, R.id.recycler_shared, 2)
        FormDriver.waitForRows(page, R.id.recycle_branch, 2)
        assertTrue(server.store.received("E01").isNotEmpty())
        val lots = FormDriver.rowTexts(page, R.id.recycle_branch)
        assertTrue(lots.toString(), lots[0].contains("示範第一拖吊場(最近)") && lots[1].contains("示範第二拖吊場"))
        // Calling asks for confirmation first. The dial Intent carries only the digits, not the
        // lot's name.
        FormDriver.rows(page, R.id.recycle_branch)[1].findViewById<View>(R.id.but_call)!!.performClick()
        AppDriver.idle()
        assertEquals("確定撥打電話給示範第二拖吊場？", FormDriver.dialogMessage())
        FormDriver.confirmDialog()
        val dial = AppDriver.nextStarted(page)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0227002002", dial.dataString)

        // The lot name on the detail card drops the "(最近)" mark that the list adds to the nearest
        // lot.
        FormDriver.clickRow(page, R.id.recycle_branch, 0)
        assertEquals(listOf(LatLng(25.06, 121.53)), positions(map(page)))
        assertEquals("示範第一拖吊場", FormDriver.view<TextView>(page, R.id.txt_towed_name).text.toString())
        assertEquals("24小時", FormDriver.view<TextView>(page, R.id.txt_towed_open).text.toString())
        FormDriver.click(page, R.id.but_towed_call)
        assertEquals("確定撥打電話給示範第一拖吊場？", FormDriver.dialogMessage())
    }

    @Test
    fun trafficQuestionsAreSyncedAndSearched() {
        val page = openTrafficLaw()
        server.store.put("traffic", JSONObject().put("id", 3).put("question", "酒駕會被吊扣駕照嗎？")
            .put("answer", "酒後駕車除罰鍰外，並吊扣駕駛執照。").put("sequence", 3).put("time_create", "2025-01-03"))
        // The page refreshes its list after the sync only when it is already shown: the reply
        // waits (as over a real network) until the page is up.
        synchronized(server.store) { FormDriver.clickRow(page, R.id.recycler_shared, 3) }
        // Three rows, one of them the question added above, show the sync result reached the
        // already shown list.
        FormDriver.waitForRows(page, R.id.recycler_shared, 3)
        assertTrue(server.store.received("G01").isNotEmpty())
        // The search looks at questions and answers.
        FormDriver.type(page, R.id.edit_condition, "駕照")
        assertEquals(listOf(listOf("酒駕會被吊扣駕照嗎？")), FormDriver.rowTexts(page, R.id.recycler_shared))
        // 119 appears only in an answer, so this match proves answers are searched as well as
        // questions.
        FormDriver.type(page, R.id.edit_condition, "119")
        assertEquals(listOf(listOf("發生交通事故後應該怎麼做？")), FormDriver.rowTexts(page, R.id.recycler_shared))
        FormDriver.type(page, R.id.edit_condition, "機車")
        assertEquals(emptyList<List<String>>(), FormDriver.rowTexts(page, R.id.recycler_shared))
        // An empty condition restores the full list. Row 2 is then the added question, as its
        // answer shows.
        FormDriver.type(page, R.id.edit_condition, "")
        FormDriver.clickRow(page, R.id.recycler_shared, 2)
        assertEquals("酒後駕車除罰鍰外，並吊扣駕駛執照。", FormDriver.view<TextView>(page, R.id.tv_content).text.toString())
    }

    /** "yyyy-MM" and "yyy/MM" (ROC year) of the month [back] months before this one. */
    private fun month(back: Int): Pair<String, String> {
        // Calendar.add rolls over years, and MONTH is zero-based, hence the +1. For example, in
        // March 2025 with back = 4 this gives November 2024, so "2024-11" and "113/11".
        val c = Calendar.getInstance()
        c.add(Calendar.MONTH, -back)
        return String.format(Locale.US, "%04d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1) to
            String.format(Locale.US, "%03d/%02d", c.get(Calendar.YEAR) - 1911, c.get(Calendar.MONTH) + 1)
    }

    /** The hotspot page the WebView loaded, fetched from the stand-in: its month range line. */
    private fun range(url: String): String {
        // Swaps the scheme and host of the loaded address for the server's base URL and fetches
        // that page. The regex keeps the text of the range paragraph up to the first '<' or
        // full-width colon.
        val page = URL(url.replace(Regex("^http://[^/]+/"), server.baseUrl)).readText()
        return Regex("<p id=\"range\">([^<：]*)").find(page)!!.groupValues[1]
    }

    private fun pick(page: Activity, listId: Int, position: Int) {
        val list = FormDriver.view<ListView>(page, listId)
        // Clicks by position with a null view, then idles so the work the click posts runs before
        // the asserts.
        list.performItemClick(null, position, position.toLong())
        AppDriver.idle()
    }

    private fun enabledRows(page: Activity): List<Int> {
        val list = FormDriver.view<ListView>(page, R.id.list_disable)
        // The picker disables the months that would break the range, so the enabled indexes show
        // which choices are allowed.
        return (0 until list.adapter.count).filter { list.adapter.isEnabled(it) }
    }

    @Test
    fun theHotspotMapLoadsTheChosenMonthRange() {
        val page = openTrafficLaw()
        FormDriver.clickRow(page, R.id.recycler_shared, 4)
        assertEquals(page.getString(R.string.traffic_hotspot_warring), FormDriver.dialogMessage())
        FormDriver.confirmDialog()

        // Three months up to two months ago, the dates encrypted in the page's address.
        val web = FormDriver.view<WebView>(page, R.id.web_hotspot)
        val first = shadowOf(web).lastLoadedUrl
        assertTrue(first, first.startsWith(page.getString(R.string.traffic_hotspot_schema) + "dateFrom="))
        // The plain month strings must not appear in the address, yet the server still reads the
        // right range from it.
        assertTrue(first, !first.contains(month(4).first) && !first.contains(month(2).first))
        assertEquals("${month(4).first} 至 ${month(2).first}", range(first))
        assertEquals(month(4).second, FormDriver.view<TextView>(page, R.id.sp_from).text.toString())
        assertEquals(month(2).second, FormDriver.view<TextView>(page, R.id.sp_to).text.toString())
        assertEquals(View.VISIBLE, FormDriver.view<View>(page, R.id.view_mask).visibility)
        // The mask covers the WebView until the page reports it finished.
        shadowOf(web).webViewClient.onPageFinished(web, first)
        assertEquals(View.GONE, page.findViewById<View>(R.id.view_mask)!!.visibility)

        // The end month can't be before the start month, nor the start after the end.
        FormDriver.click(page, R.id.sp_to)
        // Row i of the end picker is the month i + 2 back. With the start four months back, only
        // rows 0–2 (two to four months back) are allowed.
        assertEquals(listOf(0, 1, 2), enabledRows(page))
        pick(page, R.id.list_disable, 1)
        assertEquals(month(3).second, FormDriver.view<TextView>(page, R.id.sp_to).text.toString())
        assertEquals("${month(4).first} 至 ${month(3).first}", range(shadowOf(web).lastLoadedUrl))
        FormDriver.click(page, R.id.sp_from)
        // The end is now three months back, so row 0 (two months back) is disabled for the start.
        // Rows 1–11 cover months 3 to 13 back, and row 8 is ten months back.
        assertEquals((1..11).toList(), enabledRows(page))
        pick(page, R.id.list_disable, 8)
        assertEquals(month(10).second, FormDriver.view<TextView>(page, R.id.sp_from).text.toString())
        assertEquals("${month(10).first} 至 ${month(3).first}", range(shadowOf(web).lastLoadedUrl))

        // The accident type switches the page's layers.
        FormDriver.click(page, R.id.sp_spot_type)
        pick(page, R.id.list_string, 2)
        assertEquals("A2", FormDriver.view<TextView>(page, R.id.sp_spot_type).text.toString())
        // A type change calls into the loaded page through a javascript: URL instead of reloading
        // the address.
        assertEquals("javascript:initialize(0,1,0);", shadowOf(web).lastLoadedUrl)
        // A new month range reloads the page, which gets the chosen type again once loaded.
        FormDriver.click(page, R.id.sp_to)
        pick(page, R.id.list_disable, 0)
        val reloaded = shadowOf(web).lastLoadedUrl
        assertEquals("${month(10).first} 至 ${month(2).first}", range(reloaded))
        shadowOf(web).webViewClient.onPageFinished(web, reloaded)
        // After the reload finishes, the chosen type is sent again by the same JavaScript call.
        assertEquals("javascript:initialize(0,1,0);", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun offlineTheHotspotMapStaysMasked() {
        val page = openTrafficLaw()
        FormDriver.clickRow(page, R.id.recycler_shared, 4)
        FormDriver.confirmDialog()
        val web = FormDriver.view<WebView>(page, R.id.web_hotspot)
        val connectivity = page.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // Clearing the active network makes the finished page count as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, FormDriver.view<View>(page, R.id.view_mask).visibility)
        // Offline, the mask stays up and the WebView's last load is an empty address instead of
        // the type call.
        assertEquals("", shadowOf(web).lastLoadedUrl)
    }
}
