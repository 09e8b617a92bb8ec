/*
 * STAND-IN for play-services-maps' SupportMapFragment, on the TEST class path only (it shadows the
 * real class there; the app's build keeps the real play-services-maps). Google Maps does not render
 * under Robolectric: this fragment shows an empty view and hands a recording GoogleMap stand-in to
 * each getMapAsync callback, posted to the main looper as the real map does once it is ready.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** For tests: the map this fragment hands out. */
    public GoogleMap getGoogleMap() {
        return map;
    }
}
