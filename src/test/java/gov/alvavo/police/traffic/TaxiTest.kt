/*
 * Drives the taxi and volunteer pages reached from 法令查詢, then 交通法規, rows 6 and 7. It checks lists
 * built from the M03, M04, M01 and P01 responses, phone calls started as tel: intents, search
 * typed into edit_condition, and exam PDFs downloaded to the path that FileUtils.getTaxiPdfPath
 * returns. One test stops the stub server and starts a new one on the same port to show that a
 * failed download is tried again. It reassigns the server field, so later calls in that test use
 * the new instance.
 */
package gov.alvavo.police.traffic

import support.ServerTest
import android.app.Activity
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.file2.FileUtils
import com.PoliceAPP.R
import gov.alvavo.police.feature.traffic.taxi.TaxiPage
import gov.alvavo.police.feature.traffic.volunteer.VolunteerPage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import support.AppDriver
import support.FormDriver
import java.io.File
import java.net.URL

/** E7: the taxi pages and the volunteer page (Home, 法令查詢, 交通法規, rows 6 and 7). */
@RunWith(RobolectricTestRunner::class)
class TaxiTest : ServerTest() {
    private fun openFromTrafficLaw(row: Int): Activity {
        val law = AppDriver.openFromHome("法令查詢")
        FormDriver.clickRow(law, R.id.recycler_shared, 0)
        val traffic = AppDriver.follow(law)
        FormDriver.clickRow(traffic, R.id.recycler_shared, row)
        // Returns the activity that the clicked 交通法規 row started.
        return AppDriver.follow(traffic)
    }

    private fun text(page: Activity, id: Int) = FormDriver.view<TextView>(page, id).text.toString()

    private fun pick(page: Activity, position: Int) {
        // Clicks a list entry as a user would, without a row view. idle lets the confirmation
        // dialog appear.
        FormDriver.view<ListView>(page, R.id.list_string).performItemClick(null, position, position.toLong())
        AppDriver.idle()
    }

    @Test
    fun taxiCallAndDriverRecords() {
        val page = openFromTrafficLaw(6)
        assertTrue(page is TaxiPage)
        // The taxi page offers eight entries, and the tests use rows 0, 1, 2, 6 and 7.
        assertEquals(8, FormDriver.rows(page, R.id.recycler_shared).size)

        // Call a taxi company on its mobile number.
        FormDriver.clickRow(page, R.id.recycler_shared, 0)
        AppDriver.waitUntil { server.store.received("M03").isNotEmpty() }
        FormDriver.waitForRows(page, R.id.recycler_taxi_call, 2)
        // A company row shows its name, landline and mobile number as its first three texts.
        assertEquals(listOf("示範計程車行", "02-2700-3001", "手機直撥：0912-000-001"), FormDriver.rowTexts(page, R.id.recycler_taxi_call)[0].take(3))
        FormDriver.rows(page, R.id.recycler_taxi_call)[0].findViewById<View>(R.id.but_call)!!.performClick()
        AppDriver.idle()
        // The call button offers a choice list with one entry per number: here the landline and
        // the mobile.
        assertEquals(listOf("02-2700-3001", "手機直撥：0912-000-001"),
            FormDriver.view<ListView>(page, R.id.list_string).let { l -> (0 until l.adapter.count).map { l.adapter.getItem(it).toString() } })
        // Picking entry 1 selects the mobile number and asks for confirmation.
        pick(page, 1)
        assertEquals("確定撥打電話給示範計程車行？", FormDriver.dialogMessage())
        FormDriver.confirmDialog()
        // The dial URI holds only the digits, 0912-000-001 becoming tel:0912000001.
        assertEquals("tel:0912000001", AppDriver.nextStarted(page)!!.dataString)
        FormDriver.back(page)

        // Driver records: newest season first, searched by name or content, one in detail.
        FormDriver.clickRow(page, R.id.recycler_shared, 1)
        AppDriver.waitUntil { server.store.received("M04").isNotEmpty() }
        FormDriver.waitForRows(page, R.id.recycler_shared, 2)
        // The record row holds title, year, season and names, in that order.
        assertEquals(listOf("第一季優良駕駛名單", "114年度", "第一季", "王小明、陳大華、林美玲"), FormDriver.rowTexts(page, R.id.recycler_shared)[0])
        FormDriver.type(page, R.id.edit_condition, "李佳穎")
        // The search matches a name inside the content, leaving only the fourth-season list.
        assertEquals(listOf("第四季優良駕駛名單"), FormDriver.rowTexts(page, R.id.recycler_shared).map { it[0] })
        FormDriver.clickRow(page, R.id.recycler_shared, 0)
        assertEquals("第四季優良駕駛名單", text(page, R.id.tv_title))
        assertEquals("第四季", text(page, R.id.tv_unit))
        assertEquals("113年度", text(page, R.id.tv_date))
        assertEquals("張志豪、李佳穎", text(page, R.id.tv_content))
    }

