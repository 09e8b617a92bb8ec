/*
 * Tests two map pages. The first is danger places, the third row of 警政據点 after a disclaimer, with
 * filters for month, text and case type. The second is refuges, the Home 避難處所 row, with filters
 * for text, type and district. Both pages pull new rows from the server in pages of the size
 * setPageSize sets, checked through the page numbers of C06 and C04 requests recorded after a
 * starting count. The nearest match fills a card and the list holds the rest. The danger list also
 * starts with an all-places row that opens the crime map.
 */
package gov.alvavo.police.office

import support.ServerTest
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.PoliceAPP.R
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppDriver

/**
 * Danger places (C4: 警政據點 row 3) and refuges (C6: Home 避難處所), with the filters they
 * rest on. The custom route (C5) is in CustomRouteTest.
 */
@RunWith(RobolectricTestRunner::class)
class DangerRefugeTest : ServerTest() {
    /** The user stands on 和平路二段. */
    private val here = LatLng(25.0340, 121.5490)

    /**
     * Builds one danger_place row. The coordinates are split into lat and lng, and the time is
     * fixed at 12:00.
     */
    private fun danger(id: Int, case: String, location: String, date: String, at: LatLng) =
        JSONObject().put("id", id).put("case", case).put("occur_date", date).put("occur_time", "12:00")
            .put("location", location).put("lat", at.latitude).put("lng", at.longitude)

    private fun rowTitle(page: FragmentActivity, position: Int) =
        MapPages.row(page, R.id.recycle_branch, position).findViewById<TextView>(R.id.tv_title)!!.text.toString()

