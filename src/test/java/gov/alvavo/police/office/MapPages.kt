package gov.alvavo.police.office

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.PoliceAPP.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import support.AppDriver
import java.util.Locale

/** The map pages of 警政據點 as a user reaches them, and what their maps show. */
object MapPages {

    /** The fragment the page shows in its content area. */
    fun shown(page: FragmentActivity): Fragment =
        page.supportFragmentManager.findFragmentById(R.id.shared_container) ?: throw AssertionError("no page shown")

    /** The map of the page shown (the test stand-in), once it was handed to the page. */
    fun map(page: FragmentActivity): GoogleMap {
        AppDriver.idle()
        val holder = shown(page).childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        return holder.googleMap
    }

    /** The text of the view [id] of the page shown (not of the title bar or the rows under it). */
    fun text(page: FragmentActivity, id: Int): String {
        AppDriver.idle()
        return shown(page).requireView().findViewById<android.widget.TextView>(id)?.text?.toString()
            ?: throw AssertionError("no text ${page.resources.getResourceEntryName(id)}")
    }

    /** Taps the entry [item] of the picker list (ListView [listId]) shown over the page. */
    fun pick(page: Activity, listId: Int, item: String) {
        val list = AppDriver.views(page).firstOrNull { it.id == listId } as? ListView ?: throw AssertionError("no picker shown")
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        val position = rows.indexOfFirst { row -> row.textOf() == item }
        if (position < 0) throw AssertionError("no \"$item\" in the picker: ${rows.map { it.textOf() }}")
        list.performItemClick(rows[position], position, list.adapter.getItemId(position))
        AppDriver.idle()
    }

    private fun View.textOf(): String? = when (this) {
        is android.widget.TextView -> text.toString()
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textOf() }
        else -> null
    }

    /** The row view at [position] of the shown RecyclerView [listId] (laid out as on a phone). */
    fun row(page: Activity, listId: Int, position: Int): View {
        val list = AppDriver.views(page).firstOrNull { it.id == listId } as? RecyclerView ?: throw AssertionError("no shown list")
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position")
    }

    /** Rows of the shown RecyclerView [listId]. */
    fun rowCount(page: Activity, listId: Int): Int =
        (AppDriver.views(page).first { it.id == listId } as RecyclerView).adapter!!.itemCount

    /** The device's location provider has a fix at [at] (GPS). */
    fun gpsFix(at: LatLng): Location {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = at.latitude; longitude = at.longitude; accuracy = 5f; time = System.currentTimeMillis()
        }
        val manager = AppDriver.app.getSystemService(LocationManager::class.java)!!
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        return fix
    }

    /** A new GPS fix at [at], as the device's location provider reports it. */
    fun moveTo(at: LatLng) {
        val fix = gpsFix(at)
        shadowOf(AppDriver.app.getSystemService(LocationManager::class.java)!!).simulateLocation(fix)
        AppDriver.idle()
    }

    fun near(a: LatLng, b: LatLng, metres: Double = 1.0): Boolean {
        val out = FloatArray(1)
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, out)
        return out[0] <= metres
    }

    /** Closes the picker shown over [page] the way a user does, by tapping beside its list. */
    fun closePicker(page: FragmentActivity) {
        val picker = page.supportFragmentManager.fragments.last { it is gov.alvavo.police.component.BaseFragment<*> && it.view?.isShown == true }
        picker.requireView().performClick()
        AppDriver.idle()
    }

    /**
     * The app has a location fix at [at]. Under Robolectric the app's fused location client
     * (Play services) has none; its GPS locator reads the device's fix when a page asks for it.
     */
    fun located(page: Activity, at: LatLng) {
        gpsFix(at)
        AppDriver.app.requestLocation(page, null)
    }

    /**
     * As AppDriver.openFromHome, with the app located at [at] before the page opens; [onHome] runs on
     * Home, after the start-up sync.
     */
    fun openFromHome(label: String, at: LatLng, onHome: () -> Unit = {}): FragmentActivity =
        AppDriver.openFromHome(label, onHome = { home -> located(home, at); onHome() }) as FragmentActivity
}

/**
 * The platform geocoder of the test device: it knows the addresses the test gives it (forward and
 * reverse look-ups, the blocking calls the app makes). Robolectric's own shadow has no blocking
 * forward look-up and answers each instance separately.
 */
@Implements(Geocoder::class)
class KnownAddresses {
    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) askedOnMainThread = true
        return places[name.trim()]?.let { listOf(address(name.trim(), it)) } ?: emptyList()
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
        places.entries.filter { MapPages.near(it.value, LatLng(latitude, longitude), 50.0) }
            .take(max).map { address("100台灣" + it.key, it.value) }

    private fun address(line: String, at: LatLng) = Address(Locale.TRADITIONAL_CHINESE).apply {
        setAddressLine(0, line); latitude = at.latitude; longitude = at.longitude
    }

    companion object {
        val places = linkedMapOf<String, LatLng>()

        /** Set when a blocking look-up ran on the main thread, where it freezes the page. */
        var askedOnMainThread = false
    }
}
