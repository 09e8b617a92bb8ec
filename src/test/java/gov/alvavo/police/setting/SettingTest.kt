/*
 * Drives the settings pages. The profile form refuses a malformed mail, stores name, phone and
 * mail in Prefs encrypted, and asks before leaving with a field emptied. The reminder list shows
 * each category's switch as on, partly on or off. Opening a category and changing its switches
 * changes what the list shows. Tests act through AppDriver and FormDriver, which reach the
 * fragment on top of the page and answer its dialogs.
 */
package gov.alvavo.police.setting

import support.ServerTest
import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.TextView
import app.api.util.CryptoUtil
import app.api.util.Prefs
import app.settings.ClassificationFragment
import app.settings.ProfilePage
import app.settings.RemindSettingPage
import com.PoliceAPP.R
import gov.alvavo.police.component.gcm.RegistrationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppDriver
import support.FormDriver
import support.FormDriver.click
import support.FormDriver.type

/** Home, 設定 (F4): the profile, stored encrypted, and the reminder settings. */
@RunWith(RobolectricTestRunner::class)
class SettingTest : ServerTest() {
    @Test
    fun theProfileIsStoredEncryptedAndAWrongMailIsRefused() {
        val page = AppDriver.openFromHome("設定")
        AppDriver.clickRow(page, R.id.recycler_shared, 0)
        assertTrue(FormDriver.top(page) is ProfilePage)
        type(page, R.id.edit_name, "王小明")
        type(page, R.id.edit_phone, "0912345678")
        type(page, R.id.edit_mail, "wang.example.com")
        click(page, R.id.but_store)
        // The refusal comes as a dialog before anything is stored.
        assertEquals(page.getString(R.string.email_error), FormDriver.dialogMessage())
        FormDriver.confirmDialog(DialogInterface.BUTTON_NEGATIVE)
        // user_mail is still empty, so a refused save writes nothing.
        assertEquals("", Prefs.getString("user_mail"))
        type(page, R.id.edit_mail, "wang@example.com")
        click(page, R.id.but_store)
        assertEquals(page.getString(R.string.save_success), FormDriver.dialogMessage())
        FormDriver.confirmDialog()
        for ((key, value) in listOf("user_name" to "王小明", "user_phone" to "0912345678", "user_mail" to "wang@example.com")) {
            // Each stored value differs from the plain text yet decrypts back to it through
            // CryptoUtil.
            assertNotEquals(value, Prefs.getString(key))
            assertEquals(value, CryptoUtil.getInstance().decrypt(Prefs.getString(key)))
        }
        // Leaving with a field emptied asks first; cancel stays.
        type(page, R.id.edit_phone, "")
        AppDriver.click(page, R.id.view_back)
        assertEquals(page.getString(R.string.profile_alert), FormDriver.dialogMessage())
        // The negative button cancels leaving, and the profile page stays on top.
        FormDriver.confirmDialog(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(FormDriver.top(page) is ProfilePage)
        // With every field filled, back leaves at once.
        type(page, R.id.edit_phone, "0912345678")
        AppDriver.click(page, R.id.view_back)
        assertTrue(FormDriver.top(page) !is ProfilePage)
    }

    private fun switchLabel(page: android.app.Activity, row: Int) =
        FormDriver.row(page, R.id.recycler_remind, row).findViewById<TextView>(R.id.txt_switch)!!.text.toString()

    @Test
    fun aReminderSwitchTurnsItsCategoryPartlyOnAndTheMasterSwitchAllOff() {
        val page = AppDriver.openFromHome("設定")
        AppDriver.clickRow(page, R.id.recycler_shared, 1)
        assertTrue(FormDriver.top(page) is RemindSettingPage)
        // Row 1 starts fully on.
        assertEquals("開啟", switchLabel(page, 1))
        FormDriver.clickInRow(page, R.id.recycler_remind, 1)
        // Leaving the reminder list registers the settings again.
        assertEquals(RegistrationService::class.java.name, shadowOf(AppDriver.app).nextStartedService?.component?.className)
        assertTrue(FormDriver.top(page) is ClassificationFragment)
        assertEquals("最新消息", FormDriver.text(page, R.id.tv_title))
        assertEquals(page.getString(R.string.remind_event), FormDriver.text(page, R.id.txt_block_2nd_title))
        assertTrue(!FormDriver.view<android.view.View>(page, R.id.view_block_3rd).isShown)
        val news = FormDriver.view<CompoundButton>(page, R.id.sw_master)
        assertTrue(news.isChecked)
        news.performClick()
        // The default 7 applies only when the key is absent, so reading 2 shows the switch wrote
        // the news key.
        assertEquals(2, Prefs.getInt("news", 7))
        AppDriver.click(page, R.id.view_back)
        assertTrue(FormDriver.top(page) is RemindSettingPage)
        // With its master switch off, the category reads as partly on, not off.
        assertEquals("部分開啟", switchLabel(page, 1))
        // The master switch off turns every row off.
        FormDriver.clickInRow(page, R.id.recycler_remind, 0)
        FormDriver.view<CompoundButton>(page, R.id.sw_master).performClick()
        AppDriver.click(page, R.id.view_back)
        // After row 0's master switch goes off, all five rows read off, row 0 included.
        assertEquals(listOf("關閉", "關閉", "關閉", "關閉", "關閉"), (0..4).map { switchLabel(page, it) })
    }
}
