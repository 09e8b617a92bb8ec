/*
 * Lets an officer report a patrol box by typing a QR code into three fields or by picking a box
 * from a list fetched for the current location, along with a free-text mark. Tapping the select
 * label calls loadBoxList, whose result goes to populateBoxList and then to ShowBoxesTask and
 * BoxSelectListener, which write selectedBoxId back into this fragment. The enter button builds
 * the id and calls submitPatrol, which on success hands the parsed box to the host activity with a
 * page_title route. The mark text is saved to AppSettings when the view is destroyed and restored
 * on resume.
 */
package gov.alvavo.police.feature.advance.renletro;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.api.LocationUploader;
import app.api.PatrolReportTask;
import app.api.ResultCallback2;
import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.db.AppSettings;
import app.help2.OnRowSelectListener;
import app.location.GpsLocator;
import app.media2.DialogHelper;

import app.model.PatrolBoxInfo;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;

import org.json.JSONObject;

public class RenleTroFragment extends BaseFragment<RenleTroPage> {
    /**
     * Host activity, taken in onAttach; it receives the route map built after a successful report.
     */
    private OnRowSelectListener pageCallback;
    TextView selectTextView;
    EditText qrCodeEditText1, qrCodeEditText2, qrCodeEditText3, markEditText;
    /**
     * Code of the box picked from the popup; it starts empty, so a submit with nothing typed or
     * picked is rejected by submitPatrol.
     */
    String selectedBoxId = "";

    /**
     * Shows a modal alert by posting it to the main thread; any exception from this
     * is swallowed.
     */
    private void showAlert(final String message) {
        //Note:  切換到主執行緒顯示，使用不會閃退。
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    new DialogHelper(getContext())
                            .showAlert("提示", message
                                    , "確定", null, null);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Null and empty results both end with an alert asking for manual entry; otherwise the popup
     * is built inside a task posted to selectTextView's queue.
     */
    private void populateBoxList( LocationUploader.Option[] items) {
        if (items == null || items.length == 0) {
            showAlert("查無資料，請手動輸入");
            return;
        }

        selectTextView.post(new ShowBoxesTask(this, items));
    }

    /**
     * Rejects a null or empty id and a missing GPS fix with a toast before any request is made.
     * The location comes from GpsLocator here, not from the page's lastLocation that loadBoxList
     * uses.
     */
    private void submitPatrol(View view, String id, String mark) {
        if ((id == null) || "".equals(id)) {
            getAppPage().showToastMessage("請輸入QRcode編號");
            return;
        }
        Location lastLocation = GpsLocator.getInstance().getLocation(getAppPage());
        if (lastLocation == null) {
            getAppPage().showToastMessage( "請檢查GPS訊號是否正常");
            return;
        }

        // The button stays disabled while the report is in flight, so repeated taps send no second
        // request; each of the three callbacks enables it again.
        view.setEnabled(false);

        new PatrolReportTask(getContext()).setCallback(new UploadResultListener() {
            @Override
            public void onFailure(final String message, final JSONObject knock) {
                runIfVisible( new Runnable() {
                    @Override
                    public void run() {
                        getAppPage().showToastMessage(message);
                        view.setEnabled(true);
                    }
                });
            }

            @Override
            public void onSuccess(String message, JSONObject knock) {
                runIfVisible( new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                });
                // Only the button update goes through runIfVisible; the route map is built and
                // handed to the host directly.
                DataMap2 data = DataMap2.create();
                data.put("page_title", RenleTroPage.signatureReTarget);
                PatrolBoxInfo item = new PatrolBoxInfo().parse(knock);
                data.put(RenleTroPage.policesKey, item);
                if( pageCallback != null ) pageCallback.onRowSelected(data);
            }

            @Override
            public void onNoNetwork() {
                runIfVisible( new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                });
            }
        }).report(id, lastLocation.getLatitude(), lastLocation.getLongitude(), mark, 1);
    }

    /**
     * Needs the page's lastLocation; without it only a toast is shown. Latitude and longitude are
     * sent as strings.
     */
    private void loadBoxList(View view) {
        if (getAppPage().lastLocation == null) {
            getAppPage().showToastMessage("請檢查GPS訊號是否正常");
            return;
        }

        // Each listener callback dismisses this progress indicator; errors show the response code
        // in an alert, and the option list arrives through onResult.
        getAppPage().showProgress("");
        new LocationUploader(getContext()).setListener(new ResultCallback2<LocationUploader.Option[]>() {
            @Override
            public void onError(String responseCode, Exception e) {
                getAppPage().dismissProgress();
                showAlert(responseCode);
            }
            @Override
            public void onSuccess(String responseCode, JSONObject knock) {
                getAppPage().dismissProgress();

            }
            @Override
            public void onResult(LocationUploader.Option[] result) {
                getAppPage().dismissProgress();
                populateBoxList(result);
            }
        }).sendLocation(
                ""+getAppPage().lastLocation.getLatitude(),
                ""+getAppPage().lastLocation.getLongitude()
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement OnRowSelectListener.
        pageCallback = (OnRowSelectListener) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppSettings.getInstance(getContext()).setMarkEditText(markEditText.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the mark saved in onDestroyView, so the text survives the view being rebuilt.
        markEditText.setText(AppSettings.getInstance(getContext()).getMarkEditText());
        //(GPS 資訊)
        getAppPage().setLocationListener(new RenleTroPage.LocationCallback2() {
            @Override
            public void onLocationReceived(Location location) {
                getAppPage().showToastMessage( "重新讀取GPS...");
            }
        });
    }

    @Override
    protected void initViews() {
        selectTextView = (TextView) findViewInRoot(R.id.Select_TextView);
        qrCodeEditText1 = (EditText) findViewInRoot(R.id.QRcode_EditText01);
        qrCodeEditText2 = (EditText) findViewInRoot(R.id.QRcode_EditText02);
        qrCodeEditText3 = (EditText) findViewInRoot(R.id.QRcode_EditText03);
        markEditText = (EditText) findViewInRoot(R.id.Mark_EditText);
        findViewInRoot(R.id.Enter_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qrCodeHead = qrCodeEditText1.getText().toString();
                //當第一個box有輸入就用第一個box的；不然就用列表選取的。
                String boxId = ("".equals(qrCodeHead) || qrCodeHead == null) ? selectedBoxId :
                        qrCodeEditText1.getText().toString() + " " + qrCodeEditText2.getText().toString() + " "
                                + qrCodeEditText3.getText().toString();
                submitPatrol(v, boxId, markEditText.getText().toString());
            }
        });
        qrCodeEditText1.addTextChangedListener ( new TextWatcher(){
            @Override
            public void afterTextChanged(Editable arg0) {
                // Typing into the first field resets the select label, and BoxSelectListener
                // clears the fields when a box is picked, so the label and the fields never show
                // two different sources at once.
                if (!"".equals(qrCodeEditText1.getText().toString()))
                    selectTextView.setText(R.string.QRCode_Tab01);
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }
        });

        selectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBoxList(v);
            }
        });

        //(GPS 資訊)
        getAppPage().setLocationListener(new RenleTroPage.LocationCallback2() {
            @Override
            public void onLocationReceived(Location location) {
                getAppPage().showToastMessage( "重新讀取GPS...");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_replace;
    }
}
