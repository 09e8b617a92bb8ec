/*
 * Shows a sample marquee message that the user can swap for a stored one, and launches the
 * full-screen MarqueeView with either that message or free text. Messages are loaded off the UI
 * thread: NewsLoader runs first, then the UI callback reads every row from MarqueeTable into
 * messages, puts the sample text in place and hides the loading indicator that initViews showed.
 * Tapping the sample opens a StringPicker over messages, and the send button reads the radio group
 * to decide which text goes out.
 */
package app.sos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.PoliceAPP.R;

import app.api.NewsLoader;
import app.api.model.DataMap2;
import app.data.MarqueeTable;
import app.picker.StringPicker;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.sos.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class MarqueeFragment extends BaseFragment {
    TextView sampleText;
    EditText contentInput;
    RadioGroup radioGroup;
    private MarqueeTable messageStore;
    /**
     * Stays null until the loader's UI callback fills it, and the picker builds its choices from
     * this list.
     */
    private List<String> messages;
    private String selectedType = "";
    private String[] officeTypes;

    private final OnClickListener pickClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            final TextView textView = (TextView) view;
            StringPicker picker = StringPicker.newInstance(
                    getString(R.string.common_text),
                    messages.toArray(new String[messages.size()]));

            picker.setSelectionListener(new StringPicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 selected) {
                    // An empty pick is ignored, so the sample keeps its previous text.
                    if (selected.getStringOrNull("string").isEmpty()) {
                        return;
                    }
                    selectedType = selected.getStringOrNull("string");
                    textView.setText(selectedType);
                }
            });
            addChildFragment(picker);
        }
    };

    private final OnClickListener sendClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = radioGroup.getCheckedRadioButtonId();

            String text = sampleText.getText().toString();

            // Only the radio_input button chooses the typed text; any other checked button, or
            // none (-1), sends the sample text.
            if (id == R.id.radio_input) {
                text = contentInput.getText().toString();
            }

            Intent intent = new Intent(getContext(), MarqueeView.class);
            intent.putExtra("text",text);
            startActivity(intent);

        }
    };

    private void loadMessages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network load runs on this background thread; the views are touched only
                // inside the runIfVisible callback.
                new NewsLoader(getContext()).load();
                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        List<DataMap2> data = messageStore.loadAll();
                        messages = new ArrayList<>();

                        // newest entries first
                        for (DataMap2 row : data) {
                            // Inserting at index 0 reverses the stored order: rows A, B, C become
                            // C, B, A, so the sample shows the last row loadAll returned.
                            messages.add(0, row.getStringOrNull("content"));
                        }

                        // With no stored rows the sample keeps its layout text.
                        if (messages.size() > 0) {
                            sampleText.setText(messages.get(0));
                        }
                        getAppPage().hideLoading();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        officeTypes = getResources().getStringArray(R.array.office_type);
        messageStore = new MarqueeTable();
        loadMessages();
    }

    @Override
    protected void initViews() {
        sampleText = (TextView) findViewInRoot(R.id.tv_sample);
        sampleText.setOnClickListener(pickClickListener);
        contentInput = (EditText) findViewInRoot(R.id.et_content);
        Button sendButton = (Button) findViewInRoot(R.id.btn_send);
        sendButton.setOnClickListener(sendClickListener);
        radioGroup = (RadioGroup) findViewInRoot(R.id.radio_group);
        // Stays visible until the loader's callback calls hideLoading.
        getAppPage().showLoading(getString(R.string.loading));
    }

    @Override
    public int getLayoutId() {
        return R.layout.marquee_home;
    }
}
