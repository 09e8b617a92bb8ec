/*
 * Checks the Facebook area opened from Home. Two rows are added to the server's fb table before
 * the page opens, and the test waits for the list to fill. It then taps the third tile, list row 1
 * and the first tile in turn, and checks where each one went. Links that leave the app are read
 * from the next started Intent. The first tile's link is read from the page's WebView instead.
 */
package gov.alvavo.police.info

import support.ServerTest
import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.PoliceAPP.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.AppDriver
import support.AppDriver.eventually

/**
 * E1: the Facebook area (Home, 臉書專區): O01 fills the featured tiles and the list; each opens its link
 * (a tall screen, so the whole list shows under the three tiles).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class FbPageTest : ServerTest() {
    /**
     * Builds one fb row as the server stores it. isMain is the string "1" or "0", sequence copies
     * the id, and personal_id is empty.
     */
    private fun fb(id: Int, name: String, link: String, main: Boolean) = JSONObject().put("id", id).put("name", name)
        .put("unit", "示範分局").put("link", link).put("image", "{base}files/placeholder-3b5998.png")
        .put("isMain", if (main) "1" else "0").put("personal_id", "").put("sequence", id)

    private fun list(page: Activity) = AppDriver.views(page).first { it.id == R.id.recycler_fb } as RecyclerView

    @Test
    fun theTilesAndTheListOpenTheirLinks() {
        server.store.put("fb", fb(3, "165 全民防騙", "https://social.example/165", true))
        server.store.put("fb", fb(4, "大安分局", "https://www.facebook.com/daan.precinct", false))
        val page = AppDriver.openFromHome("臉書專區", holding = server.store)
        // The texts are read only once the list holds two rows, because the O01 reply fills it
        // after the page is up.
        eventually(2) { list(page).adapter!!.itemCount }
        val texts = AppDriver.viewTexts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("和平派出所", "大安分局")))

        AppDriver.click(page, R.id.view_third)
        AppDriver.nextStarted(page)!!.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://www.facebook.com/165bear", it.dataString) }
        AppDriver.clickRow(page, R.id.recycler_fb, 1)
        assertEquals("https://www.facebook.com/daan.precinct", AppDriver.nextStarted(page)!!.dataString)
        // The first tile loads its link in the page's own WebView, and the null check after it
        // shows that no activity was started for it.
        AppDriver.click(page, R.id.view_first)
        val web = AppDriver.views(page).first { it.id == R.id.global_webview } as WebView
        assertEquals("https://social.example/demo-precinct", shadowOf(web).lastLoadedUrl)
        assertEquals(null, AppDriver.nextStarted(page))
    }
}
