/*
 * Walks the road-information page opened from 法令查詢, then 交通法規, row 5. It covers road works from
 * N01, live incidents from N09, and the options screen whose choices are saved in Prefs and sent
 * with the next N09 request. setOption opens one option row, taps rows inside it and goes back.
 * Leaving the options screen triggers a new N09 query, so each test records the request count
 * first and waits for it to grow.
 */
package gov.alvavo.police.traffic

import support.ServerTest
import android.app.Activity
import android.widget.TextView
import app.api.util.Prefs
import com.PoliceAPP.R
import gov.alvavo.police.feature.traffic.road.RoadPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppDriver
import support.FormDriver

/** E6: road works (N01), live incidents (N09) and the incident options (Home, 法令查詢, 交通法規, row 5). */
@RunWith(RobolectricTestRunner::class)
class RoadTest : ServerTest() {
    private fun openRoads(): Activity {
        val law = AppDriver.openFromHome("法令查詢")
        // Row 0 of the law page leads to 交通法規, whose row 5 is the road page.
        FormDriver.clickRow(law, R.id.recycler_shared, 0)
        val traffic = AppDriver.follow(law)
        FormDriver.clickRow(traffic, R.id.recycler_shared, 5)
        return AppDriver.follow(traffic).also { assertTrue(it is RoadPage) }
    }

    private fun text(page: Activity, id: Int) = FormDriver.view<TextView>(page, id).text.toString()

    /** The road of each incident row, newest first. */
    private fun incidentRoads(page: Activity) = FormDriver.rows(page, R.id.recycle_road).map { it.findViewById<TextView>(R.id.tv_road)!!.text.toString() }

    /** Opens option row [option] of the incident options and taps the given rows. */
    private fun setOption(page: Activity, option: Int, vararg taps: Int) {
        FormDriver.clickRow(page, R.id.recycler_remind, option)
        // Each tap toggles or selects one entry of the opened option list, in the order given.
        for (row in taps) FormDriver.clickRow(page, R.id.recycler_road_option, row)
        FormDriver.back(page)
    }

    @Test
    fun roadWorksIncidentsAndIncidentOptions() {
        val page = openRoads()
        // Only the last text of each row, its label, is compared.
        assertEquals(listOf("道路施工資訊", "即時路況"), FormDriver.rowTexts(page, R.id.recycler_shared).map { it.last() })

        // Road works, newest first, and one in detail.
        FormDriver.clickRow(page, R.id.recycler_shared, 0)
        AppDriver.waitUntil { server.store.received("N01").isNotEmpty() }
        // Waits until the road-works list holds at least the two rows this test inspects.
        FormDriver.waitForRows(page, R.id.recycle_road, 2)
        assertTrue(FormDriver.rowTexts(page, R.id.recycle_road)[0].contains("光明街30號前"))
        FormDriver.clickRow(page, R.id.recycle_road, 0)
        assertEquals("光明街30號前", text(page, R.id.tv_title))
        assertEquals("電纜更換", text(page, R.id.tv_unit))
        assertEquals("信義區", text(page, R.id.tv_district))
        assertEquals("示範電力公司", text(page, R.id.tv_source))
        FormDriver.back(page)
        // The first back leaves the detail and the second leaves the list, returning to the two
        // entries.
        FormDriver.back(page)

        // Live incidents with the default options: every one, newest first, and one in detail.
        FormDriver.clickRow(page, R.id.recycler_shared, 1)
        FormDriver.waitForRows(page, R.id.recycle_road, 3)
        // With the default options, all three incidents are shown.
        assertEquals(listOf("北向25公里", "臺北市", "南向180公里"), incidentRoads(page))
        FormDriver.clickRow(page, R.id.recycle_road, 0)
        assertEquals("國道1號-北向25公里", text(page, R.id.tv_title))
        assertEquals("事故", text(page, R.id.tv_unit))
        FormDriver.back(page)

        // Options: north and south only, the last 8 hours; going back asks N09 again with them.
        AppDriver.click(page, R.id.view_more)
        // The defaults are all regions, highways and categories on, and 100 incidents.
        assertEquals(listOf("開啟", "開啟", "開啟", "100筆"), FormDriver.rows(page, R.id.recycler_remind).map { it.findViewById<TextView>(R.id.txt_switch)!!.text.toString() })
        // Tapping region rows 0, 1 and 3 leaves some regions on, shown as 部分開啟. The query below
        // then sends only N and S.
        setOption(page, 0, 0, 1, 3)
        setOption(page, 3, 4)
        assertEquals(listOf("部分開啟", "開啟", "開啟", "8小時內"), FormDriver.rows(page, R.id.recycler_remind).map { it.findViewById<TextView>(R.id.txt_switch)!!.text.toString() })
        assertEquals(5, Prefs.getInt("region_all", -1))
        // The saved count equals the index of the tapped row, 4, which is shown as 8小時內.
        assertEquals(4, Prefs.getInt("count", -1))
        // The count is taken before going back, because the back press itself sends the new N09
        // query.
        val sent = server.store.received("N09").size
        FormDriver.back(page)
        AppDriver.waitUntil { server.store.received("N09").size > sent }
        val query = server.store.received("N09").last()
        assertEquals("N,S", query["region"])
        assertEquals("8", query["recent_hour"])
        // With an hour limit chosen, maxCount is left out of the query.
        assertEquals(null, query["maxCount"])
        FormDriver.waitForRows(page, R.id.recycle_road, 2)
        // Of the three incidents, only the two in the northern and southern regions remain.
        assertEquals(listOf("北向25公里", "臺北市"), incidentRoads(page))
    }

