/*
 * Sends a patrol report under request code "T01" on a new thread. The stored user id, code,
 * coordinates, remark and patrol type are each encrypted before sending. The reply is handled only
 * by the UploadResultListener given to setCallback, which must be set before report is called.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;

/**
 * Uploads a patrol report with a code, coordinates, remark and patrol type.
 */
public class PatrolReportTask extends UploadService {

    UploadResultListener callback;

    public PatrolReportTask(Context context) {
        super(context, "T01");
    }

    public void report(final String code, final double latitude, final double longitude, final String remark, final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataMap2 params = DataMap2.create();
                String userId = Prefs.getString("user_id");
                params.put("userid", CryptoUtil.getInstance().encrypt(userId));
                params.put("code", CryptoUtil.getInstance().encrypt(code));
                // Coordinates become text through string concatenation, so 25.0 is sent as "25.0".
                params.put("lat", CryptoUtil.getInstance().encrypt(latitude + ""));
                params.put("lng", CryptoUtil.getInstance().encrypt(longitude + ""));
                params.put("remark", CryptoUtil.getInstance().encrypt(remark));
                params.put("patrol_type", CryptoUtil.getInstance().encrypt(type));
                // Installs the caller's listener as read at this moment, which may be null.
                setListener(callback);
                send(params);
            }
        }).start();
    }

    public PatrolReportTask setCallback(UploadResultListener callback) {
        this.callback = callback;
        return this;
    }
}