    @Test
    fun dangerPlacesListTheNearestShowAMarkersPlaceAndAllOnTheCrimeMap() {
        val page = MapPages.openFromHome("警政據點", here)
        // Places the server has newly, sent in pages of two (C06).
        server.store.setPageSize(2)
        val added = listOf(danger(8, "搶奪", "新生路口", "1151201", LatLng(25.0341, 121.5491)),
            danger(9, "機車竊盜", "新生路巷口", "1151202", LatLng(25.0345, 121.5495)),
            danger(10, "汽車竊盜", "新生停車場", "1151203", LatLng(25.0350, 121.5500)))
        added.forEach { server.store.put("danger_place", it) }
        // Requests made before this point are skipped, so only the two page requests made by
        // opening the danger page are compared.
        val sent = server.store.received("C06").size
        AppDriver.clickText(page, "治安風險地點")
        assertTrue(AppDriver.viewTexts(page).containsAll(listOf("資料聲明", "治安熱點資料僅供參考，實際情形以現場狀況為準。")))
        (AppDriver.latestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The 搶奪 place is about 15 m from here, so it becomes the nearest card.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近地點：搶奪" }
        assertEquals("新生路口", MapPages.text(page, R.id.txt_address))
        assertEquals(listOf("1", "2"), server.store.received("C06").drop(sent).take(2).map { it["page"] })
        val places = server.store.rows("danger_place").size
        // With n places the list holds n rows: the all-places row plus the n − 1 places left after
        // the nearest goes to the card.
        assertEquals("the all-places row, then every place but the nearest", places, MapPages.rowCount(page, R.id.recycle_branch))

        val map = MapPages.map(page)
        assertEquals(places, map.markers.size)
        val marker = map.markers.single { it.position == LatLng(25.0345, 121.5495) }
        map.clickMarker(marker)
        AppDriver.idle()
        assertEquals(View.VISIBLE, MapPages.shown(page).requireView().findViewById<View>(R.id.bar)!!.visibility)
        assertEquals("機車竊盜", MapPages.text(page, R.id.tv_bar_title))
        assertEquals("新生路巷口", MapPages.text(page, R.id.tv_bar_address))
        // The clicked marker's alpha reads 0.2 after the click.
        assertEquals(0.2f, marker.alpha)

        assertEquals("全部治安熱點", rowTitle(page, 0))
        MapPages.row(page, R.id.recycle_branch, 0).performClick()
        AppDriver.idle()
        assertEquals("全部治安熱點", MapPages.text(page, R.id.txt_camera_place))
        val crimeMap = MapPages.map(page)
        assertEquals(places, crimeMap.markers.size)
        // The crime map shows every place and moves its camera to the user's position last.
        assertEquals(here, crimeMap.cameraUpdates.last().target)
    }

    @Test
    fun dangerPlacesAreFilteredByDateTextAndType() {
        val page = MapPages.openFromHome("警政據點", here)
        AppDriver.clickText(page, "治安風險地點")
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近地點：強盜" }

        AppDriver.click(page, R.id.tv_dp_date)
        val dates = shadowOf(AppDriver.latestDialog() as android.app.AlertDialog)
        // The date dialog offers 全部日期 and then three months from the stored places, newest first.
        // Item 2 is the middle month.
        assertEquals(listOf("全部日期", "115 年 11 月", "115 年 10 月", "115 年 09 月"), dates.items.map { it.toString() })
        dates.clickOnItem(2)
        AppDriver.idle()
        assertEquals("115 年 10 月", MapPages.text(page, R.id.tv_dp_date))
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近地點：機車竊盜" && MapPages.rowCount(page, R.id.recycle_branch) == 2 }
        assertEquals("汽車竊盜", rowTitle(page, 1))

        // One place left: no nearest card, the list holds it.
        (AppDriver.views(page).first { it.id == R.id.et_search } as EditText).setText("地下停車場")
        // A single match hides the nearest card, and the list shows that place after the
        // all-places row.
        AppDriver.waitUntil { MapPages.shown(page).requireView().findViewById<View>(R.id.view_recent)!!.visibility == View.GONE }
        assertEquals(2, MapPages.rowCount(page, R.id.recycle_branch))
        assertEquals("汽車竊盜", rowTitle(page, 1))
        MapPages.row(page, R.id.recycle_branch, 1).performClick()
        AppDriver.idle()
        assertEquals(listOf("汽車竊盜", "光明街40號地下停車場"), listOf(R.id.txt_towed_name, R.id.txt_towed_place).map { MapPages.text(page, it) })
        assertEquals(listOf(LatLng(25.049, 121.564)), MapPages.map(page).markers.map { it.position })
        page.onBackPressed()
        AppDriver.idle()

        // No type left: only the all-places row.
        AppDriver.click(page, R.id.tv_office)
        // The picker toggles each type it is given. Picking all six leaves none chosen, which
        // empties the map and leaves only the all-places row.
        for (type in listOf("自行車竊盜", "住宅竊盜", "汽車竊盜", "機車竊盜", "街頭隨機搶奪", "街頭隨機強盜")) MapPages.pick(page, R.id.list_check, type)
        MapPages.closePicker(page)
        assertEquals("沒有選擇", MapPages.text(page, R.id.tv_office))
        AppDriver.waitUntil { MapPages.rowCount(page, R.id.recycle_branch) == 1 }
        assertEquals(0, MapPages.map(page).markers.size)
    }

    @Test
    fun refugesFoundByNameShowTheWalkingRouteAndTime() {
        // Refuges the server has newly, sent in pages of two (C04); they lie far north of the user.
        val far = LatLng(25.0900, 121.5490)
        var sent = 0
        // The block runs before the page loads its refuges, so the three new rows and the request
        // count are in place first.
        val page = MapPages.openFromHome("避難處所", here) {
            server.store.setPageSize(2)
            for (id in 6..8) {
                // The three refuges sit 0.01° apart northward, so id 6 is nearest. Its floor and
                // capacity show as 地下6樓 and 600人.
                server.store.put("refuge", JSONObject().put("id", id).put("district", "北投區").put("belongs", "北投分局")
                    .put("name", "地下街").put("address", "臺北市示範區北投路${id}號").put("lat", far.latitude + (id - 6) * 0.01)
                    .put("lng", far.longitude).put("floor", "$id").put("capacity", "${id}00"))
            }
            sent = server.store.received("C04").size
        }
        AppDriver.waitUntil { MapPages.text(page, R.id.tv_title).startsWith("最近據點：") }
        assertEquals(listOf("1", "2"), server.store.received("C04").drop(sent).take(2).map { it["page"] })
        assertEquals(page.getString(R.string.refuge_hotspot_schema),
            shadowOf(AppDriver.views(page).first { it.id == R.id.web_hotspot } as android.webkit.WebView).lastLoadedUrl)

        (AppDriver.views(page).first { it.id == R.id.et_search } as EditText).setText("北投路")
        AppDriver.waitUntil { MapPages.text(page, R.id.tv_address) == "臺北市示範區北投路6號" }
        assertEquals(listOf("最近據點：地下街", "600人", "地下6樓"), listOf(R.id.tv_title, R.id.tv_num, R.id.tv_basement).map { MapPages.text(page, it) })
        // Three refuges match 北投路. The nearest is on the card, and the other two fill the list,
        // which has no all-places row here.
        assertEquals(2, MapPages.rowCount(page, R.id.recycle_branch))

        // Tapping the nearest card drops the 最近據點： prefix from the title and draws one walking
        // line.
        AppDriver.click(page, R.id.view_recent)
        assertEquals("地下街", MapPages.text(page, R.id.tv_title))
        AppDriver.waitUntil { MapPages.map(page).polylines.isNotEmpty() }
        val walk = MapPages.map(page).polylines.single().points
        assertTrue(MapPages.near(walk.first(), here) && MapPages.near(walk.last(), far))
        val out = FloatArray(1)
        android.location.Location.distanceBetween(here.latitude, here.longitude, far.latitude, far.longitude, out)
        val time = Regex("步行時間\n約(\\d+) 小時 (\\d+) 分鐘").matchEntire(MapPages.text(page, R.id.tv_duration))
            ?: throw AssertionError(MapPages.text(page, R.id.tv_duration))
        val minutes = time.groupValues[1].toInt() * 60 + time.groupValues[2].toInt()
        // The shown time must be within 1.5 minutes of the distance at 5 km/h, which is about 83.3
        // m a minute. The roughly 6.2 km here gives about 75 minutes, shown as 1 小時 15 分鐘.
        assertTrue("$minutes min for ${out[0]} m at 5 km/h", Math.abs(minutes - out[0] / (5000.0 / 60)) <= 1.5)
    }

    @Test
    fun refugesAreFilteredByTypeAndDistrict() {
        val page = MapPages.openFromHome("避難處所", here)
        AppDriver.waitUntil { MapPages.text(page, R.id.tv_title).startsWith("最近據點：") }
        val all = MapPages.rowCount(page, R.id.recycle_branch)

        AppDriver.click(page, R.id.sp_spot_type)
        MapPages.pick(page, R.id.list_string, "地下停車場")
        assertEquals("地下停車場", MapPages.text(page, R.id.sp_spot_type))
        AppDriver.waitUntil { MapPages.text(page, R.id.tv_title) == "最近據點：地下停車場" && MapPages.rowCount(page, R.id.recycle_branch) < all }
        // The expected counts come straight from the app's local refuge table, so the list is
        // checked against every stored parking refuge.
        val parking = app.data.RefugeTable().queryAllOrdered(null).filter { it.getStringOrNull("name") == "地下停車場" }
        assertEquals(parking.size - 1, MapPages.rowCount(page, R.id.recycle_branch))

        AppDriver.click(page, R.id.tv_area)
        MapPages.pick(page, R.id.list_string, "信義區")
        assertEquals("信義區", MapPages.text(page, R.id.tv_area))
        val inXinyi = parking.filter { it.getStringOrNull("district") == "信義區" }
        // The district filter stacks on the type filter, and the nearest card shows one of the
        // parking refuges in 信義區.
        AppDriver.waitUntil { MapPages.rowCount(page, R.id.recycle_branch) == inXinyi.size - 1 }
        assertTrue(inXinyi.any { it.getStringOrNull("address") == MapPages.text(page, R.id.tv_address) })
    }
}
