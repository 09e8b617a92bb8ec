/*
 * Fallback map coordinates, as boxed latitude and longitude values.
 */
package gov.alvavo.police.component;

public class MapDefaults {
    public static final Double defaultLatitude = 25.0439111d;
    public static final Double defaultLongitude = 121.5097688d;
}
