/*
 * Drives the SOS page. The bell plays looping audio at the music stream's maximum volume, and each
 * tap toggles it. The marquee screen shows the newest A22 message as its sample, lets one be
 * picked from a list or typed, and starts the full-screen MarqueeView with it. Messages live in
 * the test server's store, so a test can add or delete one, reopen the screen and see the list
 * change. openMarquee clicks while holding that store's lock.
 */
package gov.alvavo.police.sos

import support.ServerTest
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.ListView
import android.widget.TextView
import com.PoliceAPP.R
import gov.alvavo.police.feature.sos.MarqueeView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import support.AppDriver

/** D3: SOS (Home, SOS 求救): the bell at full volume, and the marquee of saved (A22) or typed text. */
@RunWith(RobolectricTestRunner::class)
class SosPageTest : ServerTest() {
    private fun text(page: Activity, id: Int) = (AppDriver.views(page).first { it.id == id } as TextView).text.toString()

    private fun pickerRows(page: Activity): List<String> {
        val list = AppDriver.views(page).first { it.id == R.id.list_string } as ListView
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    private fun pickRow(page: Activity, position: Int) {
        val list = AppDriver.views(page).first { it.id == R.id.list_string } as ListView
        // The row view comes from the adapter so that the click passes a real view, as a touch
        // would.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        AppDriver.idle()
    }

    /** Opens the marquee page; the A22 reply waits until the page shows (it is dropped before). */
    private fun openMarquee(page: Activity, newest: String) {
        synchronized(server.store) { AppDriver.click(page, R.id.btn_marquee) }
        try {
            // A timeout is turned into an assertEquals, so a failure reports the expected and the
            // actual sample text.
            AppDriver.waitUntil(10_000) { text(page, R.id.tv_sample) == newest }
        } catch (e: AssertionError) {
            assertEquals(newest, text(page, R.id.tv_sample))
        }
    }

    @Test
    fun theBellRingsAtFullVolumeUntilTapped() {
        // Every media file reports a 60-second duration, so the player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        var player: MediaPlayer? = null
        // The create listener keeps the player the page makes, so its state can be checked after
        // each tap.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val page = AppDriver.openFromHome("SOS 求救")
        AppDriver.click(page, R.id.btn_sos)
        assertEquals(page.getString(R.string.sos_ringing), text(page, R.id.tv_state))
        val audio = page.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Ringing sets the music stream to its maximum volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(player!!.isPlaying && player!!.isLooping)
        AppDriver.click(page, R.id.btn_bell)
        assertEquals(page.getString(R.string.sos_stopping), text(page, R.id.tv_state))
        assertFalse(player!!.isPlaying)
        // A second tap rings again, so the bell toggles rather than stopping for good.
        AppDriver.click(page, R.id.btn_bell)
        assertEquals(page.getString(R.string.sos_ringing), text(page, R.id.tv_state))
        assertTrue(player!!.isPlaying)
    }

    @Test
    fun theMarqueeShowsTheNewestMessageOrAPickedOneFullScreen() {
        // Message id 3 is added. The picker then lists it first, ahead of two messages the store
        // already holds, as the newest.
        server.store.put("marquee", JSONObject().put("id", 3).put("content", "我需要協助，請幫我報警"))
        val page = AppDriver.openFromHome("SOS 求救")
        openMarquee(page, "我需要協助，請幫我報警")
        AppDriver.click(page, R.id.tv_sample)
        assertEquals(listOf("我需要協助，請幫我報警", "如有立即危險請撥打110。", "請保持冷靜，警方已收到您的求助，請留在安全處所等候。"), pickerRows(page))
        // Picking row 1 makes it the sample that is sent.
        pickRow(page, 1)
        assertEquals("如有立即危險請撥打110。", text(page, R.id.tv_sample))
        AppDriver.click(page, R.id.btn_send)
        val marquee = AppDriver.follow(page)
        assertTrue(marquee is MarqueeView)
        assertTrue(text(marquee, R.id.tv_marquee).startsWith("如有立即危險請撥打110。"))
    }

    @Test
    fun aMessageRemovedOnTheServerLeavesTheListAndTypedTextIsSentAsIs() {
        val page = AppDriver.openFromHome("SOS 求救")
        openMarquee(page, "如有立即危險請撥打110。")
        // Removing message 2, the sample shown first, leaves one message. The reopened page shows
        // it and lists it alone.
        server.store.delete("marquee", "2")
        page.onBackPressed()
        AppDriver.idle()
        openMarquee(page, "請保持冷靜，警方已收到您的求助，請留在安全處所等候。")
        AppDriver.click(page, R.id.tv_sample)
        assertEquals(listOf("請保持冷靜，警方已收到您的求助，請留在安全處所等候。"), pickerRows(page))
        page.onBackPressed()
        AppDriver.idle()
        AppDriver.click(page, R.id.radio_input)
        (AppDriver.views(page).first { it.id == R.id.et_content } as TextView).text = "請幫我叫救護車"
        AppDriver.click(page, R.id.btn_send)
        // Typed text is passed unchanged as the started page's text extra.
        assertEquals("請幫我叫救護車", AppDriver.nextStarted(page)!!.getStringExtra("text"))
    }
}
