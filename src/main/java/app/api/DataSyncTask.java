/*
 * Runs one combined incremental sync (request "X01") across many local tables and preference
 * entries. buildParams gathers each section's last-update stamp, taken from its table or from
 * Prefs, and then encrypts every value. onSuccess decrypts the "obj" payload, walks its top-level
 * keys and sends each one to the table or Prefs entry it feeds, recording the response's
 * updateTime as that section's new stamp. The instance is its own callback, so refresh() hands
 * itself to execute and createCallback returns this. An exception while applying the payload stops
 * the loop at that key and is only logged.
 */
package app.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.api.util.ErrorLogger;
import app.api.util.JsonArrayUtil;
import app.api.util.Prefs;
import app.data.BaseTable;
import app.data.BulletinTable;
import app.data.CameraTable;
import app.data.ControlMapTable;
import app.data.CrowdRoadTable;
import app.data.DangerPlaceTable;
import app.data.FbTable;
import app.data.LegalDataTable;
import app.data.LegalSortTable;
import app.data.LinkTable;
import app.data.LoveStoreTable;
import app.data.NewsTable;
import app.data.PoliceLocationTable;
import app.data.RoadControlTable;
import app.data.SafeRouteTable;
import app.data.TaipeiDbHelper;
import app.data.TaxiDriverTable;
import app.data.TaxiFaqTable;
import app.data.TaxiListTable;
import app.data.TaxiPdfTable;
import app.data.TowingTable;
import app.data.TrafficTable;
import app.data.VideoListTable;
import app.data.VideoSortTable;
import app.data.WomenPlaceTable;
import app.log.LoggerFactory;

class DataSyncTask extends BaseRequest implements PageLoadable, UploadResultListener {

    DataSyncTask(Context context) {
        super(context, "X01");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        // Each stamp pairs with the markUpdated call or Prefs "_date"/"_time" write for the same
        // section in onSuccess, so the next request carries the time of the last update that was
        // applied.
        params.put("news_time", new NewsTable().getLastUpdated());
        params.put("station_time", new PoliceLocationTable().getLastUpdated());
        // LoveStoreTable keeps a separate stamp for each type, so the store and watch sections are
        // reported separately even though they share one table class.
        params.put("neighborhood_store_time", new LoveStoreTable().getLastUpdated("store"));
        params.put("neighborhood_watch_time", new LoveStoreTable().getLastUpdated("watch"));
        params.put("crime_location_time", new WomenPlaceTable().getLastUpdated());
        params.put("safety_path_time", new SafeRouteTable().getLastUpdated());
        params.put("lawcate_time", new LegalSortTable().getLastUpdated());
        params.put("towingfield_time", new TowingTable().getLastUpdated());
        params.put("camera_time", new CameraTable().getLastUpdated());
        params.put("accident_time", new TrafficTable().getLastUpdated());
        params.put("videocate_time", new VideoSortTable().getLastUpdated());
        params.put("system_notice_time", new BulletinTable().getLastUpdated());

        params.put("lawlist_time", new LegalDataTable().getLastUpdated());
        params.put("videolist_time", new VideoListTable().getLastUpdated());
        params.put("taxi_faq_time", new TaxiFaqTable().getLastUpdated());
        params.put("roadcontrol_time", new RoadControlTable().getLastUpdated());
        params.put("roadcontrolmap_time", new ControlMapTable().getLastUpdated());
        params.put("roadjam_time", new CrowdRoadTable().getLastUpdated());
        params.put("taxi_driver_time", new TaxiDriverTable().getLastUpdated());
        params.put("taxi_list_time", new TaxiListTable().getLastUpdated());

        params.put("fb_time", new FbTable().getLastUpdated());
        // These sections are not tables. Their stamps live in Prefs and are written by the
        // matching cases in onSuccess, for example phone_tip_date in the imei_explanation case.
        params.put("imei_explanation_time", Prefs.get("phone_tip_date"));
        params.put("question_explanation_time", Prefs.get("feedback_date"));

        params.put("online_apply_time", Prefs.get("apply_update_time"));
        // This key has no "_time" suffix. It pairs with accident_police_station_date, which the
        // police_station case writes.
        params.put("police_station", Prefs.get("accident_police_station_date"));

        // Every value is passed through encrypt, including any null stamp and any key the caller
        // had already put. The loop only overwrites keys that already exist and adds none.
        for (String key : params.keySet()) {
            params.put(key, CryptoUtil.getInstance().encrypt(params.getStringOrNull(key)));
        }
        return params;
    }

