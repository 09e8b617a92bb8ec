/*
 * Covers the watcher flow reached from the 警民專區 help button. openWatch checks that the page starts
 * on the login fragment, logIn submits the account and waits for the scanner, and typeBox fills
 * unit, line and box number on the manual input fragment. Sign-ins are checked through the
 * watch_sign rows held by server.store. The text set in TextStore is what T06 receives as its
 * token, which lets the expired-session test force a refusal before it types a box.
 */
package gov.alvavo.police.special

import support.ServerTest
import android.app.Activity
import android.widget.EditText
import app.media.TextStore
import app.solnebex.RenleTroInputFragment
import app.solnebex.RenleTroResultFragment
import app.solnebex.RenleTroScannerFragment
import com.PoliceAPP.R
import gov.alvavo.police.feature.advance.patrolSign.WatchLoginFragment
import gov.alvavo.police.feature.advance.patrolSign.WatchPage
import gov.alvavo.police.feature.advance.patrolSign.WatchSuccessPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import support.AppDriver
import support.FormDriver
import support.FormDriver.click
import support.FormDriver.type

/**
 * Home, 警民專區, 守望相助 (G5): the watcher's login (T04), the box typed (T06) or scanned, the
 * sign-in (T05) and the success page; an expired session (1108) goes back to the login.
 */
@RunWith(RobolectricTestRunner::class)
class WatchTest : ServerTest() {
    private fun openWatch(): Activity {
        val special = AppDriver.openFromHome("警民專區")
        // Field.noCamera runs before the help button is clicked, so it is in place when the
        // scanner opens.
        Field.noCamera()
        click(special, R.id.but_help)
        val page = AppDriver.follow(special)
        assertTrue(page is WatchPage)
        assertTrue(FormDriver.top(page) is WatchLoginFragment)
        return page
    }

    private fun logIn(page: Activity) {
        type(page, R.id.et_account, "watch01")
        type(page, R.id.et_password, "demo1234")
        click(page, R.id.btn_login)
        // A successful login replaces the login fragment with the scanner, and the helpers below
        // start from there.
        AppDriver.waitUntil { FormDriver.top(page) is RenleTroScannerFragment }
    }

    private fun typeBox(page: Activity, unit: String, line: String, box: String) {
        click(page, R.id.Replace_Button)
        assertTrue(FormDriver.top(page) is RenleTroInputFragment)
        // The three fields take unit, patrol line and box number in that order.
        type(page, R.id.QRcode_EditText01, unit)
        type(page, R.id.QRcode_EditText02, line)
        type(page, R.id.QRcode_EditText03, box)
        click(page, R.id.Enter_Button)
    }

    @Test
    fun aWatcherSignsInAtATypedBoxAndCanContinueScanning() {
        val page = openWatch()
        logIn(page)
        // The T04 request carries the account under the key Account.
        assertEquals("watch01", server.store.received("T04").single()["Account"])
        typeBox(page, "和平派出所", "和平一線", "001")
        AppDriver.waitUntil { FormDriver.top(page) is RenleTroResultFragment }
        assertEquals("林志工", FormDriver.text(page, R.id.Name_TextView))
        assertEquals("臺北市示範區和平路二段10號", FormDriver.text(page, R.id.Address_TextView))
        click(page, R.id.Enter_Button)
        AppDriver.waitUntil { page.isFinishing }
        val signed = server.store.rows("watch_sign").single()
        // RoadLineNo and BoxName come from the stored box, not from the typed text: the line typed
        // as 和平一線 is saved as L01.
        assertEquals("L01" to "和平巡守箱一", signed.getString("RoadLineNo") to signed.getString("BoxName"))
        assertEquals("watch01", signed.getString("account"))
        val success = AppDriver.follow(page)
        assertTrue(success is WatchSuccessPage)
        // Continue: the watch page opens straight on the scanner, still logged in.
        click(success, R.id.btn_continue)
        // Continue starts a new watch page, which opens on the scanner without a second login.
        val again = AppDriver.follow(success)
        assertTrue(FormDriver.top(again) is RenleTroScannerFragment)
        // A full scanned code has six comma-separated fields: unit, line code, line, box number,
        // box name and address. The three-field code in the last test is refused.
        Field.scan(again, "和平派出所,L01,和平一線,002,和平巡守箱二,臺北市示範區和平路二段50號")
        // No wait is needed here, because the result fragment is shown as soon as the scan is
        // decoded.
        assertTrue(FormDriver.top(again) is RenleTroResultFragment)
        assertEquals("002", FormDriver.text(again, R.id.BoxNo_TextView))
        click(again, R.id.Enter_Button)
        AppDriver.waitUntil { server.store.rows("watch_sign").size == 2 }
    }

    @Test
    fun anExpiredSessionGoesBackToTheLogin() {
        val page = openWatch()
        logIn(page)
        // The token sent with the next T06 request becomes "expired", which the session check
        // refuses.
        TextStore.getInstance().setText("expired")
        typeBox(page, "和平派出所", "和平一線", "001")
        AppDriver.waitUntil { FormDriver.dialogMessage() == "登入時效已過期，請重新登入。" }
        FormDriver.confirmDialog()
        // Confirming the dialog closes the page and starts a new WatchPage on its login fragment.
        assertTrue(page.isFinishing)
        val login = AppDriver.follow(page)
        assertTrue(login is WatchPage)
        assertTrue(FormDriver.top(login) is WatchLoginFragment)
        assertEquals("expired", server.store.received("T06").single()["token"])
    }

    @Test
    fun theLoginTheTypedBoxAndAScannedCodeAreChecked() {
        val page = openWatch()
        // Both fields are empty, so the login click only marks them as required.
        type(page, R.id.et_account, "")
        type(page, R.id.et_password, "")
        click(page, R.id.btn_login)
        assertEquals("欄位必填", FormDriver.view<EditText>(page, R.id.et_account).error?.toString())
        type(page, R.id.et_account, "watch01")
        type(page, R.id.et_password, "nope1234")
        click(page, R.id.btn_login)
        // Wrong credentials give a toast and keep the login fragment on top.
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "帳號或密碼錯誤" }
        assertTrue(FormDriver.top(page) is WatchLoginFragment)
        logIn(page)
        // Only three fields, so the scan fails the format check.
        Field.scan(page, "和平派出所,L01,和平一線")
        assertEquals(page.getString(R.string.format_error), ShadowToast.getTextOfLatestToast())
        // An empty line field is refused with a toast before any request is made.
        typeBox(page, "和平派出所", "", "001")
        assertEquals(page.getString(R.string.patrol_line_required), ShadowToast.getTextOfLatestToast())
        type(page, R.id.QRcode_EditText02, "和平一線")
        type(page, R.id.QRcode_EditText03, "099")
        click(page, R.id.Enter_Button)
        // Box 099 is unknown, so the input fragment stays on top with this toast.
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "查無此巡守箱，請確認輸入內容" }
        assertTrue(FormDriver.top(page) is RenleTroInputFragment)
    }
}
