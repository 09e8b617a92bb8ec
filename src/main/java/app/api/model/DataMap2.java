/*
 * A string-keyed HashMap whose typed getters convert stored values through their text form.
 * Missing or unparsable values fall back to null, false or zero, except in getInt, which guards
 * only null and empty.
 */
package app.api.model;

import android.graphics.Bitmap;

import java.util.HashMap;

public class DataMap2 extends HashMap<String, Object>
{

    public DataMap2()
    {
        // Starts with zero initial capacity; the table grows on the first put.
        super(0);
    }

    public static DataMap2 create() {
        return new DataMap2();
    }

    public Bitmap getBitmap(String key)
    {
        try
        {
            // A value of another type throws ClassCastException, which is caught here to return
            // null; a missing key also gives null.
            return (Bitmap) get(key);
        }
        catch (Exception e)
        {
            return null;
        }
    }
    public Boolean getBoolean(String key)
    {
        try
        {
            // Parses the text form, so only a value reading "true" in any letter case gives true;
            // a missing key yields Boolean.valueOf(null), which is false.
            return Boolean.valueOf(getStringOrNull(key));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public Double getDouble(String key)
    {
        Object value = get(key);

        if (value == null) {
            return 0.0;
        }

        // Any stored type goes through its text, so a stored Integer 5 becomes "5" and then 5.0.
        String tmp = String.valueOf(value);

        if(tmp.isEmpty()) {
            return 0.0;
        }

        try
        {
            return Double.parseDouble(tmp);
        }
        catch (NumberFormatException e)
        {
            return 0.0;
        }
    }

    public float getFloat(String key)
    {
        Object value = get(key);

        if(value == null) {
            return 0.0f;
        }

        String tmp = String.valueOf(value);

        if (tmp.isEmpty()) {
            return 0.0f;
        }

        try
        {
            return Float.parseFloat(tmp);
        }
        catch (NumberFormatException e)
        {
            return 0.0f;
        }
    }

    public int getInt(String key)
    {
        String tmp = getStringOrNull(key);

        if (tmp == null) {
            return 0;
        }

        // Null and empty give 0, but other non-integer text such as "1.5" throws
        // NumberFormatException from Integer.valueOf.
        return tmp.isEmpty() ? 0 : Integer.valueOf(tmp);
    }

    public String getStringOrNull(String key)
    {
        Object value = get(key);

        return value != null ? String.valueOf(value) : null;
    }

    public String getStringOrDefault(String key)
    {
        Object value = get(key);

        return value != null ? String.valueOf(value) : "";
    }

    // Names the callers use for the members above.
    public String getString(String key) { return getStringOrNull(key); }
    public String optString(String key) { return getStringOrDefault(key); }
    public String getStringOrEmpty(String key) { return getStringOrDefault(key); }
}
