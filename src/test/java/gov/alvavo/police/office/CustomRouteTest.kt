/*
 * Tests the custom safe route under 警政據點. The page opens with the location set at start. Start and
 * stop addresses are resolved through the KnownAddresses shadow, whose static table setUp refills
 * before each test. Tests type a start, stops and a destination, or choose offices from the
 * builder list, then press a route button and read the map. Numbered route markers are told apart
 * from place markers by their missing tag, and the polyline's points are checked against the stops
 * and their order.
 */
package gov.alvavo.police.office

import support.ServerTest
import android.content.DialogInterface
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.PoliceAPP.R
import com.google.android.gms.maps.model.LatLng
import gov.alvavo.police.feature.sos.SosPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.AppDriver

/**
 * 警政據點 row 4 (C5): a custom route from the located or typed start through the typed
 * stops or chosen offices, the places along it, the 100 m alert, SOS and video call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KnownAddresses::class])
class CustomRouteTest : ServerTest() {
    private val start = LatLng(25.0400, 121.5550)
    private val end = LatLng(25.0490, 121.5640)

    @Before
    fun setUp() {
        // KnownAddresses is static, so its table and main-thread flag are reset so one test's
        // addresses and lookups don't carry over to the next.
        KnownAddresses.places.clear()
        KnownAddresses.askedOnMainThread = false
        KnownAddresses.places["臺北市示範區起點路1號"] = start
        KnownAddresses.places["臺北市示範區終點路9號"] = end
        KnownAddresses.places["臺北市示範區和平路二段20號"] = LatLng(25.0335, 121.549)
    }

    private fun openCustomRoute(): FragmentActivity {
        val page = MapPages.openFromHome("警政據點", start)
        AppDriver.clickText(page, "自訂安全路線")
        return page
    }

    private fun typeStop(page: FragmentActivity, position: Int, address: String) =
        MapPages.row(page, R.id.list_address, position).findViewById<EditText>(R.id.et_address)!!.setText(address)

    private fun typeEnd(page: FragmentActivity, address: String) =
        (AppDriver.views(page).first { it.id == R.id.et_address_end } as EditText).setText(address)

    private fun okDialog() {
        (AppDriver.latestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
    }

    /** The numbered route markers (the place markers carry their place as tag). */
    private fun routeStops(page: FragmentActivity) = MapPages.map(page).markers.filter { it.tag == null }.map { it.position }

    @Test
    fun theRouteFromTheLocatedStartShowsPlacesAlertsNearOnesAndOffersSosAndVideo() {
        val page = openCustomRoute()
        MapPages.moveTo(start)
        // Each poll switches to typed input and back to automatic, choosing the located start
        // afresh until its field shows the start's address.
        AppDriver.waitUntil {
            AppDriver.click(page, R.id.radio_input)
            AppDriver.click(page, R.id.radio_automatic)
            MapPages.text(page, R.id.et_address_auto) == "臺北市示範區起點路1號"
        }
        assertTrue(AppDriver.viewTexts(page).contains("自動定位的地址僅供參考，請確認地點是否正確"))
        okDialog()
        typeEnd(page, "臺北市示範區終點路9號")
        AppDriver.click(page, R.id.btn_default)

        assertEquals("預設路線", MapPages.text(page, R.id.subtitle))
        AppDriver.waitUntil { MapPages.map(page).polylines.isNotEmpty() }
        assertEquals(listOf(start, end), routeStops(page))
        val walk = MapPages.map(page).polylines.flatMap { it.points }
        assertTrue(MapPages.near(walk.first(), start) && MapPages.near(walk.last(), end))
        val circle = MapPages.map(page).circles.single()
        assertEquals(100.0, circle.radius, 0.0)
        assertEquals(start, circle.center)
        // Offices, stores, watch teams, women/children points and the robbery/snatch places.
        val places = server.store.rows("station").size + server.store.rows("neighborhood_store").size +
            server.store.rows("neighborhood_watch").size + server.store.rows("women_place").size +
            server.store.rows("danger_place").count { it.getString("case") in listOf("強盜", "搶奪") }
        // Waits for every tagged marker because the places arrive after the route is drawn.
        AppDriver.waitUntil { MapPages.map(page).markers.count { it.tag != null } == places }
        val office = MapPages.map(page).markers.single { it.position == LatLng(25.0335, 121.549) }
        MapPages.map(page).clickMarker(office)
        assertEquals(listOf("和平派出所", "02-2700-0002", "臺北市示範區和平路二段20號"),
            listOf(R.id.tv_bar_title, R.id.tv_bar_phone, R.id.tv_bar_address).map { MapPages.text(page, it) })

        AppDriver.click(page, R.id.btn_sos)
        val sos = AppDriver.nextStarted(page)!!
        assertEquals(SosPage::class.java.name, sos.component?.className)
        assertEquals("SosBell", sos.getStringExtra("function"))
        AppDriver.click(page, R.id.btn_video)
        val video = AppDriver.nextStarted(page)!!
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("market://details?id=tw.gov.npa.videocall", video.dataString)

        // Walking: about 140 m from the nearest point nothing happens, within 100 m the phone vibrates.
        val vibrator = shadowOf(page.getSystemService(Vibrator::class.java))
        // The 100 m circle follows each new position. At this point it is still clear of every
        // place, so there is no vibration.
        MapPages.moveTo(LatLng(25.0465, 121.5611))
        assertEquals(LatLng(25.0465, 121.5611), circle.center)
        assertFalse(vibrator.isVibrating)
        MapPages.moveTo(LatLng(25.0475, 121.5611))
        assertEquals(LatLng(25.0475, 121.5611), circle.center)
        assertTrue(vibrator.isVibrating)
        // Moving about 110 m north brings a place within the circle, and the phone vibrates for
        // 3000 ms.
        assertEquals(3000L, vibrator.milliseconds)
    }

    @Test
    fun aStartAndADestinationAreAskedForAndTypedStopsAreVisitedNearestFirst() {
        val stops = listOf(LatLng(25.0420, 121.5570), LatLng(25.0440, 121.5590), LatLng(25.0465, 121.5615))
        stops.forEachIndexed { i, at -> KnownAddresses.places["臺北市示範區中繼路${i + 1}號"] = at }
        val page = openCustomRoute()
        AppDriver.click(page, R.id.btn_default)
        // Without a start, the route button asks for the start first. Once a start is typed, it
        // asks for the destination.
        assertEquals("請輸入起點", AppDriver.viewTexts(page).last { it.startsWith("請輸入") })
        okDialog()
        typeStop(page, 0, "臺北市示範區起點路1號")
        AppDriver.click(page, R.id.btn_default)
        assertEquals("請輸入目的地", AppDriver.viewTexts(page).last { it.startsWith("請輸入") })
        okDialog()

        // Three stops typed out of order: each add button opens an empty row after its own.
        for (position in 0..2) MapPages.row(page, R.id.list_address, position).findViewById<View>(R.id.btn_add)!!.performClick()
        AppDriver.idle()
        typeStop(page, 1, "臺北市示範區中繼路3號")
        typeStop(page, 2, "臺北市示範區中繼路1號")
        typeStop(page, 3, "臺北市示範區中繼路2號")
        typeEnd(page, "臺北市示範區終點路9號")
        AppDriver.click(page, R.id.btn_default)
        AppDriver.waitUntil { MapPages.map(page).polylines.isNotEmpty() }
        assertEquals(listOf(start) + stops + end, routeStops(page))
        val walk = MapPages.map(page).polylines.flatMap { it.points }
        // Each stop's first close point along the walk must come in ascending order, so the stops
        // are visited nearest first even though they were typed as 3, 1, 2.
        val passes = stops.map { stop -> walk.indexOfFirst { MapPages.near(it, stop) } }
        assertEquals("the walk passes the stops in that order", passes.sorted(), passes)
        assertFalse("the addresses are looked up off the main thread", KnownAddresses.askedOnMainThread)
    }

    @Test
    fun theSafeRouteBuilderAddsOfficesAsStops() {
        val page = openCustomRoute()
        typeStop(page, 0, "臺北市示範區起點路1號")
        typeEnd(page, "臺北市示範區終點路9號")
        AppDriver.click(page, R.id.btn_custom)
        val offices = server.store.rows("station").size + server.store.rows("neighborhood_store").size + server.store.rows("neighborhood_watch").size
        // The builder lists stations, neighbourhood stores and watch teams only. Women's points
        // and danger places are not offered as stops.
        AppDriver.waitUntil { MapPages.rowCount(page, R.id.recycle_branch) == offices }
        val row = (0 until offices).map { MapPages.row(page, R.id.recycle_branch, it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_title)!!.text == "和平派出所(示範分局)" }
        row.findViewById<View>(R.id.btn_add)!!.performClick()
        AppDriver.idle()
        assertEquals("臺北市示範區和平路二段20號", MapPages.row(page, R.id.list_address, 0).findViewById<EditText>(R.id.et_address)!!.text.toString())
        // Adding the same office again shows a duplicate dialog and leaves a single stop row.
        row.findViewById<View>(R.id.btn_add)!!.performClick()
        AppDriver.idle()
        assertTrue(AppDriver.viewTexts(page).contains("此地點已在路線中"))
        okDialog()
        assertEquals(1, MapPages.rowCount(page, R.id.list_address))

        AppDriver.click(page, R.id.btn_custom)
        assertEquals("自訂安全路線", MapPages.text(page, R.id.subtitle))
        AppDriver.waitUntil { MapPages.map(page).polylines.isNotEmpty() }
        assertEquals(listOf(start, LatLng(25.0335, 121.549), end), routeStops(page))
    }

    @Test
    fun aDestinationTheMapCannotFindDrawsNoRouteButThePlaces() {
        val page = openCustomRoute()
        typeStop(page, 0, "臺北市示範區起點路1號")
        typeEnd(page, "查無此地址")
        AppDriver.click(page, R.id.btn_default)
        AppDriver.waitUntil { MapPages.map(page).markers.any { it.tag != null } }
        // The unfound destination leaves no route markers and no polyline, yet the places and the
        // circle at the start still appear.
        assertEquals(emptyList<LatLng>(), routeStops(page))
        assertEquals(0, MapPages.map(page).polylines.size)
        assertEquals(start, MapPages.map(page).circles.single().center)
    }
}
