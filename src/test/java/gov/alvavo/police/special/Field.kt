package gov.alvavo.police.special

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.widget.ListView
import app.api.util.Prefs
import com.PoliceAPP.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CompoundBarcodeView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import support.AppDriver
import support.FormDriver

/**
 * What the field pages need from the device under Robolectric: the GPS fix (the shadow location
 * manager), the camera scanner (no camera runs: the decoded code is handed to the library's own
 * callback, as its decoder does) and the choice popups.
 */
object Field {
    /** Opens Home, 警民專區 as a logged-in member and the police menu (AdvancePage). */
    fun openPoliceMenu(): Activity {
        val special = AppDriver.openFromHome("警民專區")
        Prefs.put("user_id", "U0001")
        FormDriver.click(special, R.id.but_police_member)
        return AppDriver.follow(special)
    }

    /** No camera here: the scanner asks for the permission and decodes nothing by itself. */
    fun noCamera() {
        shadowOf(AppDriver.app).denyPermissions(Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
    }

    /** The device's GPS reports [lat], [lng] (also kept as its last known fix). */
    fun gpsAt(lat: Double, lng: Double) {
        val manager = AppDriver.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 5f
            time = System.currentTimeMillis()
        })
        AppDriver.idle()
    }

    /** The scanner on top decodes the QR code [text]. */
    fun scan(activity: Activity, text: String) {
        val view = FormDriver.view<CompoundBarcodeView>(activity, R.id.Scanner_CompoundBarcodeView)
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(view.barcodeView) as BarcodeCallback? ?: throw AssertionError("the scanner is not decoding")
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        AppDriver.idle()
    }

    /** The rows of the choice popup shown last. */
    fun popupRows(): List<String> {
        val list = popupList()
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    /** Picks row [position] of the choice popup shown last. */
    fun pickInPopup(position: Int) {
        popupList().performItemClick(null, position, position.toLong())
        AppDriver.idle()
    }

    /** A finger presses down on the first row of the choice popup shown last. */
    fun pressInPopup() {
        popupList().rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        AppDriver.idle()
    }

    private fun popupList(): ListView {
        AppDriver.idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow ?: throw AssertionError("no popup")
        if (!popup.isShowing) throw AssertionError("the popup is not showing")
        return popup.contentView as ListView
    }
}
