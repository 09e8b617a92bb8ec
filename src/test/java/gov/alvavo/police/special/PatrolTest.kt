/*
 * Tests the patrol-box sign-in of the police menu. openPatrol opens the menu, turns off the camera
 * with Field.noCamera and follows the activity that a menu row starts. Each test sets a GPS fix
 * with Field.gpsAt, then supplies a box by scanning it, picking it from the nearby list or typing
 * its code. It then checks the T01 request and the fragment that follows from the distance: the
 * detail fragment at 0 metres, the photo fragment beyond 100. Finally it checks the T02 sign-in
 * and the success page. The fix must be set before the scan, since a scan without one is refused.
 */
package gov.alvavo.police.special

import support.ServerTest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.LinearLayout
import android.widget.TextView
import app.renletro.signature.SignatureFragment
import app.ui.renletro.RenleTroDetailFragment
import app.ui.renletro.RenleTroPhotoFragment
import com.PoliceAPP.R
import gov.alvavo.police.feature.advance.renletro.BoxSuccessPage
import gov.alvavo.police.feature.advance.renletro.PatrolScannerFragment
import gov.alvavo.police.feature.advance.renletro.RenleTroFragment
import gov.alvavo.police.feature.advance.renletro.RenleTroPage
import gov.alvavo.police.feature.advance.renletroSupervise.RenleTroSupervisePage
import gov.alvavo.police.feature.advance.renletroSupervise.RenleTroSuperviseSuccessPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppDriver
import support.FormDriver
import support.FormDriver.click
import support.FormDriver.type
import java.io.File
import java.io.FileOutputStream

/**
 * Police menu (AdvancePage) rows 1 and 2 (G3, G4): patrol-box sign-in by QR scan at the GPS fix
 * (T01), nearby boxes (T03) or a typed code, with a photo when far from the box, sign-in (T02) and
 * the success page; the supervisor's sign-in (T01 type 2, T02).
 */
@RunWith(RobolectricTestRunner::class)
class PatrolTest : ServerTest() {
    private fun openPatrol(row: Int): Activity {
        // Field.openPoliceMenu returns the menu activity whose recycler rows lead to the patrol
        // pages.
        val menu = Field.openPoliceMenu()
        // Called before the row click, so it is already in effect when the scanner page opens.
        Field.noCamera()
        // Row 1 opens RenleTroPage for patrol and row 2 opens RenleTroSupervisePage for
        // supervisors, as the tests assert.
        AppDriver.clickRow(menu, R.id.recycler_shared, row)
        return AppDriver.follow(menu)
    }

    private fun text(page: Activity, id: Int) = FormDriver.text(page, id)

