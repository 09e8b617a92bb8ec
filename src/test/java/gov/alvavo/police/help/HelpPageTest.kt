/*
 * Drives the 緊急求助 hub under Robolectric and checks the intents it starts, the SMS body it builds,
 * and the Q01 request and upload sent by the network report. FixedGeocoder is installed as the
 * Geocoder shadow. openNetworkForm fills its address list before opening the map, so both the
 * map's reverse lookup and the address search answer from those two entries. The helpers find
 * views through AppDriver.views, pick rows from the shared ListView picker and take the next
 * started intent. The last test stops the shared server and binds a local HttpServer on the same
 * port for the public IP lookup. It restarts the shared server afterwards.
 */
package gov.alvavo.police.help

import support.ServerTest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.media.IpAddresses
import com.sun.net.httpserver.HttpServer
import com.PoliceAPP.R
import gov.alvavo.police.feature.help.ValidateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import support.AppDriver
import support.AppDriver.eventually
import support.AppDriver.answerAlert
import support.AppDriver.type
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Locale

/**
 * D1 and D2: the help hub (Home, 緊急求助): the 110/113/165 dials, the web links and the video-call
 * store page; the SMS report and the network crime report (tips, locate on the map, form, Q01).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class HelpPageTest : ServerTest() {
    /**
     * Presses a button of the newest AlertDialog, chosen by its DialogInterface constant, then
     * idles so the resulting intent is recorded before started() reads it.
     */
    private fun pressDialog(which: Int) {
        (AppDriver.latestDialog() as AlertDialog).getButton(which).performClick()
        AppDriver.idle()
    }

    private fun pickRow(page: Activity, position: Int) {
        // The picker is the ListView with id list_string. performItemClick needs a row view, so
        // one is built from the adapter, and the position also serves as the row id.
        val list = AppDriver.views(page).first { it.id == R.id.list_string } as ListView
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        AppDriver.idle()
    }

    /**
     * Takes the next intent the page started, and fails with "nothing started" when there is none.
     */
    private fun started(page: Activity): Intent = AppDriver.nextStarted(page) ?: throw AssertionError("nothing started")

    /**
     * first() throws when no view has the id, which fails the test instead of returning empty
     * text.
     */
    private fun text(page: Activity, id: Int) = (AppDriver.views(page).first { it.id == id } as TextView).text.toString()

    @Test
    fun theHubDialsAndOpensItsLinks() {
        val page = AppDriver.openFromHome("緊急求助")
        AppDriver.click(page, R.id.but_110)
        // The 110 button asks first. Only the positive button leads to an ACTION_DIAL intent for
        // tel:110, which opens the dialer without placing the call.
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        started(page).let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:110", it.dataString) }

        AppDriver.click(page, R.id.but_113)
        // The 113 button offers a list: row 1 opens the web link at once, while row 2 asks again
        // before dialling 113.
        pickRow(page, 1)
        started(page).let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(page.getString(R.string.iwin_url), it.dataString) }
        AppDriver.click(page, R.id.but_113)
        pickRow(page, 2)
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals("tel:113", started(page).dataString)

        AppDriver.click(page, R.id.but_165)
        // For 165, the negative button opens the web statement page instead of dialling.
        pressDialog(DialogInterface.BUTTON_NEGATIVE)
        started(page).let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://165.npa.gov.tw/#/report/statement", it.dataString) }

        AppDriver.click(page, R.id.but_video)
        // The video-call button goes straight to the store listing, with no dialog.
        assertEquals("market://details?id=tw.gov.npa.videocall", started(page).dataString)
    }

    @Test
    fun theSmsReportAsksForEachFieldThenHandsTheTextToTheMessagingApp() {
        val page = AppDriver.openFromHome("緊急求助")
        AppDriver.click(page, R.id.but_sms)
        val policy = AppDriver.views(page).first { it.id == R.id.web_help } as WebView
        // The SMS report first shows the privacy policy, loaded from the app's assets.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(policy).lastLoadedUrl)
        // Disagreeing goes back to the hub; agreeing opens the form.
        AppDriver.click(page, R.id.but_disagree)
        AppDriver.click(page, R.id.but_sms)
        AppDriver.click(page, R.id.but_done)
        assertEquals(page.getString(R.string.sms), text(page, R.id.txt_title))
        // An empty name is refused with the name hint before any other field is checked.
        type(page, R.id.edit_name, "")
        AppDriver.click(page, R.id.but_done)
        assertEquals(page.getString(R.string.name_hint), answerAlert())
        for ((id, value) in listOf(R.id.edit_name to "王小明", R.id.edit_phone to "0912345678", R.id.edit_mail to "ming@example.com",
                R.id.edit_place to "中正路一段", R.id.edit_case to "可疑人士")) type(page, id, value)
        // The case field is emptied after all the fields are filled, so the case hint is the only
        // failing check.
        type(page, R.id.edit_case, "")
        AppDriver.click(page, R.id.but_done)
        assertEquals(page.getString(R.string.case_hint), answerAlert())
        type(page, R.id.edit_case, "可疑人士")
        AppDriver.click(page, R.id.but_done)
        // The text goes out as ACTION_SENDTO with an smsto URI and the body in sms_body. Each
        // label and value line must end in CRLF.
        val sms = started(page)
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.dataString!!.startsWith("smsto:"))
        val body = sms.getStringExtra("sms_body")!!
        for (line in listOf("姓名：王小明", "連絡電話：0912345678", "電子信箱：ming@example.com", "地點描述：中正路一段", "案件描述：可疑人士"))
            assertTrue(body, body.contains(line + "\r\n"))
    }

    /**
     * Agrees to the tips, reads the address of the spot under the map, searches another address
     * and opens the network report form there.
     */
    private fun openNetworkForm(page: Activity) {
        // These two entries are all FixedGeocoder knows. The first must be nearest to the map's
        // starting spot, since the reverse lookup sorts by distance. The second contains 市府路 for
        // the search.
        FixedGeocoder.answers.add(address("100台灣臺北市中正區重慶南路一段122號", 25.0400, 121.5120))
        FixedGeocoder.answers.add(address("110台灣臺北市信義區市府路1號", 25.0375, 121.5637))
        AppDriver.click(page, R.id.but_network)
        (AppDriver.views(page).first { it.id == R.id.recycler_tip } as RecyclerView).scrollToPosition(1)
        AppDriver.click(page, R.id.but_done)
        assertEquals(page.getString(R.string.help_locate), text(page, R.id.help_subtitle))
        // The shown address drops the postal code and country at the front of the geocoder line.
        // The city comes from adminArea. eventually is used because the text appears only after
        // the lookup answers.
        eventually("臺北市中正區重慶南路一段122號") { text(page, R.id.tv_address) }
        assertEquals("臺北市", text(page, R.id.tv_city))
        val search = AppDriver.views(page).first { it.id == R.id.edit_place } as EditText
        search.setText("市府路")
        // The search runs on the IME search action, as a keyboard would send. FixedGeocoder
        // answers with the address lines that contain the typed name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        eventually("臺北市信義區市府路1號") { text(page, R.id.tv_address) }
        // but_call confirms the spot and carries the shown address into the form's place field.
        AppDriver.click(page, R.id.but_call)
        assertEquals("臺北市信義區市府路1號", text(page, R.id.edit_place))
    }

    private fun fillNetworkForm(page: Activity) {
        for ((id, value) in listOf(R.id.edit_name to "王小明", R.id.edit_pw to "abc12345", R.id.edit_id_number to "A123456789",
                R.id.edit_email to "ming@example.com", R.id.edit_tel_address to "臺北市中正區", R.id.edit_tel to "0223456789",
                R.id.edit_mobile to "0912345678", R.id.edit_summary to "網路購物詐騙")) type(page, id, value)
        // The captcha answer is read from the ValidateView's current code, so the filled form
        // passes the captcha check.
        type(page, R.id.edit_auth_code, (AppDriver.views(page).first { it.id == R.id.view_code } as ValidateView).code)
    }

    private fun address(line: String, lat: Double, lng: Double): Address = Address(Locale.TAIWAN).apply {
        setAddressLine(0, line)
        adminArea = "臺北市"
        countryName = "台灣"
        latitude = lat
        longitude = lng
    }

    /** Picks a video in the form (the system picker answers with [video]) and describes it. */
    private fun attachVideo(page: Activity, video: File, description: String) {
        AppDriver.click(page, R.id.but_file)
        // Row 1 of the attach picker asks for a video. The pending request is then answered with a
        // file URI, as a system picker would.
        pickRow(page, 1)
        val request = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        // The attachment counts once it shows as a single row titled 影片. Any tv_title inside the
        // picker ListView is skipped.
        eventually(1) { (AppDriver.views(page).first { it.id == R.id.recycler_attach } as RecyclerView).adapter!!.itemCount }
        eventually("影片") { AppDriver.views(page).firstOrNull { it.id == R.id.tv_title && it.parent !is ListView }?.let { (it as TextView).text.toString() } }
        type(page, R.id.edit_text, description)
    }

    @Test
    fun theNetworkReportGoesFromTheMapToTheServerWithItsVideo() {
        val page = AppDriver.openFromHome("緊急求助")
        openNetworkForm(page)
        fillNetworkForm(page)
        // Writes 4096 bytes of a repeating 256-value pattern so the upload can be compared byte
        // for byte.
        val video = File(page.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        attachVideo(page, video, "對方傳來的影片")
        AppDriver.click(page, R.id.but_send)
        // Success is recognised by any view text containing 已受理.
        AppDriver.waitUntil { AppDriver.viewTexts(page).any { it.contains("已受理") } }
        val sent = server.store.received("Q01").single()
        assertEquals("王小明", sent["username"])
        assertEquals("A123456789", sent["ssn"])
        assertEquals("臺北市信義區市府路1號", sent["case_info_location"])
        assertEquals("網路購物詐騙", sent["case_info_content"])
        // ip_addr is filled from the public IP lookup, which the local server answers here.
        assertEquals("127.0.0.1", sent["ip_addr"])
        // Attachment descriptions are sent with an index, descript[0] for the first file.
        assertEquals("對方傳來的影片", sent["descript[0]"])
        assertTrue(server.store.uploads().single().data.contentEquals(video.readBytes()))
        // The report's own fields are cleared for the next one.
        assertEquals("", text(page, R.id.edit_summary))
    }

    @Test
    fun theNetworkFormChecksItsFieldsAndCaptchaAndShowsAServerFailure() {
        val page = AppDriver.openFromHome("緊急求助")
        openNetworkForm(page)
        fillNetworkForm(page)
        // Types a bad value, sends, returns the alert text and restores the previous value, so
        // each check starts from an otherwise valid form.
        fun refused(id: Int, value: String): String {
            val kept = text(page, id)
            type(page, id, value)
            AppDriver.click(page, R.id.but_send)
            return answerAlert().also { type(page, id, kept) }
        }
        assertEquals(page.getString(R.string.name_hint), refused(R.id.edit_name, ""))
        // An eight-letter password with no digit is refused with pw_error.
        assertEquals(page.getString(R.string.pw_error), refused(R.id.edit_pw, "abcdefgh"))
        // This id differs from the accepted A123456789 only in its last digit, so the form checks
        // the ID number's check digit.
        assertEquals(page.getString(R.string.id_hint_real), refused(R.id.edit_id_number, "A123456788"))
        // An address without a dot in the domain is refused with email_error.
        assertEquals(page.getString(R.string.email_error), refused(R.id.edit_email, "ming@example"))
        // A new captcha refuses the code typed for the old one.
        val code = (AppDriver.views(page).first { it.id == R.id.view_code } as ValidateView)
        val old = code.code
        assertTrue(old.matches(Regex("[0-9]{4}")))
        // A refresh can draw the same four digits again, so but_code is clicked until the code
        // changes.
        do AppDriver.click(page, R.id.but_code) while (code.code == old)
        AppDriver.click(page, R.id.but_send)
        assertEquals("驗證碼錯誤", answerAlert())
        // No Q01 was received, so the captcha is checked on the device before anything is sent.
        assertTrue(server.store.received("Q01").isEmpty())

        type(page, R.id.edit_auth_code, code.code)
        // failNext makes the next Q01 answer with 500. The alert must hold some text other than
        // the success text, and the summary stays filled for another try.
        server.failNext("Q01", 500)
        AppDriver.click(page, R.id.but_send)
        AppDriver.waitUntil { (AppDriver.latestDialog() as? AlertDialog)?.isShowing == true }
        val failure = answerAlert()
        assertTrue(failure, failure.isNotEmpty() && !failure.contains("已受理"))
        assertEquals("網路購物詐騙", text(page, R.id.edit_summary))
    }

    @Test
    fun thePublicIpLookUpReadsTheIpFieldAndRefusesAReplyWithout() {
        // The shared server is stopped to free its port. The queued replies give one body with an
        // ip field, spaced out, and one body without it.
        server.stop()
        val replies = ArrayDeque(listOf("""{ "ip" : "203.0.113.7" }""", """{"address":"203.0.113.7"}"""))
        val ipServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), StubServer.DEFAULT_PORT), 0)
        ipServer.createContext("/ip") { ex ->
            val body = replies.removeFirst().toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        ipServer.start()
        try {
            assertEquals("203.0.113.7", IpAddresses.fetchPublicIp(AppDriver.app))
            // The second reply has no ip field, so fetchPublicIp throws IOException.
            assertThrows(IOException::class.java) { IpAddresses.fetchPublicIp(AppDriver.app) }
        } finally {
            ipServer.stop(0)
            // Restarting in finally leaves a server on the port even when an assertion fails.
            server = StubServer.start(StubServer.DEFAULT_PORT)
        }
    }
}
