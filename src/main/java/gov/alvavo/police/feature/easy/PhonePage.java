/*
 * Looks up information for a device ID: the field starts out filled with this device's own ID, and
 * a query sends the entered ID to DeviceInfoTask and shows the result in colour. When the page is
 * created, a PhoneTipFragment is laid over the content; closing it calls onDone, which runs the
 * same query path as tapping the query button. The query button is disabled while a query is
 * pending, and every exit path re-enables it. A click counter together with a window start time
 * limits how often queries can be sent.
 */
package gov.alvavo.police.feature.easy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;

import app.api.DeviceInfoTask;

import app.api.model.ApiResponse;

import app.api.util.DeviceUtil2;

public class PhonePage extends AppPage implements PhoneTipFragment.DoneListener {

    private String imei;
    private EditText editId;
    private TextView resultText;
    private View phoneResultView;

    /**
     * Start of the current rate window in milliseconds, with 0 meaning no window is open; paired
     * with queryCount.
     */
    private long lastQueryTime = 0;
    private int queryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ID is read once and reused for the input field, the label and the clipboard copy.
        imei = DeviceUtil2.getDeviceId(PhonePage.this);
        editId = findViewById(R.id.edit_id);
        TextView myIdText = findViewById(R.id.tv_imei);
        resultText = findViewById(R.id.tv_result);
        phoneResultView = findViewById(R.id.view_phone_result);

        findViewById(R.id.view_tip).setOnClickListener(tipClickListener);
        findViewById(R.id.view_phone).setOnClickListener(phoneClickListener);
        findViewById(R.id.but_query).setOnClickListener(queryClickListener);

        editId.setText(imei);
        // A long press on the label copies the device ID to the clipboard as plain text labelled
        // "imei" and shows a confirmation alert.
        myIdText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("imei", imei));
                showAlert("已複製到剪貼簿");

                return false;
            }
        });
        myIdText.setText(imei);
        // The tip is shown on every creation, so the first query can start from dismissing it.
        replaceFragmentToBackStack(android.R.id.content, new PhoneTipFragment());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume, not only on creation, so the title is reapplied whenever the page
        // returns to the foreground.
        setTitle(R.string.phone_id);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.phone;
    }

    @Override
    public void onDone() {
        // Calls the query handler's onClick with the query button, following the same path as a
        // tap on it.
        queryClickListener.onClick(findViewById(R.id.but_query));
    }

    private final ClickHandler tipClickListener = new ClickHandler() {
        @Override
        public void onViewClick(View v) {
            replaceFragmentToBackStack(android.R.id.content, new PhoneTipFragment());
        }
    };

    private final ClickHandler phoneClickListener = new ClickHandler() {
        @Override
        public void onViewClick(View v) {
        }
    };

    private final ClickHandler queryClickListener = new ClickHandler() {
        @Override
        public void onViewClick(final View v) {
            // Disabled first so that repeated taps cannot start overlapping queries.
            v.setEnabled(false);

            final View myselfView = findViewById(R.id.view_myself);
            if (myselfView != null) {
                myselfView.setVisibility(View.GONE);
            }

            final String id = editId.getText().toString();

            if (id.isEmpty()) {
                showMessage(R.string.phone_title);
                v.setEnabled(true);
                return;
            }

            // Opens a new window on the first click after a reset; the counter is incremented even
            // for clicks that end up rejected.
            if (lastQueryTime == 0) lastQueryTime = System.currentTimeMillis();

            queryCount++;

            // Allow at most 3 queries within a 10 second window
            if (System.currentTimeMillis() - lastQueryTime >= 10 * 1000) {
                lastQueryTime = 0;
                queryCount = 0;
            } else if (queryCount >= 3) {
                showMessage(R.string.retry);
                v.setEnabled(true);
                return;
            }

            // The old result is hidden while the request is pending and shown again when the
            // response arrives.
            phoneResultView.setVisibility(View.INVISIBLE);
            showProgress(getString(R.string.loading));

            DeviceInfoTask deviceInfoTask = new DeviceInfoTask(getBaseContext(), id) {
                @Override
                protected void onPostExecute(ApiResponse response) {
                    dismissProgress();
                    phoneResultView.setVisibility(View.VISIBLE);

                    if (response.isSuccess()) {
                        resultText.setText(response.getString("result"));

                        // An empty result counts as not found and is shown in red; any other
                        // result is shown in blue.
                        boolean isFound = !response.getString("result").equals("");

                        resultText.setTextColor(ContextCompat.getColor(getBaseContext(), isFound ? R.color.blue : R.color.red));
                    } else {
                        // On failure the response message is shown in blue, the same colour as a
                        // found result.
                        resultText.setText(response.message);

                        resultText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.blue));
                    }

                    v.setEnabled(true);
                }
            };

            deviceInfoTask.execute();
        }
    };
}
