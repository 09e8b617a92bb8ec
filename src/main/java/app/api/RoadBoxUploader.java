/*
 * Sends one road box record under API code T05 on a new thread. The token from TextStore and the
 * six box fields are each encrypted and put under their server keys. Then the listener stored by
 * setListener3 is installed and the map is sent.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.db.AppSettings;
import app.media.TextStore;

public class RoadBoxUploader extends UploadService {

	private AppSettings session;

	public RoadBoxUploader(Context context) {
		super(context, "T05");
		session = AppSettings.getInstance(context);
	}

	public void sendBoxInfo(final String roadLineNo, final String roadLineName, final String boxDept, final String boxNo, final String boxName, final String boxAddress) {

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				DataMap2 dataMap = DataMap2.create();

				// The token is fetched on the worker thread at send time, not when sendBoxInfo is
				// called.
				String token = TextStore.getInstance().getText();
				dataMap.put("token", CryptoUtil.getInstance().encrypt(token));
				dataMap.put("RoadLineNo", CryptoUtil.getInstance().encrypt(roadLineNo));
				dataMap.put("RoadLineName", CryptoUtil.getInstance().encrypt(roadLineName));
				dataMap.put("BoxDept", CryptoUtil.getInstance().encrypt(boxDept));
				dataMap.put("BoxNo", CryptoUtil.getInstance().encrypt(boxNo));
				dataMap.put("BoxName", CryptoUtil.getInstance().encrypt(boxName));
				dataMap.put("BoxAddress", CryptoUtil.getInstance().encrypt(boxAddress));
				// callback is read only when the thread runs. Set it with setListener3 before
				// calling sendBoxInfo.
				RoadBoxUploader.this.setListener(callback);
				RoadBoxUploader.this.send(dataMap);
			}
		});
		thread.start();
	}


	/**
	 * Null until setListener3 is called; the worker thread passes whatever it holds to the base
	 * setListener.
	 */
	UploadResultListener callback;


	public RoadBoxUploader setListener3(UploadResultListener l) {
		callback = l;
		return this;
	}
}
