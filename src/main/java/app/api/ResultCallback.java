/*
 * Callback that receives the ApiResponse of a finished request, as PageTask uses it.
 */
package app.api;

import app.api.model.ApiResponse;

public interface ResultCallback {
	void onSuccess(ApiResponse response);
	void onFailure(ApiResponse response);
}