    /** The unit and name cells of the success page's rows (the header first). */
    private fun signIns(page: Activity): List<Pair<String, String>> {
        // Every child of this layout is one row, the header row included. A row lacking either
        // cell fails the !! below.
        val rows = FormDriver.view<LinearLayout>(page, R.id.Policemens_LinearLayout)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.Uint_TextView)!!.text.toString() to it.findViewById<TextView>(R.id.Name_TextView)!!.text.toString()
        }
    }

    @Test
    fun aScannedBoxNearbyIsSignedInAndTheSuccessPageListsTheSignIns() {
        val page = openPatrol(1)
        assertTrue(page is RenleTroPage)
        assertTrue(FormDriver.top(page) is PatrolScannerFragment)
        // A fix at these coordinates makes the box show a distance of "0", so the detail fragment
        // follows rather than the photo fragment.
        Field.gpsAt(25.0336, 121.5492)
        Field.scan(page, "PB-001")
        AppDriver.waitUntil { FormDriver.top(page) is RenleTroDetailFragment }
        val sent = server.store.received("T01").single()
        // Comparing pairs checks code and patrol_type in one assert. Type "1" is the patrol
        // sign-in, while the supervisor test expects "2".
        assertEquals("PB-001" to "1", sent["code"] to sent["patrol_type"])
        assertEquals("U0001", sent["userid"])
        assertEquals("和平巡邏箱", text(page, R.id.Name_TextView))
        assertEquals("和平線", text(page, R.id.Route_TextView))
        assertEquals("0", text(page, R.id.Distance_TextView))
        click(page, R.id.Enter_Button)
        // The page finishes once T02 succeeds, and follow then yields the success page.
        AppDriver.waitUntil { page.isFinishing }
        assertEquals("B001", server.store.received("T02").single()["id"])
        val success = AppDriver.follow(page)
        assertTrue(success is BoxSuccessPage)
        assertEquals("和平線", text(success, R.id.Route_TextView))
        assertEquals("001", text(success, R.id.Boxno_TextView))
        val rows = signIns(success)
        // The header row comes first and this sign-in second.
        assertEquals(listOf("單位" to "姓名", "和平派出所" to "王警員"), rows.take(2))
        // The rest are five placeholder rows, which makes seven rows in all.
        assertEquals(List(5) { "--" to "--" }, rows.drop(2))
    }

    @Test
    fun aBoxFarAwayNeedsAPhotoAndAnUnknownCodeOrNoFixIsRefused() {
        val page = openPatrol(1)
        Field.scan(page, "PB-001")
        // With no fix set, the scan is refused at once and no T01 request is sent.
        assertEquals("請確認GPS是否正常運作", ShadowToast.getTextOfLatestToast())
        assertTrue(server.store.received("T01").isEmpty())
        // This fix is far enough from the box that the distance checked below exceeds 100.
        Field.gpsAt(25.0479, 121.5612)
        Field.scan(page, "PB-999")
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "查無此巡邏箱，請重新掃描" }
        // The scanner decodes again after a refusal.
        Field.scan(page, "PB-001")
        AppDriver.waitUntil { FormDriver.top(page) is RenleTroPhotoFragment }
        assertTrue(text(page, R.id.Distance_TextView).toInt() > 100)
        click(page, R.id.Enter_Button)
        // Without a photo, Enter only shows this toast.
        assertEquals("請拍照", ShadowToast.getTextOfLatestToast())
        takePhoto(page)
        click(page, R.id.Enter_Button)
        AppDriver.waitUntil { page.isFinishing }
        // The photo sign-in is sent as one upload with mode T02.
        assertEquals(1, server.store.uploads().count { it.mode == "T02" })
        assertTrue(AppDriver.follow(page) is BoxSuccessPage)
    }

    /** Taps the camera and answers as the camera app does: the photo in the file the page named. */
    private fun takePhoto(page: Activity) {
        click(page, R.id.AddImage_ImageView)
        // The camera tap must start an activity for a result. Its intent is reused below to
        // deliver the answer.
        val request = shadowOf(page).nextStartedActivityForResult ?: throw AssertionError("no camera asked for")
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // photoHelper is read through getDeclaredField with access forced. photoFile is read with
        // getField, which finds only public fields.
        val helper = RenleTroPhotoFragment::class.java.getDeclaredField("photoHelper").apply { isAccessible = true }.get(FormDriver.top(page))
        val file = helper.javaClass.getField("photoFile").get(helper) as File
        // The parent directory may not exist yet, and FileOutputStream would fail without it.
        file.parentFile?.mkdirs()
        // Writes an 8 by 8 PNG into the named file so the page finds real image data there.
        FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // RESULT_OK with an empty intent is the answer a camera app gives when it saves to the
        // requested file.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        AppDriver.idle()
    }

    @Test
    fun aBoxIsChosenFromTheNearbyListOrTypedWithARemark() {
        val page = openPatrol(1)
        Field.gpsAt(25.0336, 121.5492)
        click(page, R.id.Replace_Button)
        assertTrue(FormDriver.top(page) is RenleTroFragment)
        click(page, R.id.Select_TextView)
        // Opening the select field asks T03 for nearby boxes.
        AppDriver.waitUntil { server.store.received("T03").isNotEmpty() }
        // popupRows throws until the popup shows, so runCatching turns it into a condition to
        // poll.
        AppDriver.waitUntil { runCatching { Field.popupRows() }.isSuccess }
        // Each entry is the box name followed by its distance in metres.
        assertEquals(listOf("和平巡邏箱（0公尺）"), Field.popupRows())
        Field.pickInPopup(0)
        assertEquals("和平巡邏箱（0公尺）", text(page, R.id.Select_TextView))
        // A press on the list of the popup opened again is no outside touch: the choice stays.
        click(page, R.id.Select_TextView)
        AppDriver.waitUntil { runCatching { Field.popupRows() }.isSuccess }
        Field.pressInPopup()
        assertEquals("和平巡邏箱（0公尺）", text(page, R.id.Select_TextView))
        Field.pickInPopup(0)
        click(page, R.id.Enter_Button)
        AppDriver.waitUntil { FormDriver.top(page) is RenleTroPhotoFragment }
        // The box picked from the list is sent as the T01 code.
        assertEquals("PB-001", server.store.received("T01").last()["code"])
        // Back to the manual page: a typed code wins over the list, with the remark.
        page.onBackPressed()
        AppDriver.idle()
        assertTrue(FormDriver.top(page) is RenleTroFragment)
        // A typed code is used even though a box is still picked in the list.
        type(page, R.id.QRcode_EditText01, "PB-002")
        type(page, R.id.Mark_EditText, "燈號故障")
        click(page, R.id.Enter_Button)
        // The second T01 must arrive before the fragment check, since the photo fragment is
        // already on top from the first submission.
        AppDriver.waitUntil { server.store.received("T01").size == 2 }
        AppDriver.waitUntil { FormDriver.top(page) is RenleTroPhotoFragment }
        assertEquals("光明巡邏箱", text(page, R.id.Name_TextView))
        assertEquals("燈號故障", server.store.received("T01").last()["remark"])
    }

    @Test
    fun aSupervisorSignsInAtAScannedBox() {
        val page = openPatrol(2)
        assertTrue(page is RenleTroSupervisePage)
        Field.gpsAt(25.0336, 121.5492)
        Field.scan(page, "PB-001")
        // The supervisor flow goes to a signature fragment instead of the detail or photo
        // fragment.
        AppDriver.waitUntil { FormDriver.top(page) is SignatureFragment }
        assertEquals("2", server.store.received("T01").single()["patrol_type"])
        assertEquals("和平巡邏箱", text(page, R.id.Name_TextView))
        assertEquals("臺北市示範區和平路二段12號", text(page, R.id.Address_TextView))
        click(page, R.id.Enter_Button)
        AppDriver.waitUntil { page.isFinishing }
        assertEquals("B001", server.store.received("T02").single()["id"])
        val success = AppDriver.follow(page)
        assertTrue(success is RenleTroSuperviseSuccessPage)
        assertTrue(AppDriver.viewTexts(success).contains(success.getString(R.string.pat_box_success)))
        // The sign-in is saved as a single patrol_sign row named after the logged-in officer.
        assertEquals("王警員", server.store.rows("patrol_sign").single().getString("name"))
    }
}
