/*
 * Holds one API reply: success is true only when message equals "1", which its default text does
 * not. It also holds an error and raw JSON, plus a DataMap2 that put and putAll create on first
 * use, so hasNoData stays true until one of them runs.
 */
package app.api.model;

import org.json.JSONObject;

public class ApiResponse
{
    public String message = "網路連線無法取得";

    public String error = null;

    public JSONObject json = null;

    private DataMap2 data;

    public boolean isSuccess()
    {
        return message.equals("1");
    }

    public DataMap2 getData()
    {
        return data;
    }

    /**
     * This and getStringOrEmpty need hasNoData to be false, because data exists only after put or
     * putAll.
     */
    public String getString(String key)
    {
        return data.getStringOrNull(key);
    }

    public String getStringOrEmpty(String key) { return data.getStringOrDefault(key); }

    public void put(String key, Object value) {

        if (data == null) {
            data = DataMap2.create();
        }

        data.put(key, value);

    }

    public void putAll(DataMap2 data) {

        if (this.data == null) {
            this.data = DataMap2.create();
        }

        this.data.putAll(data);

    }

    public boolean hasNoData()
    {
        return data == null;
    }

}
