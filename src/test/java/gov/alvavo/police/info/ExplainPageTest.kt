/*
 * Drives the 使用說明 menu and checks its pages against the server store and the K02 and A08 requests
 * it records. Menu rows are reached by position: 0 is the version, 1 the bulletins, 2 the feedback
 * form and 3 the manual. badge reads the txt_read view of the bulletin row, and the badge test
 * compares it with BulletinTable's unread count before and after the list is seen. Feedback is
 * sent through sendWithPhoto, which writes a PNG of a chosen width, answers the document picker
 * with it and waits for the result alert, so each upload can be told apart by image width.
 */
package gov.alvavo.police.info

import support.ServerTest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.BulletinTable
import com.PoliceAPP.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppDriver
import support.AppDriver.eventually
import support.AppDriver.answerAlert
import support.AppDriver.type
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * E3: the explain menu (Home, 使用說明): version, bulletins (K01) and a bulletin (K02), the manual
 * link, the feedback form (A08) and its description (A13); the unread badge and the form's checks.
 */
@RunWith(RobolectricTestRunner::class)
class ExplainPageTest : ServerTest() {
    private fun text(page: Activity, id: Int) = (AppDriver.views(page).first { it.id == id } as TextView).text.toString()

    /**
     * Gives 0 when the list or its adapter does not exist yet, so eventually can poll before the
     * page is built.
     */
    private fun rows(page: Activity, id: Int) = (AppDriver.views(page).firstOrNull { it.id == id } as RecyclerView?)?.adapter?.itemCount ?: 0

    private fun back(page: Activity) {
        page.onBackPressed()
        AppDriver.idle()
    }

