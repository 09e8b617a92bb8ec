/*
 * Sends the account and password, each encrypted, as Account and pwd under API code T04 on a new
 * thread, reporting through the listener stored by setListener2.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;

/*
* LOGIN
* */
public class LoginUploader extends UploadService {

	public LoginUploader(Context context) {
		super(context, "T04");
	}

	public void sendLogin(final String account, final String pwd) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				DataMap2 dataMap = DataMap2.create();
				dataMap.put("Account", CryptoUtil.getInstance().encrypt(account));
				dataMap.put("pwd", CryptoUtil.getInstance().encrypt(pwd));
				// callback is read only when the thread runs. Set it with setListener2 before
				// calling sendLogin.
				LoginUploader.this.setListener(callback);
				LoginUploader.this.send(dataMap);
			}
		});
		thread.start();
	}

	/**
	 * Read by the worker thread at send time; if it is null, null is passed to the base
	 * setListener as is.
	 */
	UploadResultListener callback;


	public LoginUploader setListener2(UploadResultListener l) {
		callback = l;
		return this;
	}
}
