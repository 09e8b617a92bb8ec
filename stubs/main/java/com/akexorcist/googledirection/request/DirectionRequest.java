/*
 * STAND-IN for the googledirection library's request (see GoogleDirection): sends
 * GET https://maps.googleapis.com/maps/api/directions/json with origin, destination, waypoints
 * ("lat,lng|lat,lng"), mode and key, and hands the reply, read into a Direction, to the callback.
 * A failed call or an unreadable reply goes to onDirectionFailure.
 */
package com.akexorcist.googledirection.request;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.config.GoogleDirectionConfiguration;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DirectionRequest {
    static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";

    private static OkHttpClient defaultClient;

    private final String apiKey;
    private final LatLng origin;
    private final LatLng destination;
    private final List<LatLng> waypoints;
    private String transportMode;

    public DirectionRequest(String apiKey, LatLng origin, LatLng destination, List<LatLng> waypoints) {
        this.apiKey = apiKey;
        this.origin = origin;
        this.destination = destination;
        this.waypoints = waypoints;
    }

    public DirectionRequest transportMode(String transportMode) {
        this.transportMode = transportMode;
        return this;
    }

    public DirectionTask execute(final DirectionCallback callback) {
        HttpUrl.Builder url = HttpUrl.get(DIRECTIONS_URL).newBuilder()
                .addQueryParameter("origin", point(origin))
                .addQueryParameter("destination", point(destination));
        if (waypoints != null && !waypoints.isEmpty()) {
            StringBuilder joined = new StringBuilder();
            for (LatLng waypoint : waypoints) {
                if (joined.length() > 0) joined.append('|');
                joined.append(point(waypoint));
            }
            url.addQueryParameter("waypoints", joined.toString());
        }
        if (transportMode != null) url.addQueryParameter("mode", transportMode);
        if (apiKey != null) url.addQueryParameter("key", apiKey);

        Call call = client().newCall(new Request.Builder().url(url.build()).get().build());
        // OkHttp runs these callbacks on its own worker thread, so the DirectionCallback methods
        // reach the app off the main thread; the library, built on Retrofit, delivers them on
        // Android's main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onDirectionFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Direction direction;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    direction = Direction.from(new JSONObject(body.string()));
                } catch (Exception e) {
                    if (callback != null) callback.onDirectionFailure(e);
                    return;
                }
                if (callback != null) callback.onDirectionSuccess(direction);
            }
        });
        return new DirectionTask(call);
    }

    private static String point(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }

    private static synchronized OkHttpClient client() {
        OkHttpClient custom = GoogleDirectionConfiguration.getInstance().getCustomClient();
        if (custom != null) return custom;
        if (defaultClient == null) defaultClient = new OkHttpClient();
        return defaultClient;
    }
}
