package crime;

/**
 * One danger place (crime hotspot) of the danger list and the crime map. The list page
 * (DangerPlaceFragment) fills it, the crime map (app.map.CrimeMapFragment) and the list row
 * binding (crime_location_item) read it, each under its own names:
 * title = name (the case label), address = location = description, lat/lng = latitude/longitude,
 * occurDate = district (the row shows it as the date, e.g. "1130518" as "113-05-18"),
 * dist = distance (metres).
 */
public class CrimeLocation {
    private String title = "";
    private String address = "";
    private Double lat;
    private Double lng;
    private String occurDate;
    private Float dist;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public void setLocation(String location) {
        this.address = location;
    }

    public String getDescription() {
        return address;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLatitude() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLongitude() {
        return lng;
    }

    public void setOccurDate(String occurDate) {
        this.occurDate = occurDate;
    }

    public String getDistrict() {
        return occurDate;
    }

    public void setDist(float dist) {
        this.dist = dist;
    }

    public Float getDistance() {
        return dist;
    }

    @Override
    public String toString() {
        return "CrimeLocation(title=" + title + ", address=" + address + ", lat=" + lat + ", lng=" + lng
                + ", occurDate=" + occurDate + ", dist=" + dist + ")";
    }
}
