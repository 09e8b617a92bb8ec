/*
 * IntentService whose worker runs as "RegIntentService"; it hands each queued intent to an empty
 * handler.
 */
package gov.alvavo.police.component.gcm;

import android.app.IntentService;
import android.content.Intent;

/**
 * 註冊服務，目前不處理任何 Intent。
 */
public class RegistrationService extends IntentService {

    public RegistrationService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
