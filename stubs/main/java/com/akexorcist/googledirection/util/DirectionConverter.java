/*
 * STAND-IN for the googledirection library's converter (see GoogleDirection): the points of steps
 * and the PolylineOptions the map draws from them.
 */
package com.akexorcist.googledirection.util;

import android.content.Context;

import com.akexorcist.googledirection.model.Step;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class DirectionConverter {
    private DirectionConverter() {
    }

    public static ArrayList<LatLng> getDirectionPoint(List<Step> stepList) {
        ArrayList<LatLng> points = new ArrayList<>();
        if (stepList != null) {
            for (Step step : stepList) {
                addStepPoints(step, points);
            }
        }
        return points;
    }

    /** A line through the points; width in dp. */
    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> locationList, int width, int color) {
        PolylineOptions options = new PolylineOptions()
                .width(width * context.getResources().getDisplayMetrics().density)
                .color(color)
                .geodesic(true);
        for (LatLng point : locationList) {
            options.add(point);
        }
        return options;
    }

    /** One line per step: walking parts of a transit step in the walking style, others in the transit style. */
    public static ArrayList<PolylineOptions> createTransitPolyline(Context context, List<Step> stepList,
            int transitWidth, int transitColor, int walkingWidth, int walkingColor) {
        ArrayList<PolylineOptions> lines = new ArrayList<>();
        if (stepList != null) {
            for (Step step : stepList) {
                ArrayList<LatLng> points = new ArrayList<>();
                addStepPoints(step, points);
                lines.add(step.isContainStepList()
                        ? createPolyline(context, points, walkingWidth, walkingColor)
                        : createPolyline(context, points, transitWidth, transitColor));
            }
        }
        return lines;
    }

    private static void addStepPoints(Step step, ArrayList<LatLng> points) {
        if (step.getStartLocation() != null) points.add(step.getStartLocation().getCoordination());
        if (step.getPolyline() != null) points.addAll(step.getPolyline().getPointList());
        if (step.getEndLocation() != null) points.add(step.getEndLocation().getCoordination());
    }
}
