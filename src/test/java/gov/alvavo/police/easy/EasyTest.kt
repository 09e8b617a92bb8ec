/*
 * Drives the 便民服務 screens and the phone query page through the UI under Robolectric, then checks
 * what they show against the server store and the requests it recorded. The towing tests open the
 * first menu row through openTowing, type a plate, press query and wait for the result view before
 * reading its fields. The plate and the vehicle kind decide which store row answers. The phone
 * tests build PhonePage directly after granting the phone-state permission and setting the device
 * id, so the page queries that id at once. Repeat limits are checked by sending queries back to
 * back within one test.
 */
package gov.alvavo.police.easy

import support.ServerTest
import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.api.util.Prefs
import app.report.TowingListPage
import com.PoliceAPP.R
import gov.alvavo.police.feature.easy.PhonePage
import gov.alvavo.police.feature.easy.PhoneTipFragment
import gov.alvavo.police.feature.shared.SharedWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppDriver
import support.FormDriver
import support.FormDriver.click
import support.FormDriver.type
import towing.TowingPage

/**
 * Home, 便民服務 (F3): the towing inquiry (E02 description, the towing look-up), the lost-item
 * links and the towing lot list; and the phone (IMEI) query page (F5: A15 notice, I01).
 */
@RunWith(RobolectricTestRunner::class)
class EasyTest : ServerTest() {
    /**
     * Row 0 of the 便民服務 list must be the towing inquiry. The assertion fails early if another page
     * opens, and the activity is returned so callers read the views of the fragment on top of it.
     */
    private fun openTowing(): android.app.Activity {
        val page = AppDriver.openFromHome("便民服務")
        AppDriver.clickRow(page, R.id.recycler_shared, 0)
        assertTrue(FormDriver.top(page) is TowingPage)
        return page
    }

    /**
     * Android's isShown is true only when the view and every ancestor are visible, so a view
     * inside a hidden parent counts as not shown.
     */
    private fun shown(page: android.app.Activity, id: Int) = FormDriver.view<View>(page, id).isShown

    @Test
    fun aTowedCarShowsItsLotAndTheLotListOpens() {
        val page = openTowing()
        // The description (E02) is shown above the form.
        val desc = server.store.text("towing_desc")
        // The description arrives after the page opens, so the test polls the WebView's last
        // loadDataWithBaseURL data until it contains the stored text.
        AppDriver.waitUntil { shadowOf(FormDriver.view<WebView>(page, R.id.web_desc)).lastLoadDataWithBaseURL?.data?.contains(desc) == true }
        type(page, R.id.edit_car_number, "abc-1234")
        // Lower case typed in comes back upper case, so the field rewrites its input as it is
        // entered, before any query.
        assertEquals("ABC-1234", FormDriver.text(page, R.id.edit_car_number))
        click(page, R.id.but_query)
        AppDriver.waitUntil { shown(page, R.id.view_result) }
        // The store holds this plate as towed, so the status shows the towed string and the lot
        // name, phone and address below come from that row.
        assertEquals(page.getString(R.string.towing_bad), FormDriver.text(page, R.id.txt_towed_status))
        assertEquals("ABC-1234", FormDriver.text(page, R.id.txt_towed_car))
        assertEquals("示範第一拖吊場", FormDriver.text(page, R.id.txt_towed_field))
        assertEquals("02-2700-2001", FormDriver.text(page, R.id.txt_towed_phone))
        assertEquals("臺北市示範區河堤路100號", FormDriver.text(page, R.id.txt_towed_address))
        click(page, R.id.but_towed_field)
        assertTrue(FormDriver.top(page) is TowingListPage)
        // The lot list fills after the page opens, so the test waits until the adapter's count
        // equals the number of rows in the store's towing table.
        AppDriver.waitUntil { FormDriver.view<androidx.recyclerview.widget.RecyclerView>(page, R.id.recycle_branch).adapter?.itemCount == server.store.rows("towing").size }
        // A lot opens on its map page; back again, the list still holds every lot.
        FormDriver.clickInRow(page, R.id.recycle_branch, 0)
        assertTrue(FormDriver.top(page) is app.report.MapPage)
        // Going back from the map must leave the list with the same count as before.
        page.onBackPressed()
        AppDriver.idle()
        assertEquals(server.store.rows("towing").size, FormDriver.view<androidx.recyclerview.widget.RecyclerView>(page, R.id.recycle_branch).adapter?.itemCount)
    }

    @Test
    fun theLostItemAndLostCarRowsOpenTheirSites() {
        val page = AppDriver.openFromHome("便民服務")
        // Rows 1 and 2 are paired with the string resources of the URLs they must load. Going back
        // after each check puts the menu on top again for the next click.
        for ((row, url) in listOf(1 to R.string.easy_lost_url, 2 to R.string.help_lostcar_url)) {
            AppDriver.clickRow(page, R.id.recycler_shared, row)
            assertTrue(FormDriver.top(page) is SharedWeb)
            assertEquals(page.getString(url), shadowOf(FormDriver.view<WebView>(page, R.id.global_webview)).lastLoadedUrl)
            page.onBackPressed()
            AppDriver.idle()
        }
    }