    private fun switches(page: Activity) =
        FormDriver.rows(page, R.id.recycler_road_option).map { it.findViewById<android.widget.Switch>(R.id.sw_status)!!.isChecked }

    @Test
    fun incidentOptionsAreBitsOfRegionsHighwaysAndCategories() {
        val page = openRoads()
        FormDriver.clickRow(page, R.id.recycler_shared, 1)
        FormDriver.waitForRows(page, R.id.recycle_road, 3)
        AppDriver.click(page, R.id.view_more)

        // All regions off: highways only.
        setOption(page, 0, 0)
        // Categories: "all" follows the single switches; then every category but 阻塞.
        FormDriver.clickRow(page, R.id.recycler_remind, 2)
        FormDriver.clickRow(page, R.id.recycler_road_option, 0)
        // Row 0 is the switch for all categories. Tapping it turns it and all eight single
        // switches off, giving nine false values.
        assertEquals(List(9) { false }, switches(page))
        for (row in 1..8) FormDriver.clickRow(page, R.id.recycler_road_option, row)
        // Turning on all eight single switches also turns row 0 on.
        assertEquals(List(9) { true }, switches(page))
        FormDriver.clickRow(page, R.id.recycler_road_option, 1)
        // Turning one single switch off also clears row 0.
        assertEquals(listOf(false, false) + List(7) { true }, switches(page))
        FormDriver.back(page)
        // Any number of incidents.
        setOption(page, 3, 0)
        assertEquals(listOf("關閉", "開啟", "部分開啟", "不限"), FormDriver.rows(page, R.id.recycler_remind).map { it.findViewById<TextView>(R.id.txt_switch)!!.text.toString() })
        // 254 is 11111110 in binary: the lowest of eight bits is clear, for the one category
        // switched off, and the other seven are set.
        assertEquals(254, Prefs.getInt("categories", -1))

        val sent = server.store.received("N09").size
        FormDriver.back(page)
        AppDriver.waitUntil { server.store.received("N09").size > sent }
        val query = server.store.received("N09").last()
        assertEquals("", query["region"])
        assertEquals("1", query["highWayType"])
        // The seven categories still switched on are sent by name, separated by commas.
        assertEquals("交通障礙,道路施工,災變,交通管制,號誌故障,事故,其他", query["roadtype"])
        assertEquals(null, query["maxCount"])
        // With 不限, neither maxCount nor recent_hour is sent.
        assertEquals(null, query["recent_hour"])
        FormDriver.waitForRows(page, R.id.recycle_road, 1)
        assertEquals(listOf("北向25公里"), incidentRoads(page))

        // A failed query is told to the user; the list stays.
        server.failNext("N09", 0)
        AppDriver.click(page, R.id.view_refresh)
        AppDriver.waitUntil { AppDriver.latestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "response is empty, mode: N09" }
        // The list shown before the failure is kept.
        assertEquals(listOf("北向25公里"), incidentRoads(page))
    }
}
