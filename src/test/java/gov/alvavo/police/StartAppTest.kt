/*
 * Drives the app under Robolectric from its launcher to Home and then through Home's menu. Each
 * test starts a stub server in setUp and stops it in tearDown, reaches Home through AppDriver, and
 * then taps labels by their visible text. The first test checks the menu titles and draws the
 * window to a PNG. The second taps every entry and checks which activity Home started next. The
 * third walks the privacy prompt's disagree path and agree path, ending at the stored agreement.
 */
package gov.alvavo.police

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.api.util.Prefs
import gov.alvavo.police.feature.Home
import gov.alvavo.police.feature.advance.SpecialPage
import gov.alvavo.police.feature.apply.ApplyPage
import gov.alvavo.police.feature.easy.EasyPage
import gov.alvavo.police.feature.explain.ExplainPage
import gov.alvavo.police.feature.fb.FbPage
import gov.alvavo.police.feature.guide.GuidePage
import gov.alvavo.police.feature.help.HelpPage
import gov.alvavo.police.feature.law.LawPage
import gov.alvavo.police.feature.office.OfficePage
import gov.alvavo.police.feature.office.RefugePage
import gov.alvavo.police.feature.report.ReportTraffic
import gov.alvavo.police.feature.setting.SettingPage
import gov.alvavo.police.feature.sos.SosPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import support.AppDriver
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start as a user starts it: Launch (the launcher activity) runs its start-up chain
 * against the server stand-in and opens Home, whose menu opens each page. Also the README's start
 * command: it prints the texts on Home and writes target/start/home.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    /**
     * Nullable so that tearDown calls stop only when setUp got as far as assigning a server.
     */
    private var server: StubServer? = null

    @Before
    fun setUp() {
        // Runs before each test so the launch chain has a server to talk to; tearDown stops it
        // afterwards.
        server = AppDriver.startServer()
    }

    @After
    fun tearDown() {
        // The ?. skips stop when server stayed null.
        server?.stop()
    }

    /** Agrees to the privacy policy shown on first start. */
    private fun agreeToPolicy() = AppDriver.tap("同意")

    /**
     * NATIVE graphics mode lets writePng render real pixels into its bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun launchOpensHomeWithItsMenu() {
        val home = AppDriver.launchToHome()
        // The agreement comes first, so the texts read next belong to Home's menu and not to the
        // policy prompt.
        agreeToPolicy()
        val texts = AppDriver.texts()
        for (title in listOf("警政宣導", "申辦服務", "警民專區", "法令查詢", "交通違規檢舉", "便民服務", "臉書專區", "警政據點", "使用說明",
                "緊急求助", "避難處所", "SOS 求救")) {
            // This uses startsWith rather than equality because a tile's text can carry more after
            // its title; StartupChainTest looks for an unread count there.
            assertTrue("$title on Home: $texts", texts.any { it.startsWith(title) })
        }
        println("Home shows: " + texts.joinToString(" | "))
        // The decor view covers the whole window, so the PNG shows Home as the user sees it.
        writePng(home.window.decorView, File("target/start/home.png"))
    }

    @Test
    fun eachTileQuickActionAndTheSettingsIconOpenTheirPages() {
        val home = AppDriver.launchToHome()
        agreeToPolicy()
        // linkedMapOf keeps insertion order, so the taps follow the listed order and a failure
        // names the first label whose page differs.
        val pages = linkedMapOf(
            "警政宣導" to GuidePage::class.java, "申辦服務" to ApplyPage::class.java, "警民專區" to SpecialPage::class.java,
            "法令查詢" to LawPage::class.java, "交通違規檢舉" to ReportTraffic::class.java, "便民服務" to EasyPage::class.java,
            "臉書專區" to FbPage::class.java, "警政據點" to OfficePage::class.java, "使用說明" to ExplainPage::class.java,
            "緊急求助" to HelpPage::class.java, "SOS 求救" to SosPage::class.java, "設定" to SettingPage::class.java,
        )
        for ((label, page) in pages) {
            AppDriver.tap(label)
            // The label is the failure message. If no activity was started, the ?. chain yields
            // null and the check fails on that label.
            assertEquals(label, page.name, AppDriver.nextStarted(home)?.component?.className)
        }
        // The refuge quick action asks first.
        AppDriver.tap("避難處所")
        // The refuge entry first shows this question, and nothing is started until 確定 is tapped.
        assertTrue(AppDriver.texts().contains("將開啟防空避難處所查詢，是否繼續？"))
        AppDriver.tap("確定")
        assertEquals(RefugePage::class.java.name, AppDriver.nextStarted(home)?.component?.className)
    }

    @Test
    fun disagreeingAsksBeforeLeavingAndAgreeingIsStored() {
        AppDriver.launchToHome()
        assertTrue(AppDriver.texts().contains("臺北市警政服務 App 隱私權保護政策"))
        // The policy scrolls; its buttons stay in sight below it.
        val agree = AppDriver.nodes().first { "同意" in AppDriver.labels(it) }
        // A height above zero shows the agree button got laid out with room on screen; the bounds
        // go into the failure message.
        assertTrue(agree.boundsInRoot.toString(), agree.boundsInRoot.height > 0f)
        AppDriver.tap("不同意")
        assertTrue(AppDriver.texts().contains("不同意隱私權政策將無法使用本 App，確定要離開嗎？"))
        // Cancelling closes the leave question without leaving the policy, which the next check
        // confirms.
        AppDriver.tap("取消")
        assertTrue(!AppDriver.texts().contains("不同意隱私權政策將無法使用本 App，確定要離開嗎？"))
        AppDriver.tap("同意")
        // This polls, because the stored agreement can land after the tap has returned.
        AppDriver.waitUntil { Prefs.getString("AgreePrivacy") == "1" }
        // The dialog Launch shows after the agreement is the latest one that Robolectric recorded.
        val launchDialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(launchDialog.isShowing)
    }

    /**
     * Lays the view out at exactly 720 by 1280 and draws it into an ARGB_8888 bitmap of the same
     * size. It then writes the bitmap as a PNG, creating the parent folders first; the quality
     * argument has no effect on lossless PNG. The stream is closed by use even if compress throws.
     */
    private fun writePng(view: View, file: File) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home drawn to ${file.absolutePath}")
    }
}
