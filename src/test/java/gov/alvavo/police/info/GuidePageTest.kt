/*
 * Walks the guide menu opened from Home through each of its first three rows. Row 0 leads to the
 * news list, where a news item's detail comes from a B02 request. Row 1 leads to a video category
 * whose entry opens a GuideVideoDetail activity. Row 2 loads the fraud guide in the page's
 * WebView. The back presses return to the menu between steps, and AppDriver.idle lets the fragment
 * changes settle before the next row is clicked.
 */
package gov.alvavo.police.info

import support.ServerTest
import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.PoliceAPP.R
import gov.alvavo.police.feature.guide.GuideVideoDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppDriver
import support.AppDriver.eventually

/** E2: the guide (Home, 警政宣導): news list and detail (B02), a video category (J02) and its video, the fraud guide. */
@RunWith(RobolectricTestRunner::class)
class GuidePageTest : ServerTest() {
    /**
     * Returns 0 while the list view or its adapter is not there yet, so eventually can poll before
     * the fragment is shown.
     */
    private fun rows(page: Activity, id: Int) = (AppDriver.views(page).firstOrNull { it.id == id } as RecyclerView?)?.adapter?.itemCount ?: 0

    private fun text(page: Activity, id: Int) = (AppDriver.views(page).first { it.id == id } as TextView).text.toString()

    @Test
    fun newsAndVideosOpenFromTheGuideMenu() {
        val page = AppDriver.openFromHome("警政宣導", holding = server.store)
        // News, the video categories but 交通宣導 (shown elsewhere), the fraud guide.
        eventually(3) { rows(page, R.id.recycler_shared) }
        assertTrue(AppDriver.viewTexts(page).contains("防詐宣導影片"))

        AppDriver.clickRow(page, R.id.recycler_shared, 0)
        eventually(2) { rows(page, R.id.list_news) }
        AppDriver.clickRow(page, R.id.list_news, 0)
        // Uses startsWith because the content goes on past this sentence with the address and date
        // checked below.
        eventually(true) { text(page, R.id.tv_content).startsWith("本週六下午於社區活動中心舉辦防詐騙講座，歡迎里民參加。") }
        // The first news row maps to news id 2, sent as the newsid of the latest B02 request.
        assertEquals("2", server.store.received("B02").last()["newsid"])
        assertEquals("防範詐騙宣導講座", text(page, R.id.tv_title))
        // The address without a scheme opens as http, and the date is no link.
        val content = (AppDriver.views(page).first { it.id == R.id.tv_content } as TextView).text as Spanned
        assertEquals(listOf("http://www.example.org"), content.getSpans(0, content.length, URLSpan::class.java).map { it.url })

        // One press leaves the detail and one leaves the news list, which brings the menu back.
        page.onBackPressed()
        page.onBackPressed()
        AppDriver.idle()
        AppDriver.clickRow(page, R.id.recycler_shared, 1)
        eventually(1) { rows(page, R.id.list_guide) }
        assertTrue(AppDriver.viewTexts(page).contains("假投資真詐騙"))
        AppDriver.clickRow(page, R.id.list_guide, 0)
        // The video row starts a separate activity, and follow returns that activity so its views
        // can be read.
        val detail = AppDriver.follow(page)
        assertTrue(detail is GuideVideoDetail)
        assertEquals("防詐宣導影片", text(detail, R.id.txt_title))
        AppDriver.click(detail, R.id.view_more)
        AppDriver.nextStarted(detail)!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://www.youtube.com/embed/demo0000002", it.dataString)
        }

        // The video detail is its own activity, so this press on the host page leaves the category
        // list and returns to the menu.
        page.onBackPressed()
        AppDriver.idle()
        AppDriver.clickRow(page, R.id.recycler_shared, 2)
        val web = AppDriver.views(page).first { it.id == R.id.global_webview } as WebView
        assertEquals(page.getString(R.string.guide_fraud_url), shadowOf(web).lastLoadedUrl)
    }
}
