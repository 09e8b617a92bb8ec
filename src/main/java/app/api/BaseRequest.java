/*
 * Shared base for the loaders: it holds an API code and one parameter map, and execute builds an
 * UploadService for that code, attaches the loadable's callback and sends the parameters the
 * loadable filled in.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadService;

class BaseRequest {

	String apiCode;
	protected Context context;
	/**
	 * Created once per instance and passed to buildParams on every execute, so keys put by an
	 * earlier call stay in the map.
	 */
	private final DataMap2 params;

	BaseRequest(Context context, String apiCode) {
		this.context = context;
		this.apiCode = apiCode;
		params = DataMap2.create();
	}

	/**
	 * Any exception, including the one thrown for a null loadable, is swallowed, so the caller
	 * gets no sign of failure.
	 */
	void execute(PageLoadable loadable) {
		try {
			if (loadable == null) {
				throw new NullPointerException("not init TaipeiCallback");
			}
			UploadService request = new UploadService(this.context, apiCode);
			request.setListener(loadable.createCallback());
			request.send(loadable.buildParams(params));
		} catch (Exception ex) {

		}
	}
}
