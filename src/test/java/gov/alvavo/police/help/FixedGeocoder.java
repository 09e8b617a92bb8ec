package gov.alvavo.police.help;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A Geocoder for the tests over a few known addresses (Robolectric's own shadow keeps answers per
 * instance, and the app makes a new Geocoder per look-up): a spot gives the nearest address, a
 * name the addresses that contain it.
 */
@Implements(Geocoder.class)
public class FixedGeocoder {
    static final List<Address> answers = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> list = new ArrayList<>(answers);
        list.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude)));
        return list.subList(0, Math.min(maxResults, list.size()));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> list = new ArrayList<>();
        for (Address a : answers) if (a.getAddressLine(0).contains(name) && list.size() < maxResults) list.add(a);
        return list;
    }

    @Resetter
    public static void reset() {
        answers.clear();
    }
}