    @Test
    fun theTowingQueryNeedsAFullPlateAnswersNoTowAndLimitsRepeats() {
        val page = openTowing()
        // Characters outside a plate are dropped; a plate without "-" is refused before any query.
        type(page, R.id.edit_car_number, "ab*c 12_34")
        // The asterisk, space and underscore are removed and the letters upper-cased, which leaves
        // ABC1234 with no dash.
        assertEquals("ABC1234", FormDriver.text(page, R.id.edit_car_number))
        click(page, R.id.but_query)
        // Without a dash the page shows the plate hint dialog instead of querying. The dialog must
        // be confirmed before the next typing reaches the field.
        assertEquals(page.getString(R.string.towing_car_hint), FormDriver.dialogMessage())
        FormDriver.confirmDialog()
        type(page, R.id.edit_car_number, "XYZ-9999")
        click(page, R.id.but_query)
        AppDriver.waitUntil { shown(page, R.id.view_result) }
        // The store has no tow for XYZ-9999, so the status reads the none string and the lot
        // button stays hidden.
        assertEquals(page.getString(R.string.towing_none), FormDriver.text(page, R.id.txt_towed_status))
        assertTrue(!shown(page, R.id.but_towed_field))
        // The same plate as a bicycle (the stand-in keeps bicycles apart).
        click(page, R.id.radio_bicycle)
        type(page, R.id.edit_car_number, "KLM-0021")
        click(page, R.id.but_query)
        // The wait keys on the car field changing, because the result view is still shown from the
        // previous query.
        AppDriver.waitUntil { FormDriver.text(page, R.id.txt_towed_car) == "KLM-0021" }
        // A third query within ten seconds is refused.
        click(page, R.id.but_query)
        // This third query gets the retry dialog in place of a new result.
        assertEquals(page.getString(R.string.retry), FormDriver.dialogMessage())
    }

    /** PhonePage has no menu entry: the system starts it (its manifest entry). */
    private fun startPhonePage(imei: String): PhonePage {
        // Preferences are set up before the activity is built, since the test later reads the kept
        // notice back from Prefs.
        AppDriver.prefs()
        // READ_PHONE_STATE is needed to read the device id. The shadow TelephonyManager then hands
        // the given IMEI to the page.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(AppDriver.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setDeviceId(imei)
        // setup drives the activity through create, start and resume so its first fragment is
        // attached. Idling afterwards lets the queued work run.
        return Robolectric.buildActivity(PhonePage::class.java).setup().get().also { AppDriver.idle() }
    }

    /**
     * The double bang makes a missing result view fail the test at once instead of yielding null
     * text.
     */
    private fun result(page: PhonePage) = page.findViewById<TextView>(R.id.tv_result)!!.text.toString()

    /**
     * Gives an empty string when the WebView has loaded no data, so contains checks fail rather
     * than throw.
     */
    private fun tipShown(page: PhonePage) =
        shadowOf(FormDriver.view<WebView>(page, R.id.web_content)).lastLoadDataWithBaseURL?.data ?: ""

    @Test
    fun thePhonePageShowsItsNoticeThenLooksUpTheDevice() {
        val page = startPhonePage("350000000000001")
        assertTrue(FormDriver.top(page) is PhoneTipFragment)
        // The notice text comes from A15 and is kept for the next time.
        AppDriver.waitUntil { Prefs.getString("phone_tip") == server.store.text("phone_tip") }
        click(page, R.id.but_done)
        AppDriver.waitUntil { result(page).isNotEmpty() }
        // This device id has a theft record in the store, so the result is the registered-stolen
        // text.
        assertEquals("此序號已登錄為失竊手機：2025-01-15 報案遺失", result(page))
        assertEquals("350000000000001", page.findViewById<TextView>(R.id.tv_imei)!!.text.toString())
        // single() also proves that exactly one I01 request was sent, and that it carried the id
        // taken from the TelephonyManager.
        assertEquals("350000000000001", server.store.received("I01").single()["imei"])
        // The notice opens again from its link, with the kept text.
        page.findViewById<View>(R.id.view_tip)!!.performClick()
        AppDriver.idle()
        assertTrue(FormDriver.top(page) is PhoneTipFragment)
        // The reopened notice loads the kept Prefs text into its WebView.
        assertTrue(tipShown(page).contains(server.store.text("phone_tip")))
    }

    @Test
    fun thePhoneQueryNeedsANumberAndLimitsRepeats() {
        val page = startPhonePage("350000000000009")
        click(page, R.id.but_done)
        AppDriver.waitUntil { result(page).isNotEmpty() }
        // This id has no record in the store, which gives the not-found text.
        assertEquals("查無此序號之失竊紀錄", result(page))
        page.findViewById<TextView>(R.id.edit_id)!!.text = ""
        page.findViewById<View>(R.id.but_query)!!.performClick()
        // With the id field empty, the query button shows a dialog holding the phone_title string.
        assertEquals(page.getString(R.string.phone_title), FormDriver.dialogMessage())
        FormDriver.confirmDialog()
        page.findViewById<TextView>(R.id.edit_id)!!.text = "350000000000001"
        page.findViewById<View>(R.id.but_query)!!.performClick()
        // A prefix is matched because the full result also holds the record's details.
        AppDriver.waitUntil { result(page).startsWith("此序號已登錄") }
        page.findViewById<View>(R.id.but_query)!!.performClick()
        assertEquals(page.getString(R.string.retry), FormDriver.dialogMessage())
        // Two I01 requests were received: the query sent when the page opened and the typed one.
        // So the refused press sent nothing.
        assertEquals(2, server.store.received("I01").size)
    }
}
