/*
 * Lists taxi companies with a call button on each row. onAttach shows the rows already in the
 * local table at once. A background thread then refreshes the table through the loader, re-queries
 * it ordered by id and swaps the new list in on the UI thread. Tapping a call button opens a
 * picker with the phone and, when present, the mobile number. The chosen entry is stripped of
 * dashes, brackets and a label prefix and passed to the page's call dialog.
 */
package app.taxi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.TaxiListLoader;
import app.api.model.DataMap2;
import app.data.TaxiListTable;
import app.picker.DoublePicker;
import com.PoliceAPP.R;
import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.List;

public class TaxiCallPage extends BaseFragment {

    /**
     * Created with the page and given to the RecyclerView in initViews; it reads the page's
     * callList on every bind and item count.
     */
    private final RecyclerView.Adapter<CallViewHolder> adapter = new CallAdapter(this);

    private TaxiListTable store;
    private List<DataMap2> callList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        store = new TaxiListTable();
        callList = store.queryAllOrdered("id");    //查詢
        // callList is reassigned on the UI thread right before notifyDataSetChanged, so the
        // adapter only sees the new list once it is notified.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new TaxiListLoader(getContext()).refresh();     //下載
                if(store == null) {
                    return;
                }
                final List<DataMap2> rows = store.queryAllOrdered("id");
                // The page may be detached once the download ends, so the update is dropped when
                // no page is left.
                final AppPage page = getAppPage();
                if(page == null) {
                    return;
                }
                page.runOnUiThread(new Runnable() {     //更新
                    @Override
                    public void run() {
                        callList = rows;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycler_taxi_call);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.taxi_call;
    }

    /**
     * Holds a row's views plus the record last bound to it, which the call listener copies when it
     * is built.
     */
    class CallViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView phoneView;
        final TextView mobileView;
        final View callButton;
        DataMap2 item;

        CallViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            mobileView = itemView.findViewById(R.id.tv_mobile);
            callButton = itemView.findViewById(R.id.but_call);
        }
    }

    class CallAdapter extends RecyclerView.Adapter<CallViewHolder> {
        final TaxiCallPage page;

        CallAdapter(TaxiCallPage page) {
            this.page = page;
        }

        @Override
        public void onBindViewHolder(CallViewHolder holder, int position) {
            // position indexes callList as it stood when the adapter was last notified.
            DataMap2 map = callList.get(position);
            holder.item = map;
            holder.nameView.setText(map.getStringOrNull("name"));
            holder.phoneView.setText(holder.item.getStringOrNull("phone"));
            String mobile = holder.item.getStringOrNull("mobile");
            // An empty mobile hides the mobile line with INVISIBLE, so the row keeps its height;
            // the text is still set.
            holder.mobileView.setVisibility(mobile.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            holder.mobileView.setText(getString(R.string.taxi_call_mobile, holder.item.getStringOrNull("mobile")));
            holder.callButton.setTag(holder.item);
            // A new listener is made on each bind and captures this row's mobile and record, so a
            // recycled row calls the record it now shows.
            holder.callButton.setOnClickListener(new CallButtonListener(this, mobile, holder));
        }

        @Override
        public CallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getAppPage().getLayoutInflater().inflate(R.layout.taxi_call_row, parent, false);
            return new CallViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return callList.size();
        }
    }

    /**
     * Builds the choice list when a call button is tapped; the record comes from the button's tag,
     * set to the same record in onBindViewHolder.
     */
    class CallButtonListener implements View.OnClickListener {

        final CallAdapter callAdapter;
        final String mobile;
        final CallViewHolder holder;
        final DataMap2 item;

        CallButtonListener(CallAdapter adapter, String mobile, CallViewHolder holder) {
            callAdapter = adapter;
            this.mobile = mobile;
            this.holder = holder;
            this.item = holder.item;
        }

        @Override
        public void onClick(View v) {
            DataMap2 map = (DataMap2)v.getTag();
            final String[] choices;
            // Choice 0 is the phone; choice 1, the formatted mobile, exists only when mobile is
            // non-empty, which keeps it in step with the index the picker reports.
            if(mobile.isEmpty()) {
                choices = new String[] {map.getStringOrNull("phone")};
            } else {
                choices = new String[]{
                        map.getStringOrNull("phone"),
                        callAdapter.page.getString(R.string.taxi_call_mobile, map.getStringOrNull("mobile"))
                };
            }
            DoublePicker picker = DoublePicker.newInstance(
                    callAdapter.page.getString(R.string.taxi_call_choice),
                    choices
            );
            picker.setSelectionListener(new PhoneChoiceListener(this, choices));
            callAdapter.page.addChildFragment(picker);
        }

        class PhoneChoiceListener implements DoublePicker.SelectionListener {

            final CallButtonListener callButtonListener;
            final String[] choices;

            PhoneChoiceListener(CallButtonListener callButtonListener, String[] choices) {
                this.callButtonListener = callButtonListener;
                this.choices = choices;
            }

            @Override
            public void onSelected(DataMap2 map) {
                // Removes dashes, round brackets and a literal label prefix from the picked entry,
                // e.g. "(12)345-678" becomes "12345678".
                final String number = choices[map.getInt("index")
                ].replaceAll("-", ""
                ).replaceAll("[(]", ""
                ).replaceAll("[)]", ""
                ).replaceAll("手機直撥：", "");
                // The picker can answer after the page is gone; with no page, the call dialog is
                // skipped.
                if(callButtonListener.callAdapter.page.getAppPage() == null) {
                    return;
                }
                callButtonListener.callAdapter.page.getAppPage().showCallDialog(
                        callButtonListener.callAdapter.page.getString(R.string.taxi_call),
                        callButtonListener.callAdapter.page.getString(R.string.call_content,
                                callButtonListener.item.getStringOrNull("name")),
                        number
                );
            }
        }
    }
}
