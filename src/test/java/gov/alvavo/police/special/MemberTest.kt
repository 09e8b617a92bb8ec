/*
 * Drives the member flows end to end through Robolectric, reaching the member page from the home
 * screen's 警民專區 button by way of memberButton. Each test types into forms with FormDriver, polls
 * with AppDriver.waitUntil for results that arrive asynchronously, and then checks both the screen
 * and what server.store received or saved. The Prefs entry user_id carries the login state across
 * all four tests. memberButton can preset it, login requires it to become U0001, and the refusal
 * and idle-logout tests require it to be empty.
 */
package gov.alvavo.police.special

import support.ServerTest
import android.app.Activity
import android.webkit.WebView
import android.widget.EditText
import app.api.util.Prefs
import app.data.NotificationTable
import app.member.SignUpFragment
import app.police.ContentDetailPage
import app.police.MenuPage
import com.PoliceAPP.R
import gov.alvavo.police.feature.advance.AdvancePage
import gov.alvavo.police.feature.advance.NotificationFragment
import gov.alvavo.police.feature.member.LoginFragment
import gov.alvavo.police.feature.member.MemberPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppDriver
import support.FormDriver
import support.FormDriver.click
import support.FormDriver.type

/**
 * Home, 警民專區 (G1, G2): member sign-up (R01, R02) and login (R03), the police menu (S01) with
 * its 30-minute idle logout, and the notification list and detail (S02).
 */
@RunWith(RobolectricTestRunner::class)
class MemberTest : ServerTest() {
    /** Home, 警民專區, then the police member button: the page it starts. */
    private fun memberButton(loggedIn: Boolean = false): Pair<Activity, android.content.Intent> {
        // Opens the special-area page from home, which the button click below starts from.
        val special = AppDriver.openFromHome("警民專區")
        // user_id is written before the click because the click decides which page starts. The
        // tests assert MemberPage when it is absent and AdvancePage when it is set.
        if (loggedIn) Prefs.put("user_id", "U0001")
        click(special, R.id.but_police_member)
        // Returns the started intent rather than an activity, since Robolectric only records the
        // start. Each caller then builds that activity itself with buildActivity.
        return special to (AppDriver.nextStarted(special) ?: throw AssertionError("nothing started"))
    }

    /**
     * Null when the field shows no error. Otherwise it is the validation message the tests compare
     * against.
     */
    private fun error(page: Activity, id: Int) = FormDriver.view<EditText>(page, id).error?.toString()

    private fun login(page: Activity): Activity {
        // After sign-up the page already shows LoginFragment, so the Login button is clicked only
        // when it does not.
        if (FormDriver.top(page) !is LoginFragment) click(page, R.id.but_Login)
        assertTrue(FormDriver.top(page) is LoginFragment)
        type(page, R.id.IDnumber_EditText, "A123456789")
        type(page, R.id.Password_EditText, "demo1234")
        click(page, R.id.Login_Button)
        // A successful login closes MemberPage, so waiting for isFinishing marks the end of the
        // request. follow then returns the activity it started.
        AppDriver.waitUntil { page.isFinishing }
        assertEquals("U0001", Prefs.getString("user_id"))
        return AppDriver.follow(page)
    }

