/*
 * Fills the forms behind Home's 申辦服務 page through FormDriver and AppDriver. Each test checks
 * either what reached the stub server, as stored rows or received requests, or which dialog
 * message the form showed instead. Dates enter the pickers as Republic of China years through roc
 * and pickDate, and are compared with the server's ISO form through %tF. Each open helper first
 * closes the form's notice, and each fill helper gives valid values, so a test changes only the
 * fields it is checking.
 */
package gov.alvavo.police.apply

import support.ServerTest
import android.app.Activity
import app.api.util.Prefs
import app.apply.order.ApplyGuardPage
import app.apply.order.ApplyOrderForm
import accident.apply.AccidentApplyPage
import accident.apply.AccidentInquiryFragment
import com.PoliceAPP.R
import gov.alvavo.police.feature.help.ValidateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppDriver
import support.FormDriver
import support.FormDriver.click
import support.FormDriver.pick
import support.FormDriver.type
import java.util.Calendar

/**
 * Home, 申辦服務 (F1, F2): the guard application (P02) and the burglary-check order (P03), the
 * accident data application (P04) and the accident case inquiry (P05), with the checks their
 * forms make before sending.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyTest : ServerTest() {
    /**
     * Republic of China years count from 1912 as year 1, so 1911 is subtracted (1912 becomes 1).
     * Calendar.MONTH counts from 0, so January's 0 becomes 1.
     */
    private fun roc(c: Calendar) = Triple(c.get(Calendar.YEAR) - 1911, c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE))

    /**
     * Splits the triple into the year, month and day that FormDriver.pickDate takes.
     */
    private fun pickDate(page: Activity, c: Calendar) = roc(c).let { (y, m, d) -> FormDriver.pickDate(page, y, m, d) }

    /**
     * Builds a new Calendar for now, shifted by days; a negative count goes into the past.
     */
    private fun daysFromNow(days: Int) = Calendar.getInstance().apply { add(Calendar.DATE, days) }

    /**
     * This is the message of the dialog now showing, or null when none is shown; tests poll it
     * after a send.
     */
    private fun message() = FormDriver.dialogMessage()

    /** Opens the guard form (row 0): its notice comes first and is closed. */
    private fun openGuardForm(): Activity {
        val page = AppDriver.openFromHome("申辦服務")
        AppDriver.clickRow(page, R.id.recycler_shared, 0)
        // The notice text comes from the Prefs key apply_guard, not from a fixed resource.
        assertEquals(Prefs.getString("apply_guard"), FormDriver.text(page, R.id.tv_content))
        click(page, R.id.but_done)
        // top returns what now sits above the page; closing the notice must bring up
        // ApplyGuardPage.
        assertTrue(FormDriver.top(page) is ApplyGuardPage)
        return page
    }

    /** A group of 30 with its organiser, in 大安區 on 和平東路二段. */
    private fun fillGuardGroupAndPlace(page: Activity) {
        // 30 people passes the size check, while 19 at the refusal test is refused.
        type(page, R.id.edit_count, "30")
        type(page, R.id.edit_target, "社區民眾")
        type(page, R.id.edit_unit, "和平里辦公處")
        click(page, R.id.sp_unit)
        // The district is picked first because the road list depends on it; a road tap without a
        // district only shows a toast.
        pick(page, "大安區")
        click(page, R.id.sp_road)
        pick(page, "和平東路二段")
    }

    @Test
    fun aGuardApplicationReachesTheServer() {
        val page = openGuardForm()
        // Eight days ahead clears the form's refusal of dates less than a week away.
        val day = daysFromNow(8)
        // Moves a weekend day to the next Monday, since the form refuses Saturdays.
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) day.add(Calendar.DATE, 1)
        click(page, R.id.sp_date)
        pickDate(page, day)
        click(page, R.id.sp_time_start)
        FormDriver.pickTime(page, 9, 0)
        // Picking the start time fills in an end time one hour later, 9:00 to 10:00.
        assertEquals("10:00", FormDriver.text(page, R.id.sp_time_end))
        click(page, R.id.sp_time_end)
        FormDriver.pickTime(page, 11, 30)
        fillGuardGroupAndPlace(page)
        // The road field shows a shortened name, while the full road name is sent, as the location
        // check below shows.
        assertEquals("和平東路...", FormDriver.text(page, R.id.sp_road))
        type(page, R.id.edit_place, "100號活動中心")
        type(page, R.id.edit_contact, "王小明")
        type(page, R.id.edit_phone, "0227001234")
        type(page, R.id.edit_email, "wang@example.com")
        click(page, R.id.check_agree)
        // A failed upload says so and keeps every field for another try.
        server.failNext("P02", 500)
        click(page, R.id.but_done)
        AppDriver.waitUntil { message() != null }
        // Any message other than the success text counts as the failure report.
        assertTrue(message() != page.getString(R.string.apply_guard_success))
        FormDriver.confirmDialog()
        assertEquals("100號活動中心", FormDriver.text(page, R.id.edit_place))
        // The failed send stored nothing, so the retry below must produce the only row.
        assertTrue(server.store.rows("guard_apply").isEmpty())
        click(page, R.id.but_done)
        AppDriver.waitUntil { message() == page.getString(R.string.apply_guard_success) }
        val row = server.store.rows("guard_apply").single()
        // %tF formats the Calendar as yyyy-MM-dd, the date form the server row holds.
        val date = String.format("%tF", day)
        assertEquals("$date 09:00", row.getString("time_start"))
        assertEquals("$date 11:30", row.getString("time_end"))
        assertEquals("大安區", row.getString("admin"))
        // The location joins the road picked in the spinner with the place typed by the user.
        assertEquals("和平東路二段100號活動中心", row.getString("location"))
        // The title is the form's own value; the test never typed it.
        assertEquals("交通安全宣導", row.getString("title"))
        // A stored application clears the form.
        assertEquals(page.getString(R.string.select), FormDriver.text(page, R.id.sp_date))
    }

    @Test
    fun theGuardFormRefusesWeekendsEarlyDatesSmallGroupsAndShortTimes() {
        val page = openGuardForm()
        click(page, R.id.sp_date)
        // The first Saturday at least eight days ahead is refused for being a weekend.
        pickDate(page, daysFromNow(8).apply { while (get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) add(Calendar.DATE, 1) })
        assertEquals(page.getString(R.string.apply_guard_date_tip), message())
        FormDriver.confirmDialog()
        // A weekday less than a week ahead (the picker's years start at the one a week ahead).
        val early = daysFromNow(1).apply { while (get(Calendar.DAY_OF_WEEK) !in Calendar.MONDAY..Calendar.FRIDAY) add(Calendar.DATE, 1) }
        // Near the year's end, the early weekday can fall in an earlier year than the picker
        // offers, so the check runs only when both days share a year.
        if (early.get(Calendar.YEAR) == daysFromNow(7).get(Calendar.YEAR)) {
            click(page, R.id.sp_date)
            pickDate(page, early)
            assertEquals(page.getString(R.string.apply_guard_date_over), message())
            FormDriver.confirmDialog()
        }
        // Every refused date leaves the field showing the select prompt.
        assertEquals(page.getString(R.string.select), FormDriver.text(page, R.id.sp_date))
        click(page, R.id.sp_time_start)
        FormDriver.pickTime(page, 7, 0)
        // A 7:00 start time is refused with the date error text.
        assertEquals(page.getString(R.string.apply_guard_date_error), message())
        FormDriver.confirmDialog()
        click(page, R.id.sp_time_start)
        FormDriver.pickTime(page, 10, 0)
        click(page, R.id.sp_time_end)
        FormDriver.pickTime(page, 10, 30)
        // The 10:00 to 10:30 span is refused with the time error.
        assertEquals(page.getString(R.string.apply_guard_time_error), message())
        FormDriver.confirmDialog()
        click(page, R.id.check_agree)
        click(page, R.id.but_done)
        // With no accepted date yet, the send stops at the date hint.
        assertEquals(page.getString(R.string.apply_guard_date_hint), message())
        FormDriver.confirmDialog()
        click(page, R.id.sp_date)
        pickDate(page, daysFromNow(8).apply { while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) add(Calendar.DATE, 1) })
        type(page, R.id.edit_count, "19")
        click(page, R.id.but_done)
        // A valid Monday is now set, so the remaining refusal comes from the group of 19.
        assertEquals(page.getString(R.string.apply_guard_people_empty), message())
        FormDriver.confirmDialog()
        click(page, R.id.sp_road)
        // Without a district, the road picker does not open; only a toast comes up.
        assertEquals(page.getString(R.string.unselected_district), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // A road picked for one district is not sent with another.
        fillGuardGroupAndPlace(page)
        // Changing the district after the road was picked leaves that road unmatched, and the send
        // is refused.
        click(page, R.id.sp_unit)
        pick(page, "中正區")
        click(page, R.id.but_done)
        assertEquals(page.getString(R.string.apply_guard_place_select), message())
        assertTrue(server.store.rows("guard_apply").isEmpty())
    }

    @Test
    fun theWebRowsOpenTheirSites() {
        val page = AppDriver.openFromHome("申辦服務")
        // Each pair is a row index and the string resource holding the address its web page must
        // load.
        for ((row, url) in listOf(1 to R.string.apply_smsweb_url, 4 to R.string.apply_bike_url, 5 to R.string.apply_serviceplatform_url)) {
            AppDriver.clickRow(page, R.id.recycler_shared, row)
            assertTrue(FormDriver.top(page) is gov.alvavo.police.feature.shared.SharedWeb)
            assertEquals(page.getString(url), org.robolectric.Shadows.shadowOf(FormDriver.view<android.webkit.WebView>(page, R.id.global_webview)).lastLoadedUrl)
            // Going back and idling returns to the list before the next row is clicked.
            page.onBackPressed()
            AppDriver.idle()
        }
    }

    /** Opens the order form (row 3): its notice page comes first and is closed. */
    private fun openOrderForm(): Activity {
        val page = AppDriver.openFromHome("申辦服務")
        AppDriver.clickRow(page, R.id.recycler_shared, 3)
        // The notice is a list whose done button sits in its last row, so the count minus one
        // reaches it.
        val rows = FormDriver.view<androidx.recyclerview.widget.RecyclerView>(page, R.id.recycler_tip).adapter!!.itemCount
        FormDriver.clickInRow(page, R.id.recycler_tip, rows - 1, R.id.but_done)
        assertTrue(FormDriver.top(page) is ApplyOrderForm)
        return page
    }

    private fun fillOrder(page: Activity) {
        type(page, R.id.edit_name, "王小明")
        type(page, R.id.edit_age, "35")
        type(page, R.id.edit_id, "a123456789")
        type(page, R.id.edit_password, "pw1234")
        type(page, R.id.edit_phone, "0227001234")
        type(page, R.id.edit_mobile, "0912345678")
        type(page, R.id.edit_email, "wang@example.com")
        click(page, R.id.sp_district)
        pick(page, "大安區")
        click(page, R.id.sp_road)
        pick(page, "和平東路二段")
        type(page, R.id.edit_lane, "3")
        type(page, R.id.edit_number, "5")
        click(page, R.id.sp_time_type)
        pick(page, "上午")
        click(page, R.id.sp_eligibility)
        pick(page, "現租人")
        click(page, R.id.sp_unit)
        pick(page, "大安分局")
        click(page, R.id.check_agree)
    }

    /**
     * Reads the code the ValidateView shows and types it in, so the code check passes.
     */
    private fun typeTheCode(page: Activity) =
        type(page, R.id.edit_auth_code, FormDriver.view<ValidateView>(page, R.id.view_code).code)

    @Test
    fun anOrderIsSentWithItsDates() {
        val page = openOrderForm()
        fillOrder(page)
        // Living outside the city, stolen once: the stolen date is still asked for.
        click(page, R.id.sp_city)
        // Answering 否 here must keep the stolen-date field on screen.
        pick(page, "否")
        assertTrue(FormDriver.view<android.view.View>(page, R.id.sp_stolen_time).isShown)
        // The ID typed key by key, as a keyboard commits each character.
        FormDriver.view<android.widget.EditText>(page, R.id.edit_id).run { setText(""); "A123456789".forEach { text.append(android.text.SpannableString("$it")) } }
        val order = daysFromNow(5)
        click(page, R.id.sp_time)
        pickDate(page, order)
        // The stolen date lies 40 days back and the order date 5 days ahead; both are accepted.
        val stolen = daysFromNow(-40)
        click(page, R.id.sp_stolen_time)
        pickDate(page, stolen)
        typeTheCode(page)
        click(page, R.id.but_send)
        AppDriver.waitUntil { message() == "申請成功" }
        val row = server.store.rows("order_apply").single()
        assertEquals("A123456789", row.getString("id_number"))
        // The address joins the road with the lane and the number, each followed by its unit
        // character.
        assertEquals("和平東路二段3巷5號", row.getString("address"))
        assertEquals(String.format("%tF", order), row.getString("time_order"))
        assertEquals("上午", row.getString("period_order"))
        assertEquals(String.format("%tF", stolen), row.getString("time_stolen"))
        // fillOrder never touched the stolen spinner, so its starting value sends is_stolen "1".
        assertEquals("1", row.getString("is_stolen"))
        // This is the value expected for 現租人, which fillOrder picked.
        assertEquals("1", row.getString("apply_qualification"))
    }

    @Test
    fun theOrderFormChecksItsDatesAndTheCode() {
        val page = openOrderForm()
        fillOrder(page)
        click(page, R.id.sp_time)
        pickDate(page, daysFromNow(5))
        // Stolen once, but no date given.
        typeTheCode(page)
        click(page, R.id.but_send)
        assertEquals(page.getString(R.string.apply_order_stolen_time_hint), message())
        FormDriver.confirmDialog()
        click(page, R.id.sp_stolen_time)
        // A stolen date three days ahead is refused with the stolen-time error.
        pickDate(page, daysFromNow(3))
        click(page, R.id.but_send)
        assertEquals(page.getString(R.string.apply_order_stolen_time_error), message())
        FormDriver.confirmDialog()
        click(page, R.id.sp_stolen)
        pick(page, "否")
        click(page, R.id.sp_time)
        // An order date of today is refused; two days ahead is accepted below.
        pickDate(page, daysFromNow(0))
        click(page, R.id.but_send)
        assertEquals(page.getString(R.string.apply_order_time_error), message())
        FormDriver.confirmDialog()
        click(page, R.id.sp_time)
        pickDate(page, daysFromNow(2))
        // A wrong code is refused before anything is sent.
        type(page, R.id.edit_auth_code, "xxxx")
        click(page, R.id.but_send)
        assertEquals(page.getString(R.string.help_network_code_error), message())
        FormDriver.confirmDialog()
        // None of the refused sends stored a row.
        assertTrue(server.store.rows("order_apply").isEmpty())
        // Not stolen: sent without a stolen date.
        typeTheCode(page)
        click(page, R.id.but_send)
        AppDriver.waitUntil { message() == "申請成功" }
        val row = server.store.rows("order_apply").single()
        assertEquals("0", row.getString("is_stolen"))
        // With 否 picked, the time_stolen key is left out of the row entirely.
        assertTrue(!row.has("time_stolen"))
    }

    /** Row 2 (交通事故資料申請), then its row [row]; the application's notice comes first and is closed. */
    private fun openAccident(row: Int, onHome: () -> Unit = {}): Activity {
        val page = AppDriver.openFromHome("申辦服務") { onHome() }
        AppDriver.clickRow(page, R.id.recycler_shared, 2)
        AppDriver.clickRow(page, R.id.recycler_shared, row)
        // Row 0 is the application, which shows its notice first; any other row opens the inquiry
        // directly.
        if (row == 0) {
            assertEquals("民眾線上申請須知", FormDriver.text(page, R.id.tv_title))
            click(page, R.id.but_done)
            assertTrue(FormDriver.top(page) is AccidentApplyPage)
        } else {
            assertTrue(FormDriver.top(page) is AccidentInquiryFragment)
        }
        return page
    }

    @Test
    fun anAccidentDataApplicationIsAcceptedAndItsCaseCanBeLookedUp() {
        val page = openAccident(0)
        // The case number is typed in lowercase, and the server receives it in uppercase.
        type(page, R.id.edit_sn, "a11500123")
        type(page, R.id.edit_party_name, "王小明")
        type(page, R.id.edit_party_id, "A123456789")
        click(page, R.id.sp_date)
        val occur = daysFromNow(-10)
        pickDate(page, occur)
        click(page, R.id.check_2)
        click(page, R.id.check_applicant)
        // Ticking check_applicant copies the party's ID into the applicant ID field.
        assertEquals("A123456789", FormDriver.text(page, R.id.edit_applicant_id))
        type(page, R.id.edit_phone, "0912345678")
        type(page, R.id.edit_email, "wang@example.com")
        click(page, R.id.sp_unit)
        pick(page, "河濱分局")
        click(page, R.id.sp_station)
        pick(page, "河堤派出所")
        type(page, R.id.edit_auth_code, FormDriver.view<ValidateView>(page, R.id.view_code).code)
        click(page, R.id.check_agree)
        click(page, R.id.but_send)
        // The reference number varies, so only the start of the message is matched.
        AppDriver.waitUntil { message()?.startsWith("申請已送出，受理編號 ") == true }
        val sent = server.store.received("P04").single()
        assertEquals("A11500123", sent["case_no"])
        assertEquals(String.format("%tF", occur), sent["time_occur"])
        // Ticking check_2 sends apl_mk1 "0" and apl_mk2 "1".
        assertEquals("0" to "1", sent["apl_mk1"] to sent["apl_mk2"])
        assertEquals("1", sent["same_occur"])
        assertEquals("河濱分局" to "河堤派出所", sent["police_unit"] to sent["police_station"])
        FormDriver.confirmDialog()
        // The user agrees again before a second send.
        assertTrue(!FormDriver.view<android.view.View>(page, R.id.but_send).isEnabled)
    }

    @Test
    fun theAccidentFormNeedsABranchFirstAndARecentDateIsRefused() {
        val page = openAccident(0)
        click(page, R.id.sp_station)
        // Opening the station picker before choosing a branch gives the branch message.
        assertEquals(page.getString(R.string.apply_traffic_data_unit_branch), message())
        FormDriver.confirmDialog()
        click(page, R.id.sp_date)
        // A date three days back is refused, while ten days back was accepted in the test above.
        pickDate(page, daysFromNow(-3))
        assertEquals(page.getString(R.string.apply_traffic_data_date_error), message())
        FormDriver.confirmDialog()
        type(page, R.id.edit_sn, "A11500123")
        type(page, R.id.edit_party_name, "王小明")
        type(page, R.id.edit_party_id, "A123456789")
        click(page, R.id.check_agree)
        click(page, R.id.but_send)
        // With no accepted date and no box ticked, the send stops at the form hint.
        assertEquals(page.getString(R.string.apply_traffic_data_form_hint), message())
        FormDriver.confirmDialog()
        click(page, R.id.check_1)
        type(page, R.id.edit_applicant_name, "王大明")
        type(page, R.id.edit_applicant_id, "A12345")
        click(page, R.id.but_send)
        // A six-character applicant ID is refused with the real-ID hint, and P04 is never sent.
        assertEquals(page.getString(R.string.id_hint_real), message())
        assertTrue(server.store.received("P04").isEmpty())
    }

    @Test
    fun theAccidentFormOpensItsBranchPickerWhenNoStationListWasStored() {
        val page = openAccident(0) { Prefs.put("accident_police_station", "") }
        click(page, R.id.sp_unit)
        // The unit picker opens with an empty list.
        assertEquals(0, FormDriver.view<android.widget.ListView>(page, R.id.list_string).adapter.count)
    }

    @Test
    fun theDatePickerOffersTheDaysOfTheMonthWithLeapYears() {
        val page = openAccident(1)
        click(page, R.id.sp_date)
        val days = FormDriver.view<android.widget.NumberPicker>(page, R.id.date)
        FormDriver.turn(FormDriver.view(page, R.id.year), "113")
        FormDriver.turn(FormDriver.view(page, R.id.month), "02")
        // ROC 113 plus 1911 is a leap year, so February offers 29 days; 114 plus 1911 is not, so
        // it offers 28.
        assertEquals("29", days.displayedValues[days.maxValue])
        FormDriver.turn(FormDriver.view(page, R.id.year), "114")
        assertEquals("28", days.displayedValues[days.maxValue])
        FormDriver.turn(FormDriver.view(page, R.id.month), "04")
        assertEquals("30", days.displayedValues[days.maxValue])
        FormDriver.turn(FormDriver.view(page, R.id.month), "01")
        assertEquals("31", days.displayedValues[days.maxValue])
        FormDriver.turn(days, "31")
        // Day 31 is picked, then February is chosen, so the day is clamped to February's last day,
        // 28.
        FormDriver.turn(FormDriver.view(page, R.id.month), "02")
        click(page, R.id.but_done)
        assertEquals("114/02/28", FormDriver.text(page, R.id.sp_date))
    }

    @Test
    fun anAccidentInquiryShowsTheCaseStateOrThatNoneMatches() {
        val page = openAccident(1)
        click(page, R.id.but_inquire)
        // Inquiring with no case number gives the case-number hint.
        assertEquals(page.getString(R.string.apply_traffic_sn_hint), message())
        FormDriver.confirmDialog()
        type(page, R.id.edit_sn, "a11400001")
        click(page, R.id.sp_date)
        FormDriver.pickDate(page, 114, 1, 10)
        assertEquals("114/01/10", FormDriver.text(page, R.id.sp_date))
        click(page, R.id.but_inquire)
        AppDriver.waitUntil { FormDriver.text(page, R.id.txt_result).isNotEmpty() }
        assertEquals("資料已製作完成，請至分局領取。", FormDriver.text(page, R.id.txt_result))
        // The ROC date picked above reaches the server converted to the Gregorian yyyy-MM-dd form.
        assertEquals("2025-01-10", server.store.received("P05").single()["time_occur"])
        click(page, R.id.sp_date)
        FormDriver.pickDate(page, 114, 1, 11)
        click(page, R.id.but_inquire)
        // A different day matches no case and gets the no-match text.
        AppDriver.waitUntil { FormDriver.text(page, R.id.txt_result) == "查無符合條件之案件資料" }
    }
}
