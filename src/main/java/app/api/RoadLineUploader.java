/*
 * Queries road boxes under API code T06 on a new thread. It sends the encrypted line name, box
 * department, box number and TextStore token, and reports through the listener set by
 * setListener4.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.media.TextStore;

public class RoadLineUploader extends UploadService {

	public RoadLineUploader(Context context) {
		super(context, "T06");
	}

	public void sendBoxQuery(final String roadLineName, final String boxDept, final String boxNo) {

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				DataMap2 dataMap = DataMap2.create();

				dataMap.put("RoadLineName", CryptoUtil.getInstance().encrypt(roadLineName));
				dataMap.put("BoxDept", CryptoUtil.getInstance().encrypt(boxDept));
				dataMap.put("BoxNo", CryptoUtil.getInstance().encrypt(boxNo));
				String token = TextStore.getInstance().getText();
				dataMap.put("token", CryptoUtil.getInstance().encrypt(token));
				// callback is read only when the thread runs. Call setListener4 before
				// sendBoxQuery.
				RoadLineUploader.this.setListener(callback);
				RoadLineUploader.this.send(dataMap);
			}
		});
		thread.start();
	}


	/**
	 * Null until setListener4 is called; the worker thread reads it once, right before send.
	 */
	UploadResultListener callback;


	public RoadLineUploader setListener4(UploadResultListener l) {
		callback = l;
		return this;
	}
}