    @Test
    fun aMemberSignsUpWithTheSmsCodeThenLogsInToThePoliceMenu() {
        val (_, intent) = memberButton()
        assertEquals(MemberPage::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(MemberPage::class.java, intent).setup().get()
        click(page, R.id.but_SignUp)
        assertTrue(FormDriver.top(page) is SignUpFragment)
        type(page, R.id.Phone_EditText, "0912345678")
        type(page, R.id.Email_EditText, "wang@example.com")
        click(page, R.id.SMS_Button)
        // The SMS request is asynchronous. The test waits for the server to store a code for this
        // phone, then types that exact code.
        AppDriver.waitUntil { server.store.find("sms_code", "0912345678") != null }
        AppDriver.waitUntil { FormDriver.dialogMessage() == page.getString(R.string.Sign_MSN_Dialog) }
        type(page, R.id.SMS_EditText, server.store.find("sms_code", "0912345678")!!.getString("code"))
        click(page, R.id.Enter_Button)
        AppDriver.waitUntil { FormDriver.top(page) is LoginFragment }
        // Entering the stored code marks it verified as "1" before the page moves on to the login
        // form.
        assertEquals("1", server.store.find("sms_code", "0912345678")!!.getString("verified"))
        val advance = login(page)
        assertTrue(advance is AdvancePage)
        assertTrue(FormDriver.top(advance) is MenuPage)
        AppDriver.waitUntil { server.store.received("S01").isNotEmpty() }
        // single() also requires that exactly one S01 request was made.
        assertEquals("U0001", server.store.received("S01").single()["userid"])
        // Filtering keeps only these three labels, so other texts on the page do not matter but
        // their order does.
        assertEquals(listOf("系統通知", "巡邏箱簽到", "督導簽到"), AppDriver.viewTexts(advance).filter { it in listOf("系統通知", "巡邏箱簽到", "督導簽到") })
    }

    @Test
    fun theSignUpAndLoginFormsCheckTheirFieldsAndAWrongPasswordIsRefused() {
        val (_, intent) = memberButton()
        val page = Robolectric.buildActivity(MemberPage::class.java, intent).setup().get()
        click(page, R.id.but_SignUp)
        type(page, R.id.Phone_EditText, "0912")
        // Validation runs on the SMS click: the empty email reports 欄位必填.
        click(page, R.id.SMS_Button)
        assertEquals("欄位必填", error(page, R.id.Email_EditText))
        type(page, R.id.Email_EditText, "wang@example")
        // "0912" has only 4 digits, below the 7 to 10 the message names, so the error set by the
        // click remains.
        assertEquals("7~10字，不是正確的電話格式", error(page, R.id.Phone_EditText))
        assertEquals("不是正確的信箱格式", error(page, R.id.Email_EditText))
        click(page, R.id.SMS_Button)
        type(page, R.id.Phone_EditText, "0912345678")
        type(page, R.id.Email_EditText, "wang@police.tw")
        // An email that passes clears the error, and error() then returns null.
        assertEquals(null, error(page, R.id.Email_EditText))
        type(page, R.id.Email_EditText, "wang@example.com")
        type(page, R.id.SMS_EditText, "12#4")
        // The '#' counts as a special character in the SMS code field.
        assertEquals("請避免使用特殊字元", error(page, R.id.SMS_EditText))
        // A code the server never sent is refused.
        type(page, R.id.SMS_EditText, "000000")
        click(page, R.id.Enter_Button)
        // The wrong code is rejected only by a toast. The sign-up fragment stays and no R01
        // request follows.
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "驗證碼錯誤，請重新輸入" }
        assertTrue(FormDriver.top(page) is SignUpFragment)
        assertTrue(server.store.received("R01").isEmpty())
        page.onBackPressed()
        // Lets the back navigation run before the login button is looked up.
        AppDriver.idle()
        click(page, R.id.but_Login)
        type(page, R.id.IDnumber_EditText, "A123456789")
        type(page, R.id.Password_EditText, "wrong(1)")
        // Parentheses count as special characters in the password.
        assertEquals("請避免使用特殊字元", error(page, R.id.Password_EditText))
        type(page, R.id.Password_EditText, "wrong1")
        click(page, R.id.Login_Button)
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "帳號或密碼錯誤" }
        // A refused login leaves user_id empty and MemberPage open.
        assertEquals("", Prefs.getString("user_id"))
        assertTrue(!page.isFinishing)
    }

    @Test
    fun aLoggedInMemberGoesStraightToTheMenuAndIsLoggedOutAfterThirtyIdleMinutes() {
        val (_, intent) = memberButton(loggedIn = true)
        assertEquals(AdvancePage::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(AdvancePage::class.java, intent).setup()
        // A pause and resume inside the limit leave the page open.
        controller.pause()
        controller.resume()
        assertTrue(!controller.get().isFinishing)
        controller.pause()
        // 31 * 60 * 1000 = 1,860,000 ms ago, which is past the 30-minute limit of 1,800,000 ms. It
        // is written while paused, so the next resume sees it.
        Prefs.put("LogoutTime", (System.currentTimeMillis() - 31 * 60 * 1000L).toString())
        controller.resume()
        assertTrue(controller.get().isFinishing)
        assertEquals("", Prefs.getString("user_id"))
    }

    @Test
    fun theNotificationListOpensADetailFetchedFromTheServer() {
        val (_, intent) = memberButton(loggedIn = true)
        val page = Robolectric.buildActivity(AdvancePage::class.java, intent).setup().get()
        // Waits for both the S01 request and two rows in NotificationTable, so the list has data
        // before a row is clicked.
        AppDriver.waitUntil { server.store.received("S01").isNotEmpty() && NotificationTable().notifications.size == 2 }
        AppDriver.idle()
        AppDriver.clickRow(page, R.id.recycler_shared, 0)
        assertTrue(FormDriver.top(page) is NotificationFragment)
        val row = FormDriver.row(page, R.id.list_notification, 0)
        // The title is captured before the click so the detail page can be matched against it.
        val title = row.findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString()
        FormDriver.clickInRow(page, R.id.list_notification, 0)
        assertTrue(FormDriver.top(page) is ContentDetailPage)
        assertEquals(title, FormDriver.text(page, R.id.tv_title))
        // Finds the stored notification whose msg equals the shown title, to compare its content
        // and unit.
        val stored = server.store.rows("notification").first { it.getString("msg") == title }
        // The detail text reaches the WebView only after the S02 fetch, so the test waits on its
        // last loaded data.
        AppDriver.waitUntil { shadowOf(FormDriver.view<WebView>(page, R.id.global_webview)).lastLoadData?.data == stored.getString("content") }
        assertEquals(stored.getString("unit_name"), FormDriver.text(page, R.id.tv_unit))
        // S02 is asked for exactly once, with the id of the matched stored row.
        assertEquals(stored.get("id").toString(), server.store.received("S02").single()["id"])
    }
}
