/*
 * Lists stored notifications in a RecyclerView and reports row taps to the host activity. onAttach
 * takes the host as the click listener and creates the NotificationTable. initViews loads the list
 * once and attaches the adapter. Each row shows the month and day derived by DateUtils from the
 * "date" field, plus the "msg" text.
 */
package gov.alvavo.police.feature.advance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.model.DataMap2;

import app.data.NotificationTable;

import app.file2.DateUtils;

public class NotificationFragment extends BaseFragment {

    /**
     * Package-private, so only hosts in this package, such as AdvancePage, can implement it.
     */
    interface OnNotificationClickListener {
        void onNotificationClick(DataMap2 item);
    }

    private OnNotificationClickListener listener;
    private NotificationTable notificationRepository;
    /**
     * Starts empty, so getItemCount returns 0 until initViews replaces this reference with the
     * table's list.
     */
    private List<DataMap2> notifications = new ArrayList<>(3);

    private final RecyclerView.Adapter<NotificationViewHolder> adapter = new RecyclerView.Adapter<NotificationViewHolder>()
    {
        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.notification_list_row, parent, false);
            return new NotificationViewHolder(view);
        }

        @Override public void onBindViewHolder(final NotificationViewHolder holder, int position) {
            // The item is kept on the holder so the click listener reports the row that was bound
            // most recently, not a captured position.
            holder.item = notifications.get(position);

            String date = holder.item.getStringOrNull("date");
            String month = DateUtils.getMonth(date);
            holder.monthText.setText(month);
            String dateText = DateUtils.getDay(date);
            holder.dateText.setText(dateText);
            holder.titleText.setText(holder.item.getStringOrNull("msg"));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (listener != null) {
                        listener.onNotificationClick(holder.item);
                    }
                }
            });
        }

        @Override public int getItemCount() {
            return notifications.size();
        }
    };

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnNotificationClickListener, or this cast throws
        // ClassCastException when the fragment attaches.
        listener = (OnNotificationClickListener) context;
        notificationRepository = new NotificationTable();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.list_notification);
        // Fixed size tells RecyclerView that content changes do not alter its own dimensions.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Assigned before setAdapter, so the first layout already sees the data. The list is not
        // reloaded in onResume, so new notifications appear only when the views are rebuilt.
        notifications = notificationRepository.getNotifications();
        recyclerView.setAdapter(adapter);
    }

    @Override protected int getLayoutId() {
        return R.layout.notification_list;
    }

    /********************************************************************* ViewHolder inner class */
    private class NotificationViewHolder extends RecyclerView.ViewHolder
    {
        final TextView monthText, dateText, unitText, titleText;
        DataMap2 item;

        public NotificationViewHolder(View view) {
            super(view);
            monthText = view.findViewById(R.id.tv_month);
            dateText = view.findViewById(R.id.tv_date);
            unitText = view.findViewById(R.id.tv_unit);
            titleText = view.findViewById(R.id.tv_title);
        }
    }
}
