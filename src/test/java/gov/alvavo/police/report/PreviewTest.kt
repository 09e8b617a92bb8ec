package gov.alvavo.police.report

import support.ServerTest
import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.PoliceAPP.R
import gov.alvavo.police.feature.single.Preview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.AppDriver
import java.io.File

/**
 * B4, the full-screen preview (action gov.alvavo.police.preview), reached as the app reaches it:
 * Home, 警政宣導, 最新消息, a news item, its picture. The picture is not on the device yet, so
 * the preview downloads it from the server stand-in, shows it, and a tap closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewTest : ServerTest() {
    /** Starts, as the system would, the page that handles the implicit intent [from] started last. */
    private fun followImplicit(from: Activity): Preview {
        val intent = AppDriver.nextStarted(from) ?: throw AssertionError("nothing started")
        assertEquals("gov.alvavo.police.preview", intent.action)
        val target = AppDriver.app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(Preview::class.java.name, target.name)
        return Robolectric.buildActivity(Preview::class.java, intent).setup().get().also { AppDriver.idle() }
    }

    /** Opens news item [title] from Home and taps its picture. */
    private fun openNewsPicture(title: String): Activity {
        val guide = AppDriver.openFromHome("警政宣導")
        AppDriver.waitUntil { AppDriver.viewTexts(guide).contains("最新消息") }
        AppDriver.clickText(guide, "最新消息")
        AppDriver.waitUntil { AppDriver.viewTexts(guide).contains(title) }
        AppDriver.clickText(guide, title)
        AppDriver.waitUntil { AppDriver.views(guide).any { it.id == R.id.iv_image } }
        AppDriver.click(guide, R.id.iv_image)
        return guide
    }

    @Test
    fun aNewsPictureIsDownloadedShownAndClosedWithATap() {
        val guide = openNewsPicture("春節期間加強交通疏導")
        val preview = followImplicit(guide)
        assertEquals("${server.baseUrl}files/placeholder-4a90d9.png", preview.intent.getStringExtra("URI"))
        val file = File(preview.intent.getStringExtra("URL")!!)
        AppDriver.waitUntil { file.length() > 0 }
        assertEquals("PNG", String(file.readBytes(), 1, 3))
        val image = preview.findViewById<ImageView>(R.id.iv_image)!!
        AppDriver.waitUntil { image.drawable != null }
        AppDriver.click(preview, R.id.iv_image)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun aPictureTheServerDoesNotHaveIsNotSavedAndAFailedDownloadIsReported() {
        val news = server.store.find("news", "2")!!
        server.store.put("news", news.put("img_original", "{base}files/missing-picture.png"))
        val preview = followImplicit(openNewsPicture("防範詐騙宣導講座"))
        // A reply other than 200 saves nothing.
        AppDriver.waitUntil { preview.findViewById<View>(R.id.progress_bar)!!.visibility == View.GONE }
        assertEquals(0L, File(preview.intent.getStringExtra("URL")!!).length())
        // A download that cannot reach the server is told.
        server.stop()
        val retry = Robolectric.buildActivity(Preview::class.java, preview.intent).setup().get()
        AppDriver.waitUntil { AppDriver.viewTexts(retry).contains("下載檔案失敗") }
    }
}