    @Test
    fun taxiNoticesExamDownloadsAndQuestions() {
        val page = openFromTrafficLaw(6)
        // A notice from P01.
        FormDriver.clickRow(page, R.id.recycler_shared, 2)
        // The notice text arrives through P01 after the row opens, so the test waits for its
        // content.
        AppDriver.waitUntil { text(page, R.id.tv_content).startsWith("計程車遺失物品協尋須知") }
        assertEquals("計程車遺失物協尋", text(page, R.id.tv_title))
        FormDriver.back(page)

        // Exam links: the type-2 documents; one opens in the viewer after its download.
        FormDriver.clickRow(page, R.id.recycler_shared, 6)
        // Only the two exam documents are listed here.
        assertEquals(listOf("計程車駕駛人測驗日程表", "計程車駕駛人測驗題庫"), FormDriver.rowTexts(page, R.id.recycler_shared).map { it.last() })
        FormDriver.clickRow(page, R.id.recycler_shared, 1)
        assertEquals("計程車駕駛人測驗題庫", text(page, R.id.tv_title))
        val file = File(FileUtils.getTaxiPdfPath("3", "2"))
        // The file is polled until it has content and no progress dialog remains. It is then
        // compared byte for byte with the server's copy.
        AppDriver.waitUntil { file.length() > 0 && AppDriver.latestDialog()?.isShowing != true }
        assertTrue(file.readBytes().contentEquals(URL(server.baseUrl + "files/document-taxi-exam-questions.pdf").readBytes()))
        FormDriver.back(page)
        FormDriver.back(page)

        // Taxi Q&A (M01): newest first, searched, one answer.
        FormDriver.clickRow(page, R.id.recycler_shared, 7)
        AppDriver.waitUntil { server.store.received("M01").isNotEmpty() }
        FormDriver.waitForRows(page, R.id.recycler_shared, 2)
        assertEquals(listOf("如何查詢計程車駕駛登記？", "計程車遺失物品怎麼辦？"), FormDriver.rowTexts(page, R.id.recycler_shared).map { it.last() })
        // "車號" appears only in the second answer's text, so the search covers content as well as
        // titles.
        FormDriver.type(page, R.id.edit_condition, "車號")
        assertEquals(listOf("計程車遺失物品怎麼辦？"), FormDriver.rowTexts(page, R.id.recycler_shared).map { it.last() })
        FormDriver.clickRow(page, R.id.recycler_shared, 0)
        assertEquals("請記下車號並聯繫車行或報案。", text(page, R.id.tv_content))
    }

    @Test
    fun aCompanyWithoutAMobileNumberIsCalledOnItsLandline() {
        // Adds a third company whose mobile number is empty.
        server.store.put("taxi_list", JSONObject().put("id", 3).put("name", "示範市話車行")
            .put("phone", "(02)2700-3003").put("mobile", ""))
        val page = openFromTrafficLaw(6)
        FormDriver.clickRow(page, R.id.recycler_shared, 0)
        FormDriver.waitForRows(page, R.id.recycler_taxi_call, 3)
        val row = FormDriver.rows(page, R.id.recycler_taxi_call)[2]
        // With no mobile number, its view is hidden but still takes up its space.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.tv_mobile)!!.visibility)
        row.findViewById<View>(R.id.but_call)!!.performClick()
        AppDriver.idle()
        // Only the landline is offered.
        assertEquals(1, FormDriver.view<ListView>(page, R.id.list_string).adapter.count)
        pick(page, 0)
        assertEquals("確定撥打電話給示範市話車行？", FormDriver.dialogMessage())
        FormDriver.confirmDialog()
        // Brackets and dashes are dropped: (02)2700-3003 becomes tel:0227003003.
        assertEquals("tel:0227003003", AppDriver.nextStarted(page)!!.dataString)
    }

    @Test
    fun aFailedExamDownloadIsTriedAgainOnTheNextVisit() {
        val page = openFromTrafficLaw(6)
        FormDriver.clickRow(page, R.id.recycler_shared, 6)
        // The port is saved so the server can be restarted where the app already sends its
        // requests.
        val port = server.port
        server.stop()
        FormDriver.clickRow(page, R.id.recycler_shared, 0)
        // Gives the download time to fail against the stopped server before pending work is run.
        Thread.sleep(1000)
        AppDriver.idle()
        assertEquals("計程車駕駛人測驗日程表", text(page, R.id.tv_title))
        assertTrue(AppDriver.latestDialog()?.isShowing != true)
        val file = File(FileUtils.getTaxiPdfPath("2", "2"))
        // The failed download leaves the file empty.
        assertEquals(0L, file.length())

        server = StubServer.start(port)
        FormDriver.back(page)
        FormDriver.clickRow(page, R.id.recycler_shared, 0)
        // Opening the same document again starts a new download, which now succeeds.
        AppDriver.waitUntil { file.length() > 0 }
        assertTrue(file.readBytes().contentEquals(URL(server.baseUrl + "files/document-taxi-exam-schedule.pdf").readBytes()))
    }

    @Test
    fun volunteerNotices() {
        val page = openFromTrafficLaw(7)
        assertTrue(page is VolunteerPage)
        assertEquals(listOf("交通志工勤務派遣", "交通志工服務說明"), FormDriver.rowTexts(page, R.id.recycler_shared).map { it.last() })
        FormDriver.clickRow(page, R.id.recycler_shared, 0)
        AppDriver.waitUntil { text(page, R.id.tv_content).startsWith("交通志工派遣須知") }
        assertTrue(server.store.received("P01").isNotEmpty())
        // Turned, the page shows the same notice.
        val turned = AppDriver.recreateFollowed()
        // After recreation, the page shows the same notice again.
        AppDriver.waitUntil { text(turned, R.id.tv_content).startsWith("交通志工派遣須知") }
        assertEquals("交通志工勤務派遣", text(turned, R.id.tv_title))
        FormDriver.back(turned)
        FormDriver.clickRow(turned, R.id.recycler_shared, 1)
        AppDriver.waitUntil { text(turned, R.id.tv_content).startsWith("交通志工招募說明") }
        // The address without a scheme opens as http, and the date is no link.
        val content = FormDriver.view<TextView>(turned, R.id.tv_content).text as Spanned
        // Only the web address becomes a link, with http added to it. The date in the text gets no
        // span.
        assertEquals(listOf("http://www.example.org"), content.getSpans(0, content.length, URLSpan::class.java).map { it.url })
    }
}