    /** The unread badge of the menu's bulletin row, or null when hidden. */
    private fun badge(page: Activity): String? {
        val list = AppDriver.views(page).first { it.id == R.id.recycler_shared } as RecyclerView
        // The view holder must be laid out, so this fails if row 1 is off screen.
        val read = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.txt_read)!!
        return if (read.visibility == View.VISIBLE) read.text.toString() else null
    }

    /** Opens the feedback form (menu row 2) and closes its notice. */
    private fun openFeedback(page: Activity) {
        AppDriver.clickRow(page, R.id.recycler_shared, 2)
        assertEquals("本功能主要提供使用及操作上問題反映，請勿在此報案", answerAlert())
    }

    private fun fillFeedback(page: Activity) {
        for ((id, value) in listOf(R.id.edit_name to "王小明", R.id.edit_mail to "ming@example.com",
                R.id.edit_phone to "0912345678", R.id.edit_content to "地圖載入很慢")) type(page, id, value)
    }

    @Test
    fun theMenuOpensVersionBulletinsManualAndFeedback() {
        val page = AppDriver.openFromHome("使用說明")
        AppDriver.clickRow(page, R.id.recycler_shared, 0)
        // The version page shows 5.0.83.
        assertEquals("5.0.83", text(page, R.id.tv_version))
        back(page)

        AppDriver.clickRow(page, R.id.recycler_shared, 1)
        // The store starts with two bulletins, and row 0 must send K02 with id 2.
        eventually(2) { rows(page, R.id.list_news) }
        AppDriver.clickRow(page, R.id.list_news, 0)
        eventually("新增交通違規檢舉進度查詢功能。") { text(page, R.id.tv_content).trim() }
        assertEquals("2", server.store.received("K02").last()["id"])
        // Two backs: from the bulletin to the list, then from the list to the menu.
        back(page)
        back(page)

        AppDriver.clickRow(page, R.id.recycler_shared, 3)
        // The manual row starts an ACTION_VIEW whose data ends in .pdf.
        AppDriver.nextStarted(page)!!.let { assertEquals(Intent.ACTION_VIEW, it.action); assertTrue(it.dataString!!.endsWith(".pdf")) }

        openFeedback(page)
        // The description is changed in the store only now, so the text shown next must come from
        // a request made when the tip opens.
        server.store.setText("feedback_desc", "請描述操作步驟與發生的問題")
        AppDriver.click(page, R.id.view_tip)
        eventually("請描述操作步驟與發生的問題") { AppDriver.views(page).firstOrNull { it.id == R.id.tv_text }?.let { (it as TextView).text.toString() } }
        back(page)
        fillFeedback(page)
        sendWithPhoto(page, 64)
        val sent = server.store.received("A08").single()
        assertEquals("王小明", sent["name"])
        assertEquals("0912345678", sent["phone"])
        assertEquals("ming@example.com", sent["email"])
        assertEquals("地圖載入很慢", sent["content"])
        // isCitizen is sent as "1".
        assertEquals("1", sent["isCitizen"])
        assertEquals("A08", server.store.uploads().single().mode)
        assertEquals("", text(page, R.id.edit_content))
        // A success clears the attachments and frees the attach button: the next send uploads only its own photo.
        assertEquals(0, rows(page, R.id.recycler_file))
        assertTrue(AppDriver.views(page).first { it.id == R.id.but_file }.isEnabled)
        type(page, R.id.edit_content, "列表無法捲動")
        sendWithPhoto(page, 32)
        val uploads = server.store.uploads()
        assertEquals(2, uploads.size)
        // Two uploads in all, with the second decoding to width 32, shows the 64-pixel photo was
        // not sent again.
        assertEquals(32, ImageIO.read(uploads[1].data.inputStream()).width)
    }

    /** Attaches a photo [width] pixels wide from the gallery (the system picker answers with the file) and sends the form. */
    private fun sendWithPhoto(page: Activity, width: Int) {
        // A blank RGB PNG, 48 pixels high, whose width identifies it among the uploads.
        val photo = File(page.cacheDir, "screen$width.png").apply { ImageIO.write(BufferedImage(width, 48, BufferedImage.TYPE_INT_RGB), "png", this) }
        AppDriver.click(page, R.id.but_file)
        val picker = AppDriver.views(page).first { it.id == R.id.list_string } as ListView
        // Picker row 0 is the gallery, and it must start ACTION_OPEN_DOCUMENT.
        picker.performItemClick(picker.adapter.getView(0, null, picker), 0, 0)
        AppDriver.idle()
        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        eventually(1) { rows(page, R.id.recycler_file) }
        AppDriver.click(page, R.id.but_send)
        // The send is answered later, so the test waits for an alert before reading it.
        AppDriver.waitUntil { (AppDriver.latestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(page.getString(R.string.feedback_success), answerAlert())
    }

    @Test
    fun theBadgeCountsUnreadBulletinsUntilTheListIsSeen() {
        // Ids 3 to 11 add nine bulletins to the two already stored, eleven in all. The day in
        // time_start is the id padded to two digits.
        for (i in 3..11) server.store.put("bulletin", JSONObject().put("id", "$i").put("title", "公告 $i").put("unit_name", "資訊室")
            .put("time_start", "2025-03-%02d 08:00:00".format(i)).put("content", "<p>內容 $i</p>").put("img", "").put("img_original", ""))
        val page = AppDriver.openFromHome("使用說明")
        assertEquals(11, BulletinTable().countUnread())
        // With 11 unread, the badge is capped at 9+.
        assertEquals("9+", badge(page))
        AppDriver.clickRow(page, R.id.recycler_shared, 1)
        // Seeing the full list of 11 marks them all read: the count drops to 0 and the badge
        // hides.
        eventually(11) { rows(page, R.id.list_news) }
        back(page)
        assertEquals(0, BulletinTable().countUnread())
        assertEquals(null, badge(page))
    }

    @Test
    fun theFeedbackFormAsksForEachFieldAndShowsAServerFailure() {
        val page = AppDriver.openFromHome("使用說明")
        openFeedback(page)
        fillFeedback(page)
        // Each field in turn is emptied while the others stay filled. Its hint is checked, then
        // its value is restored.
        for ((id, hint) in listOf(R.id.edit_name to R.string.name_hint, R.id.edit_mail to R.string.email_hint,
                R.id.edit_phone to R.string.phone_hint, R.id.edit_content to R.string.feedback_content_hint)) {
            val kept = text(page, id)
            type(page, id, "")
            AppDriver.click(page, R.id.but_send)
            assertEquals(page.getString(hint), answerAlert())
            type(page, id, kept)
        }
        // The next A08 fails with 500. The alert must differ from the success text, the content
        // stays in place, and received("A08") stays empty.
        server.failNext("A08", 500)
        AppDriver.click(page, R.id.but_send)
        AppDriver.waitUntil { (AppDriver.latestDialog() as? AlertDialog)?.isShowing == true }
        val failure = answerAlert()
        assertTrue(failure, failure.isNotEmpty() && failure != page.getString(R.string.feedback_success))
        assertEquals("地圖載入很慢", text(page, R.id.edit_content))
        assertTrue(server.store.received("A08").isEmpty())
    }
}
