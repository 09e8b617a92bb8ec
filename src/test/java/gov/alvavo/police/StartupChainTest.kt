/*
 * Checks the work Launch and Home do at start-up against the stub server, which is held in
 * ServerTest's server field. The tests cover which request modes go out, what the sync stores in
 * the local tables and shows as unread counts, and what happens with no server or a newer version.
 * They also cover a long pause, the upload of usage counts, a push message, and the failure texts
 * UploadService reports. Tests that stop the server start a new one on the default port and put it
 * back in the field before they end.
 */
package gov.alvavo.police

import support.ServerTest
import android.app.NotificationManager
import android.content.Context
import app.api.net.UploadResultListener
import app.api.net.UploadService
import app.api.util.Prefs
import app.data.BulletinTable
import app.data.LegalDataTable
import app.data.NewsTable
import app.data.RefugeTable
import app.data.UsageTable
import app.data.VideoListTable
import com.google.firebase.messaging.RemoteMessage
import gov.alvavo.police.component.gcm.GcmService
import gov.alvavo.police.feature.Home
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import support.AppDriver

/**
 * The start-up jobs against the server stand-in: Launch's A01 key exchange and sync chain fill the
 * tables, Home counts the unread items, the new-version prompt, the 30-minute logout, the usage
 * upload (A14), a push message, and the protocol's error paths.
 */
@RunWith(RobolectricTestRunner::class)
class StartupChainTest : ServerTest() {
    @Before
    fun setUp() {
        // Called first in every test, before any Prefs value is put or read.
        AppDriver.prefs()
    }

