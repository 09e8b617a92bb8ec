/*
 * Shows crime places on a map in one of two modes, chosen by the "all" flag in the DataMap2 passed
 * to the constructor. initMap first sets up the info panel. In all mode it shows a heading and the
 * camera view. Otherwise it shows one CrimeLocation's name and address and hides the call, open
 * and phone controls. onMapReady then either places one marker per filtered DangerPlaceTable
 * result or a single marker for that CrimeLocation.
 */
package app.map

import android.location.Location
import android.view.View
import android.widget.TextView
import app.api.model.DataMap2
import app.data.DangerPlaceTable
import app.ext.CrimeIconMapKt.getCrimeIconRes
import app.help2.RouteMapFragment
import com.PoliceAPP.R
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import crime.CrimeLocation

class CrimeMapFragment(private val valueMap: DataMap2) : RouteMapFragment() {
    /**
     * The flag is set once, when the fragment is built, so initMap and onMapReady always pick the
     * same branch.
     */
    private val showAll = valueMap.getBoolean("all")

    override fun initMap() {

        if (showAll) {
            (findViewInRoot(R.id.txt_camera_place) as TextView).text =
                getString(R.string.danger_place_all)
            findViewInRoot(R.id.but_towed_call).visibility = View.GONE
            findViewInRoot(R.id.view_camera).visibility = View.VISIBLE
        } else {
            val txtTowedName = findViewInRoot(R.id.txt_towed_name) as TextView
            val txtTowedArea = findViewInRoot(R.id.txt_towed_place) as TextView
            // This cast throws if "crimeLocation" is missing or is another type, so single mode
            // needs the caller to supply it.
            val infoCrimeLocation = valueMap.get("crimeLocation") as CrimeLocation
            txtTowedName.text = infoCrimeLocation.name
            txtTowedArea.text = infoCrimeLocation.address
            findViewInRoot(R.id.view_towed).visibility = View.VISIBLE
            findViewInRoot(R.id.but_towed_call).visibility = View.GONE
            findViewInRoot(R.id.iv_open).visibility = View.GONE
            findViewInRoot(R.id.iv_phone).visibility = View.GONE
        }
    }

    override fun onMapReady(map: GoogleMap) {
        if (showAll) {
            addQueryMarkers(map)
        } else {
            addCrimeMarker(map)
        }
    }

    private fun addCrimeMarker(map: GoogleMap) {
        val markerOption = MarkerOptions()
        val crimeLocation = valueMap.get("crimeLocation") as CrimeLocation
        val crimeConvert: Int = getCrimeIconRes(crimeLocation.name)
        val iconMarker: BitmapDescriptor = BitmapDescriptorFactory.fromResource(crimeConvert)
        // The !! throws if either coordinate is null, so a location without coordinates stops here
        // and no marker is added.
        val crimeLatLng = LatLng(crimeLocation.latitude!!, crimeLocation.longitude!!)
        markerOption.position(crimeLatLng).icon(iconMarker)
        map.addMarker(markerOption)
        // Zoom 17.75 frames the single marker much closer than the zoom of 11 used for the query
        // results.
        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(crimeLatLng, 17.75f)
        map.moveCamera(update)
    }

    private fun addQueryMarkers(map: GoogleMap) {
        // Each filter may be null and is passed on unchanged to filterDangerPlaces.
        val queryType = valueMap.getStringOrNull("queryType")
        val queryDate = valueMap.getStringOrNull("queryDate")
        val querySearch = valueMap.getStringOrNull("querySearch")
        val locationAll = valueMap.get("location") as Location
        val allDanger = DangerPlaceTable().filterDangerPlaces(
            locationAll, queryType, queryDate,
            querySearch
        )
        // One marker per matching place, then center on the given location
        allDanger.forEach {
            val markerOption = MarkerOptions()
            // The icon comes from the row's "case" value, which may be null.
            val crimeConvert: Int = getCrimeIconRes(it.getStringOrNull("case"))
            val iconMarker: BitmapDescriptor = BitmapDescriptorFactory.fromResource(crimeConvert)
            val crimeLatLng = LatLng(it.getDouble("lat"), it.getDouble("lng"))
            markerOption.position(crimeLatLng).icon(iconMarker)
            map.addMarker(markerOption)
        }

        // The camera centres on the given location, not on the markers, so results far from it can
        // fall outside the first view.
        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
            LatLng(
                locationAll.latitude, locationAll.longitude
            ), 11f
        )
        map.moveCamera(update)
    }
}
