/*
 * What BaseRequest.execute needs from a loader: the parameters to send and a listener for the
 * reply.
 */
package app.api;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;

interface PageLoadable {

	DataMap2 buildParams(DataMap2 params);

	UploadResultListener createCallback();
}