    @Test
    fun launchFillsTheTablesAndHomeShowsTheUnreadCounts() {
        // This is the value StartAppTest's agree path stores, so the launch goes on without the
        // policy prompt.
        Prefs.put("AgreePrivacy", "1")
        AppDriver.launchToHome()
        // Each listed mode must appear at least once among the requests the server received.
        for (mode in listOf("A01", "C04", "E02", "X01", "H09", "A16", "A17", "A18", "A09", "A04", "C06")) {
            assertTrue("$mode sent at start", server.store.received(mode).isNotEmpty())
        }
        // The 警政宣導 tile's count is the sum of unread news items and unread videos, so both tables
        // are added here.
        val guide = NewsTable().countUnreadItems() + VideoListTable().countUnread()
        val legal = LegalDataTable().countUnread()
        val notice = BulletinTable().countUnread()
        // Requiring counts above zero keeps the text checks below from passing on a trivial zero.
        assertTrue("the sync chain stored unread items", guide > 0 && legal > 0 && notice > 0)
        // Only this check waits, because the counts show up after Home has loaded; the next two
        // read the same settled texts.
        AppDriver.waitUntil { AppDriver.texts().any { it.startsWith("警政宣導") && it.contains("$guide 則未讀") } }
        val texts = AppDriver.texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("法令查詢") && it.contains("$legal 則未讀") })
        assertTrue(texts.toString(), texts.any { it.startsWith("使用說明") && it.contains("$notice 則未讀") })

        // A bulletin and a news item the server changes stay unread after the next start's sync.
        server.store.put("bulletin", server.store.rows("bulletin").first().put("title", "公告（更新）"))
        server.store.put("news", server.store.rows("news").first().put("title", "新聞（更新）"))
        AppDriver.launchToHome()
        // Two X01 requests show the second launch ran the sync again.
        assertEquals(2, server.store.received("X01").size)
        assertEquals(notice, BulletinTable().countUnread())
        // Equal counts mean the changed rows neither added a second unread item nor were marked
        // read.
        assertEquals(guide, NewsTable().countUnreadItems() + VideoListTable().countUnread())
    }

    @Test
    fun launchOpensHomeAlsoWhenTheServerDoesNotAnswer() {
        // The server is stopped before the launch, so every start-up request fails.
        server.stop()
        Prefs.put("AgreePrivacy", "1")
        AppDriver.launchToHome()
        assertTrue(AppDriver.texts().contains("交通違規檢舉"))
        // The refuges bundled in assets/refuge.json.txt are in table refuge.
        assertEquals(10, RefugeTable().queryWhere(null, null).use { it.count })
        // Puts a running server back in the shared field before the test ends.
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }

    @Test
    fun aNewerVersionOnTheServerAsksToUpdate() {
        Prefs.put("AgreePrivacy", "1")
        server.store.setText("latest_version", "5.1.0")
        AppDriver.launchToHome()
        // The prompt quotes the version the server returned.
        AppDriver.waitUntil { AppDriver.texts().contains("發現新版本 5.1.0，是否立即更新？") }
    }

    @Test
    fun theMemberIsLoggedOutAfterThirtyMinutesAway() {
        Prefs.put("AgreePrivacy", "1")
        // The controller lets the test drive pause and resume itself.
        val home = AppDriver.launchToHomeController()
        Prefs.put("user_id", "U0001")
        // This time is taken before the pause, so a LogoutTime at or after it must have been
        // written by that pause.
        val paused = System.currentTimeMillis()
        home.pause()
        // toLongOrNull with the fallback 0 keeps polling while LogoutTime is empty or not a
        // number.
        AppDriver.waitUntil { (Prefs.getString("LogoutTime").toLongOrNull() ?: 0) >= paused }
        // Moves the stored time back 31 minutes (31 × 60 × 1000 = 1,860,000 ms), one minute past
        // the thirty-minute limit.
        Prefs.put("LogoutTime", (System.currentTimeMillis() - 31 * 60 * 1000L).toString())
        home.resume()
        // An empty user_id is how the logout shows in Prefs.
        AppDriver.waitUntil { Prefs.getString("user_id") == "" }
        Prefs.put("user_id", "U0001")
        // A pause followed at once by a resume leaves no time away, so the member must stay logged
        // in.
        home.pause().resume()
        // There is no event to wait for when nothing should happen. The sleep and idle give any
        // logout the chance to run before the check.
        Thread.sleep(300)
        AppDriver.idle()
        assertEquals("U0001", Prefs.getString("user_id"))
    }

    @Test
    fun usageCountsReachTheServerAndAreCleared() {
        Prefs.put("AgreePrivacy", "1")
        AppDriver.launchToHome()
        AppDriver.tap("交通違規檢舉")
        // The upload can take a while, so this wait gets a 60,000 ms limit instead of the default.
        // E01 is the usage count the tap above is expected to add.
        AppDriver.waitUntil(60_000) { (server.store.usageCounts()["E01"] ?: 0) >= 1 }
        // After the upload, the local usage table no longer holds an E01 entry.
        AppDriver.waitUntil { !UsageTable().countByType().containsKey("E01") }
    }

    @Test
    fun aPushMessageShowsANotificationThatOpensHome() {
        // Builds and creates the service so onMessageReceived can be called directly, without
        // Firebase.
        val service = Robolectric.buildService(GcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("title", "測試推播").addData("body", "內容").build())
        val manager = AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // "android.title" is the extras key Notification uses for the title.
        assertEquals("測試推播", notification.extras.getString("android.title"))
        // The saved intent inside the PendingIntent shows where a tap on the notification leads.
        assertEquals(Home::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun theProtocolReportsStatusEmptyReplyAndNoNetwork() {
        // Returns null when the request succeeds, the failure text otherwise, or "no network" when
        // the service reports no connection. Each listener callback sets done, which ends the
        // wait.
        fun send(mode: String): String? {
            var failure: String? = null
            var done = false
            val service = UploadService(AppDriver.app, mode)
            service.setListener(object : UploadResultListener {
                override fun onSuccess(timestamp: String?, json: JSONObject?) { done = true }
                override fun onFailure(message: String?, json: JSONObject?) { failure = message; done = true }
                override fun onNoNetwork() { failure = "no network"; done = true }
            })
            // send runs on its own thread while waitUntil polls the done flag on the test thread.
            Thread { service.send(app.api.model.DataMap2.create()) }.start()
            AppDriver.waitUntil { done }
            return failure
        }
        // An unknown mode must fail with some text. The !! fails the test if the listener reported
        // success instead.
        assertTrue(send("ZZ9")!!.isNotEmpty())
        server.failNext("E02", 0)
        // After failNext("E02", 0), the next E02 reply must fail with a text starting "response is
        // empty".
        assertTrue(send("E02")!!.startsWith("response is empty"))
        server.stop()
        // With the server stopped, the expected text is timeoutMessage, which can only arrive
        // through onFailure, since onNoNetwork sets "no network".
        assertEquals(UploadService.timeoutMessage, send("E02"))
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // Once a server is running again, the same request succeeds and the helper returns null.
        assertEquals(null, send("E02"))
    }
}
