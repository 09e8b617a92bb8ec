/*
 * Builds and sends a road-incident query (API code N09) from bitmask settings in AppSettings. Each
 * mask becomes a comma-joined list by testing its bits against the matching code array.
 * highWayType depends on which of the region and highway masks is zero, and the count setting
 * picks either maxCount or recent_hour. Every value is then encrypted in place before
 * UploadService sends the map. The listener sets message "1" and the decrypted data on success, or
 * the api code on failure.
 */
package app.api;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.log.LoggerFactory;
import gov.alvavo.police.component.AppSettings;

//道路事件查詢ApiCode=N09
public class IncidentQueryTask extends AsyncTask<Void, Void, ApiResponse> {


    private final Context context;
    private final DataMap2 params;
    private final String[] regionCodes = {"N", "M", "S", "E"};//1-4
    private final String[] highWayNos = {"1", "2", "3", "4", "5", "6", "7", "8", "10"};//國道 1-8,10
    private final String[] roadTypes = {"阻塞", "交通障礙", "道路施工", "災變", "交通管制", "號誌故障", "事故", "其他"};//道路事件類別[,]分隔
    private final String[] maxCounts = {"", "500", "100"};

    private final String[] recentHours = {"24", "8", "6", "3"};

    protected IncidentQueryTask(Context context) {
        this.context = context;
        this.params = new DataMap2();
    }

    /**
     * True when bit index of target is set; for example, target 5 (binary 101) gives true for 0
     * and 2 and false for 1.
     */
    private boolean isBitSet(int target, int index) {
        return (target & (1 << index)) > 0;
    }


    @Override
    protected ApiResponse doInBackground(Void... voids) {
        int regionBits = AppSettings.getRegionAll();
        int highWayBits = AppSettings.getState();
        int roadTypeBits = AppSettings.getCategories();

        int count = AppSettings.getCount();


        //北中南東 0,1,2,3
        if (regionBits <= 15 && regionBits >= 0) {
            //北中南東分隔
            String region = "";
            // Bit i maps to regionCodes[i]: mask 5 builds "N,S," and the trailing comma is then
            // cut to "N,S".
            for (int i = 0; i < 4; i++) {
                region += (isBitSet(regionBits, i) ? regionCodes[i] + "," : "");
            }
            if (region.length() > 0) {
                // Drops the final comma; a zero mask leaves an empty string, which is still put
                // into params.
                region = region.substring(0, region.lastIndexOf(","));
            }
            params.put("region", region);
        }

//bit 0-9
        if (highWayBits <= 511 && highWayBits >= 0) {
            //國道 1-8,10
            String highWayNo = "";
            // The range check above keeps bit 9 clear, so index 9 of the nine-entry highWayNos is
            // never read; bit 8 maps to highway 10, and mask 3 gives "1,2".
            for (int i = 0; i < 10; i++) {
                highWayNo += (isBitSet(highWayBits, i) ? highWayNos[i] + "," : "");
            }
            if (highWayNo.length() > 0) {
                highWayNo = highWayNo.substring(0, highWayNo.lastIndexOf(","));
            }

            params.put("highWayNo", highWayNo);
        }

        String highWayType = "";
        // "1" when only highways are selected, "2" when only regions are, empty when both or
        // neither are.
        if (regionBits == 0 && highWayBits > 0) {
            highWayType = "1";
        }
        if (regionBits > 0 && highWayBits == 0) {
            highWayType = "2";
        }
        params.put("highWayType", highWayType);
        //縣市
        params.put("city", "");


        if (roadTypeBits <= 255 && roadTypeBits >= 0) {
            //阻塞	交通障礙	道路施工	災變	交通管制	號誌故障	事故	其他
            //0	1	      2	      3	    4	    5	      6	  7

            //道路事件類別[,]分隔

            String roadType = "";
            // The check against 255 keeps bit 8 clear, so only the eight roadTypes entries are
            // read; mask 6 gives "交通障礙,道路施工".
            for (int i = 0; i < 9; i++) {
                roadType += (isBitSet(roadTypeBits, i) ? roadTypes[i] + "," : "");
            }
            if (roadType.length() > 0) {
                roadType = roadType.substring(0, roadType.lastIndexOf(","));
            }

            params.put("roadtype", roadType);
        }

        //1:500 2:100
        if (count > 0 && count < 3) {
            params.put("maxCount", maxCounts[count]);
        }

        params.put("time_last", "");
        if (count > 2) {
            // count 3 to 6 maps to recentHours 24, 8, 6, 3 through count - 3; count 4 gives "8".
            params.put("recent_hour", recentHours[count - 3]);
        }

        LoggerFactory.getLogger("N09").debug(params.toString());


        // Replaces each value with its encrypted form, empty ones included, so the debug line
        // above is the last place the plain values appear.
        for (String key : params.keySet()) {
            params.put(key, CryptoUtil.getInstance().encrypt(params.getString(key)));
        }


        ApiResponse response = new ApiResponse();
        UploadService us = new UploadService(context, "N09");

        us.setListener(new UploadResultListener() {
            @Override
            public void onFailure(String apiCode, JSONObject error) {
                // The message holds the api code instead of "1", so the caller can tell failure
                // from success.
                response.message = apiCode;
            }


            @Override
            public void onSuccess(String apiCode, JSONObject data) {
                response.message = "1";
                try {
                    String list = data.getString("data");
                    response.put("data", CryptoUtil.getInstance().decrypt(list));

                } catch (JSONException je) {
                }
            }

            @Override
            public void onNoNetwork() {
            }


        });
        us.send(params);

        return response;
    }

}
