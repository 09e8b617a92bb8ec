package app.polyline;

import android.content.Context;

import com.akexorcist.googledirection.model.Step;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the map pages use for googledirection's DirectionConverter: createPolyline for a line
 * through points, createPolylines for DirectionConverter.createTransitPolyline (one line per step).
 */
public final class PolylineFactory {
    private PolylineFactory() {
    }

    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> points, int width, int color) {
        return DirectionConverter.createPolyline(context, points, width, color);
    }

    public static ArrayList<PolylineOptions> createPolylines(Context context, List<Step> steps,
            int transitWidth, int transitColor, int walkingWidth, int walkingColor) {
        return DirectionConverter.createTransitPolyline(context, steps, transitWidth, transitColor, walkingWidth, walkingColor);
    }
}
