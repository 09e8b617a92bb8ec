package gov.alvavo.police.office

import support.ServerTest
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.PoliceAPP.R
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppDriver

/**
 * 警政據點 rows 0-2: nearby offices and an office's walking route (C1), safe paths (C2),
 * women/children safety points (C3), and the filters they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class OfficePlacesTest : ServerTest() {
    /** The user stands on 和平路二段, next to 和平派出所. */
    private val here = LatLng(25.0340, 121.5490)

    @Test
    fun nearbyOfficesShowTheNearestAndItsWalkingRouteAndCall() {
        // The fix is set on Home before the page opens, so the page already has a location when
        // the category is tapped.
        val page = MapPages.openFromHome("警政據點", here)
        // A station the server has newly (C01) is the nearest one.
        server.store.put("station", JSONObject().put("id", 9).put("name", "新生派出所").put("lat", 25.0341).put("lng", 121.5491)
            .put("scope", "派出所").put("county", "臺北市").put("addr", "臺北市示範區和平路二段30號").put("tel", "02-2700-0009")
            .put("district", "大安區").put("belongsid", "1").put("type", 2).put("postal_code", "106").put("sequence", 9))
        // The station was put after the page opened, so this tap's load is the only way it can
        // reach the list.
        AppDriver.clickText(page, "鄰近警察機關")
        // The new station is about 15 m from `here` (0.0001° in each axis), which makes it the
        // nearest office. Loading is asynchronous, so the test polls for the title instead of
        // asserting once.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：新生派出所" }
        // Stations, love stores and watch teams are counted together because the list mixes all
        // three kinds.
        val offices = server.store.rows("station").size + server.store.rows("neighborhood_store").size + server.store.rows("neighborhood_watch").size
        // The nearest office sits in the header, not among the rows. For example, 3 stations, 2
        // stores and 2 teams give 6 rows.
        assertEquals("every other station, store and watch team is listed", offices - 1, MapPages.rowCount(page, R.id.recycle_branch))

        // The header's view_recent opens the detail of the nearest office.
        AppDriver.click(page, R.id.view_recent)
        assertEquals("新生派出所", MapPages.text(page, R.id.tv_police_name))
        val map = MapPages.map(page)
        val office = LatLng(25.0341, 121.5491)
        // The marker list is the failure message, so a miss shows every marker position.
        assertTrue(map.markers.toString(), map.markers.any { it.position == office })
        // The route is drawn after the detail appears, so the test waits for a polyline.
        AppDriver.waitUntil { map.polylines.isNotEmpty() }
        // single() also asserts that exactly one route line is drawn. Its ends must lie within
        // near's default of 1 m of the user and of the office.
        val route = map.polylines.single().points
        assertTrue(MapPages.near(route.first(), here) && MapPages.near(route.last(), office))

        // Calling asks first: a dialog must name the office before anything is dialled.
        AppDriver.click(page, R.id.but_call)
        val dialog = AppDriver.latestDialog() as AlertDialog
        assertTrue(AppDriver.viewTexts(page).containsAll(listOf("聯絡警察機關", "確定撥打電話給新生派出所？")))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        // The `!!` fails the test if the positive button started nothing.
        val dial = AppDriver.nextStarted(page)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dashes of "02-2700-0009" are dropped, giving "tel:0227000009".
        assertEquals("tel:0227000009", dial.dataString)
    }

    @Test
    fun aSafePathShowsItsPlacesAndTheWalkThroughThem() {
        val page = MapPages.openFromHome("警政據點", here)
        // A path the server has newly (C07), starting beside the user.
        val stops = listOf(LatLng(25.0342, 121.5492), LatLng(25.0350, 121.5500), LatLng(25.0360, 121.5495))
        // Each stop carries a 1-based seq, a name, an address and coordinates. The first stop is
        // about 30 m from `here`, so this path becomes the nearest.
        val path = org.json.JSONArray()
        stops.forEachIndexed { i, at ->
            path.put(JSONObject().put("seq", i + 1).put("name", "新生站點${i + 1}").put("address", "臺北市示範區新生路${i + 1}號")
                .put("lat", at.latitude).put("lng", at.longitude))
        }
        server.store.put("safe_route", JSONObject().put("id", 2).put("district", "大安區").put("belongs", "和平派出所")
            .put("name", "新生國小放學路線").put("path", path))
        AppDriver.clickText(page, "安全路線")
        // For safe paths the header title is the path's name.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：新生國小放學路線" }
        // As with offices, the nearest path is in the header, so the list holds one row fewer than
        // the store.
        assertEquals(server.store.rows("safe_route").size - 1, MapPages.rowCount(page, R.id.recycle_branch))

        AppDriver.click(page, R.id.view_recent)
        assertEquals("新生國小放學路線", MapPages.text(page, R.id.tv_police_name))
        // The detail's address is that of the path's first stop.
        assertEquals("臺北市示範區新生路1號", MapPages.text(page, R.id.tv_police_address))
        val map = MapPages.map(page)
        // Comparing lists, not sets, checks that markers follow the stops' seq order.
        assertEquals(stops, map.markers.map { it.position })
        assertEquals(listOf("新生站點1", "新生站點2", "新生站點3"), map.markers.map { it.title })
        AppDriver.waitUntil { map.polylines.isNotEmpty() }
        // The walk may be drawn as several polylines, so their points are joined before the ends
        // are checked.
        val walk = map.polylines.flatMap { it.points }
        assertTrue(MapPages.near(walk.first(), stops.first()) && MapPages.near(walk.last(), stops.last()))
        // Only the ends and the middle stop are checked, each within 1 m.
        assertTrue("the walk passes the middle place", walk.any { MapPages.near(it, stops[1]) })

        // Turned, the page shows the same path.
        val turned = AppDriver.recreateFollowed() as androidx.fragment.app.FragmentActivity
        // After recreation the new activity still shows the path, so the selection outlives the
        // turn.
        assertEquals("新生國小放學路線", MapPages.text(turned, R.id.tv_police_name))
    }

    @Test
    fun aWatchTeamTheServerAddedIsListedAfterTheStoresSync() {
        // The team put below is about 10 m from `here`, nearer than 和平派出所, so the header shows it
        // only if the team list is loaded.
        val page = MapPages.openFromHome("警政據點", here)
        // New on the server since the start's sync; the stores' reply (C02) comes first and is newer.
        server.store.put("neighborhood_watch", JSONObject().put("id", 202).put("district", "大安區").put("belongs", "和平派出所")
            .put("name", "新生里守望相助隊").put("address", "臺北市示範區和平路二段32號").put("lat", 25.0340).put("lng", 121.5491)
            .put("phone", "02-2700-1202"))
        AppDriver.clickText(page, "鄰近警察機關")
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：新生里守望相助隊" }
    }

    @Test
    fun womenSafetyPointsOpenOneOrAllOnTheMap() {
        val page = MapPages.openFromHome("警政據點", here)
        AppDriver.clickText(page, "婦幼安全地圖")
        // Safety points use the title prefix 最近地點, not 最近據點.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近地點：大安分局" }
        assertEquals("和平路二段與光明街口", MapPages.text(page, R.id.txt_address))
        val points = server.store.rows("women_place").map { LatLng(it.getDouble("lat"), it.getDouble("lng")) }
        // Sets are compared, so the overview map must hold every stored point whatever the marker
        // order.
        assertEquals(points.toSet(), MapPages.map(page).markers.map { it.position }.toSet())

        AppDriver.click(page, R.id.view_recent)
        assertEquals("大安分局", MapPages.text(page, R.id.txt_towed_name))
        assertEquals("和平路二段與光明街口", MapPages.text(page, R.id.txt_towed_place))
        // The detail of one point narrows the map to that single marker.
        assertEquals(listOf(LatLng(25.0338, 121.5495)), MapPages.map(page).markers.map { it.position })

        // Back returns to the list page, where row 0 is a whole-area entry.
        page.onBackPressed()
        AppDriver.idle()
        // row() lays the list out at 1080 px wide so the row's view holder exists before it is
        // clicked.
        MapPages.row(page, R.id.recycle_branch, 0).performClick()
        AppDriver.idle()
        assertEquals("全區婦幼安全警示點", MapPages.text(page, R.id.txt_camera_place))
        // The whole-area entry puts every stored point back on the map.
        assertEquals(points.toSet(), MapPages.map(page).markers.map { it.position }.toSet())
    }

    @Test
    fun officesAreFilteredByTypeAndText() {
        val page = MapPages.openFromHome("警政據點", here)
        AppDriver.clickText(page, "鄰近警察機關")
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：和平派出所" }

        // The type picker is a check list: tapping 警察機關 unticks it, leaving the other two types.
        AppDriver.click(page, R.id.tv_type)
        MapPages.pick(page, R.id.list_check, "警察機關")
        // The picker stays open after a pick, so it must be closed before the page is checked.
        MapPages.closePicker(page)
        assertEquals("愛心商店,守望相助隊", MapPages.text(page, R.id.tv_type))
        // Without stations, the nearest is the store 和平便利商店, and 2 rows remain.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：和平便利商店" }
        AppDriver.waitUntil { MapPages.rowCount(page, R.id.recycle_branch) == 2 }

        (AppDriver.views(page).first { it.id == R.id.et_search } as android.widget.EditText).setText("光明")
        // The text filter leaves only 光明藥局, which moves to the header, so the list is empty.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：光明藥局" && MapPages.rowCount(page, R.id.recycle_branch) == 0 }
    }

    @Test
    fun safePathsAndWomenPointsAreFilteredByDistrictUnitAndText() {
        // This fix is about 15 m from the new 信義區 path's only stop, so that path is the nearest.
        val page = MapPages.openFromHome("警政據點", LatLng(25.0480, 121.5620))
        server.store.put("safe_route", JSONObject().put("id", 2).put("district", "信義區").put("belongs", "光明派出所")
            .put("name", "光明國中放學路線").put("path", org.json.JSONArray().put(JSONObject().put("seq", 1).put("name", "光明國中")
                .put("address", "臺北市示範區光明街1號").put("lat", 25.0481).put("lng", 121.5621))))
        AppDriver.clickText(page, "安全路線")
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：光明國中放學路線" }
        AppDriver.click(page, R.id.tv_area)
        // The district picker closes on its pick, so no closePicker call is needed.
        MapPages.pick(page, R.id.list_string, "大安區")
        assertEquals("大安區", MapPages.text(page, R.id.tv_area))
        // Within 大安區 the nearest path becomes 和平國小放學路線.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：和平國小放學路線" }
        AppDriver.click(page, R.id.tv_area)
        // 全部行政區 lifts the district filter, so the 信義區 path is nearest again.
        MapPages.pick(page, R.id.list_string, "全部行政區")
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：光明國中放學路線" }
        (AppDriver.views(page).first { it.id == R.id.et_search } as android.widget.EditText).setText("和平路二段60號")
        // An address, not a path name, is typed here, and it still narrows the list down to
        // 和平國小放學路線.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：和平國小放學路線" && MapPages.rowCount(page, R.id.recycle_branch) == 0 }

        page.onBackPressed()
        AppDriver.idle()
        AppDriver.clickText(page, "婦幼安全地圖")
        // At this fix the nearest safety point is under 信義分局, and 3 others are listed.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近地點：信義分局" }
        assertEquals(3, MapPages.rowCount(page, R.id.recycle_branch))
        AppDriver.click(page, R.id.tv_office)
        MapPages.pick(page, R.id.list_string, "大安分局")
        assertEquals("大安分局", MapPages.text(page, R.id.tv_office))
        // The office filter 大安分局 leaves its nearest point in the header and one row in the list.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_address) == "和平路二段與光明街口" && MapPages.rowCount(page, R.id.recycle_branch) == 1 }
        (AppDriver.views(page).first { it.id == R.id.et_search } as android.widget.EditText).setText("國小")
        // Both remaining 大安分局 points need not contain 國小; only 和平國小周邊巷弄 does, and it takes the
        // header.
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_address) == "和平國小周邊巷弄" && MapPages.rowCount(page, R.id.recycle_branch) == 0 }
    }

    @Test
    fun withoutTheServerTheStoredOfficesShowAndTheDetailHasNoRoute() {
        val page = MapPages.openFromHome("警政據點", here)
        // The server stops after the page opens, so the offices can only come from what the
        // start-up sync stored.
        server.stop()
        AppDriver.clickText(page, "鄰近警察機關")
        AppDriver.waitUntil { MapPages.text(page, R.id.txt_title) == "最近據點：和平派出所" }
        AppDriver.click(page, R.id.view_recent)
        assertEquals("和平派出所", MapPages.text(page, R.id.tv_police_name))
        assertEquals(listOf(LatLng(25.0335, 121.549)), MapPages.map(page).markers.map { it.position })
        // Without the server no walking route is drawn, only the office's marker.
        assertEquals(0, MapPages.map(page).polylines.size)
        // The stopped server is replaced in the shared field with a new one from AppDriver.
        server = AppDriver.server()
    }
}
