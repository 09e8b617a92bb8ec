/*
 * First request of the app, API code A01. buildParams sends the KeyHolder public key, encrypted.
 * On success the reply's people_key is decrypted with KeyHolder and becomes the CryptoUtil key, an
 * optional reload_url replaces the default upload URL, and a series of follow-up loaders and tasks
 * is started. Success, failure and no network all end in onFinished, which subclasses override.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.KeyHolder;
import app.api.util.Prefs;
import app.data.RoadSpeedTable;
import app.data.RoadWorkTable;

import org.json.JSONException;
import org.json.JSONObject;

public class StartupLoader extends BaseRequest implements PageLoadable {

	// Subclasses override this to react when startup loading ends.
	public void onFinished() {
		throw null;
	}

	private final KeyHolder keyStore;

	protected StartupLoader(Context context) {
		super(context, "A01");
		keyStore = new KeyHolder();
	}

	static KeyHolder getKeyStore(StartupLoader loader) {
		return loader.keyStore;
	}

	@Override
	public DataMap2 buildParams(DataMap2 params) {
		String key = keyStore.getPublicKey();
		key = CryptoUtil.getInstance().encrypt(key);
		params.put("public_key", key);
		return params;
	}

	@Override
	public UploadResultListener createCallback() {
		return callback;
	}

	private final UploadResultListener callback = new UploadResultListener() {
		@Override
		public void onSuccess(String timeLast, JSONObject json) {
			// Prefs is initialised before anything reads it, including the help_key check below.
			Prefs.init(context, "taipei_setting");
			try {
				String peopleKey = json.getString("people_key");
				byte[] bs = keyStore.decrypt(peopleKey);
				// reload_url is applied before the new key is set; both values are decrypted with
				// KeyHolder, not CryptoUtil.
				if (json.has("reload_url")) {
					String reloadUrl = json.getString("reload_url");
					reloadUrl = new String(keyStore.decrypt(reloadUrl));
					MultipartUploader.setDefaultUrl(reloadUrl);
				}
				// The key is set only when people_key was read; a JSONException skips it, yet the
				// follow-up tasks below still start.
				CryptoUtil.getInstance().setKey(bs);
			} catch (JSONException ignored) {
			}


			new DescriptionTask(context).execute();

			new DataSyncTask(context).refresh();

			// Road work and road speed data are loaded here only when never synced, which is
			// judged by an empty last-update time.
			if (new RoadWorkTable().getLastUpdated().isEmpty()) {
				new DataLoader01(context).refresh();
			}
			if (new RoadSpeedTable().getLastUpdated().isEmpty()) {
				new DataLoader02(context).refresh();
			}

			new ContentImageTask(context).execute();

			// The help key is fetched only while none is stored.
			String helpKey = Prefs.getString("help_key");
			if (helpKey.isEmpty()) {
				new HelpKeyTask(context).fetch();
			}

			new NetworkHelpTask(context).fetch();
			new SecurityHotspotTask(context).load();
			new CategoryTask(context).execute();
			new VersionCheckTask(context).execute();
			new PagedCrimeLoader(context).refresh();

			onFinished();
		}

		@Override
		public void onFailure(String status, JSONObject json) {

			onFinished();
		}

		@Override
		public void onNoNetwork() {

			onFinished();
		}
	};

	public void load() {
		execute(this);
	}
}
