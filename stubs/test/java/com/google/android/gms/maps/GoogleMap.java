/*
 * STAND-IN for play-services-maps' GoogleMap, on the TEST class path only (see SupportMapFragment).
 * It draws nothing: it records the markers, polylines and circles added, the camera moves and the
 * listeners set, for tests to read, and lets a test play the user's part (tap a marker or the map,
 * drag a marker, finish loading). Camera changes reach the camera listener through the main looper.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;

    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapLoadedCallback onMapLoadedCallback;

    public GoogleMap() {
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    public final void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public final void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    private void applyCamera(CameraUpdate update) {
        cameraUpdates.add(update);
        cameraPosition = update.applyTo(cameraPosition);
        final CameraPosition moved = cameraPosition;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCameraChangeListener != null) onCameraChangeListener.onCameraChange(moved);
        });
    }

    void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    void removeCircle(Circle circle) {
        circles.remove(circle);
    }

    InfoWindowAdapter infoWindowAdapter() {
        return infoWindowAdapter;
    }

    // ---- for tests: what the page put on the map ----

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    /** Every moveCamera/animateCamera, in order. */
    public List<CameraUpdate> getCameraUpdates() {
        return Collections.unmodifiableList(new ArrayList<>(cameraUpdates));
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    public OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    public OnCameraChangeListener getOnCameraChangeListener() {
        return onCameraChangeListener;
    }

    public OnMapLoadedCallback getOnMapLoadedCallback() {
        return onMapLoadedCallback;
    }

    // ---- for tests: the user's part ----

    /** Taps a marker: the click listener runs; unless it consumes the tap, the info window opens. */
    public boolean clickMarker(Marker marker) {
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed) marker.showInfoWindow();
        return consumed;
    }

    public void clickMap(LatLng latLng) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }

    public void longClickMap(LatLng latLng) {
        if (onMapLongClickListener != null) onMapLongClickListener.onMapLongClick(latLng);
    }

    /** Drags a marker to a new position (start, drag, end). */
    public void dragMarker(Marker marker, LatLng to) {
        if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDragStart(marker);
        marker.setPosition(to);
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDrag(marker);
            onMarkerDragListener.onMarkerDragEnd(marker);
        }
    }

    /** Tells the map-loaded callback the tiles are in. */
    public void finishLoading() {
        if (onMapLoadedCallback != null) onMapLoadedCallback.onMapLoaded();
    }
}