    /**
     * updateTime is the first argument the request machinery passes to the listener. Every section
     * applied here is stamped with it.
     */
    @Override
    public void onSuccess(String updateTime, JSONObject jsonObject) {
        // Set only by the cases that end in break. Cases that store their own data end in continue
        // and never reach the shared bulk insert after the switch.
        BaseTable table;

        try {
            // The whole payload is a single encrypted JSON object under "obj", keyed by section
            // name.
            String out = CryptoUtil.getInstance().decrypt(jsonObject.getString("obj"));
            JSONObject data = new JSONObject(out);
            Iterator<String> keys = data.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // Every section value must be a JSON object. Because the catch sits outside the
                // loop, a non-object value throws and skips all the keys that follow it.
                JSONObject o = data.getJSONObject(key);

                // Each case exits one of two ways. continue means the section was fully handled
                // inside the case; break means table was set and the section falls through to the
                // shared insert below the switch.
                switch (key) {
                    case "news":
                        // news reads its rows from "news_data" rather than "data".
                        new NewsTable().syncNews(o.getJSONArray("news_data"), updateTime);
                        continue;
                    case "station":
                        table = new PoliceLocationTable();
                        break;
                    case "neighborhood_store":
                        new LoveStoreTable().syncStores(o.getJSONArray("data"), "store", updateTime);
                        continue;
                    case "neighborhood_watch":
                        new LoveStoreTable().syncStores(o.getJSONArray("data"), "watch", updateTime);
                        continue;
                    case "crime_location":
                        table = new WomenPlaceTable();
                        break;
                    case "safety_path":
                        new SafeRouteTable().saveRoutes(o.getJSONArray("data"), updateTime);
                        continue;
                    case "lawcate":
                        table = new LegalSortTable();
                        break;
                    case "towingfield":
                        table = new TowingTable();
                        break;
                    case "camera":
                        table = new CameraTable();
                        break;
                    case "accident":
                        table = new TrafficTable();
                        break;
                    case "videocate":
                        table = new VideoSortTable();
                        break;
                    case "system_notice":
                        new BulletinTable().syncBulletins(o.getJSONArray("data"), updateTime);
                        continue;
                    case "related_link":
                        table = new LinkTable();
                        break;

                    case "lawlist":
                        table = new LegalDataTable();
                        break;
                    case "videolist":
                        table = new VideoListTable();
                        break;
                    case "taxi_faq":
                        table = new TaxiFaqTable();
                        break;
                    case "taxi_pdf":
                        table = new TaxiPdfTable();
                        break;
                    case "roadcontrol":
                        table = new RoadControlTable();
                        break;
                    case "roadcontrolmap":
                        // Rows flagged isDelete "1" are deleted at once by id; the others are
                        // collected and upserted together at the end. Example: three items with
                        // isDelete 0, 1, 0 give one deleteById followed by a single upsert of two
                        // rows.
                        ControlMapTable controlMapTable = new ControlMapTable();
                        JSONArray controlArray = o.getJSONArray("data");
                        List<DataMap2> list = new ArrayList<>();
                        for (int i = 0; i < controlArray.length(); i++) {
                            DataMap2 map = new DataMap2();
                            JSONObject object = controlArray.getJSONObject(i);
                            String id = object.getString("id");
                            if (object.getString("isDelete").equals("1")) {
                                controlMapTable.deleteById(id);
                            } else {
                                map.put("id", id);
                                map.put("title", object.getString("title"));
                                map.put("time_start", object.getString("time_start"));
                                map.put("time_end", object.getString("time_end"));
                                // images is a nested array, so it is stored as its JSON text.
                                map.put("images", object.getJSONArray("images").toString());
                                list.add(map);
                            }
                        }
                        // The array is sized to the list so toArray fills it in place. An empty
                        // list gives an empty upsert, and the stamp is still updated.
                        DataMap2[] maps = new DataMap2[list.size()];
                        controlMapTable.upsertAll(list.toArray(maps));
                        controlMapTable.markUpdated(updateTime);
                        continue;
                    case "roadjam":
                        // Uses the same delete-or-upsert split as roadcontrolmap, but stores type
                        // and time_create instead of the time window and images.
                        CrowdRoadTable crowdRoadTable = new CrowdRoadTable();
                        JSONArray crowdArray = o.getJSONArray("data");
                        List<DataMap2> list1= new ArrayList<>();
                        for (int i = 0; i < crowdArray.length(); i++) {
                            DataMap2 map = new DataMap2();
                            JSONObject object = crowdArray.getJSONObject(i);
                            String id = object.getString("id");
                            if (object.getString("isDelete").equals("1")) {
                                crowdRoadTable.deleteById(id);
                            } else {
                                map.put("id", id);
                                map.put("title", object.getString("title"));
                                map.put("type", object.getString("type"));
                                map.put("time_create", object.getString("time_create"));
                                list1.add(map);
                            }
                        }
                        DataMap2[] maps1 = new DataMap2[list1.size()];
                        crowdRoadTable.upsertAll(list1.toArray(maps1));
                        crowdRoadTable.markUpdated(updateTime);
                        continue;
                    case "taxi_driver":
                        table = new TaxiDriverTable();
                        break;
                    case "taxi_list":
                        table = new TaxiListTable();
                        break;
                    case "fb":
                        table = new FbTable();
                        break;
                    case "setting":
                        // Each setting row becomes a Prefs entry named by its label field, holding
                        // its value field.
                        DataMap2[] map = JsonArrayUtil.toDataMapArray(o.getJSONArray("data"));
                        for (DataMap2 setting : map) {
                            Prefs.put(setting.getStringOrNull("label"), setting.getStringOrNull("value"));
                        }
                        continue;
                    case "question_explanation":
                        Prefs.put("feedback_desc", o.getString("content"));
                        Prefs.put("feedback_date", updateTime);
                        continue;
                    case "imei_explanation":
                        Prefs.put("phone_tip", o.getString("content"));
                        Prefs.put("phone_tip_date", updateTime);
                        continue;
                    // aboutus is accepted and dropped here so that it does not reach the logging
                    // default branch.
                    case "aboutus":
                        continue;
                    case "police_station":
                        // The whole section object is stored as JSON text, not just one field of
                        // it.
                        Prefs.put("accident_police_station", o.toString());
                        Prefs.put("accident_police_station_date", updateTime);
                        continue;
                    case "online_apply":
                        JSONArray array = o.getJSONArray("data");
                        // Each item's numeric type selects the Prefs key for its content; for
                        // example, type 3 stores its content under penal_desc. An unknown type
                        // hits the inner continue, which moves to the next item of this for loop,
                        // not to the next key of the outer while.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            String lbel;
                            switch (item.getInt("type")) {
                                case 1:
                                    lbel = "pass_road_desc";
                                    break;
                                case 2:
                                    lbel = "truck_desc";
                                    break;
                                case 3:
                                    lbel = "penal_desc";
                                    break;
                                case 4:
                                    lbel = "apply_guard";
                                    break;
                                case 5:
                                    lbel = "volunteer_dispatch";
                                    break;
                                case 6:
                                    lbel = "volunteer_desc";
                                    break;
                                case 7:
                                    lbel = "taxi_lost";
                                    break;
                                case 8:
                                    lbel = "taxi_apply";
                                    break;
                                case 9:
                                    lbel = "taxi_check";
                                    break;
                                case 10:
                                    lbel = "taxi_reissue";
                                    break;
                                case 11:
                                    lbel = "police_order_desc";
                                    break;
                                case 12:
                                    lbel = "accident_apply";
                                    break;
                                case 13:
                                    lbel = "apply_sms_service";
                                    break;
                                case 14:
                                    lbel = "apply_sms_limit";
                                    break;
                                default:
                                    continue;
                            }
                            Prefs.put(lbel, item.getString("content"));
                        }
                        // The stamp is written once after all items, whether or not any item's
                        // type matched.
                        Prefs.put("apply_update_time", updateTime);
                        continue;
                    default:
                        // An unrecognised section is only logged under its own key name, and no
                        // stamp is written for it.
                        LoggerFactory.getLogger(key).debug(o.toString());
                        continue;
                }

                // Table-backed keys bulk insert their "data" array
                JSONArray array = o.getJSONArray("data");
                CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), table.getTableName(), array.toString());
                table.markUpdated(updateTime);
            }
        } catch (Exception e) {
            // Sections applied before the failing key stay applied, because nothing is rolled
            // back.
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onFailure(String resultCode, JSONObject jsonObject) {
        // empty
    }

    @Override
    public void onNoNetwork() {
        // empty
    }

    @Override
    public UploadResultListener createCallback() {
        // The task is its own listener, so the onSuccess above handles the response.
        return this;
    }

    void refresh() {
        this.execute(this);
    }
}
