/*
 * Shows a horizontal day wheel spanning one month before today to two months after, with the
 * stored events for the chosen day listed beneath it. The constructor fixes the range on a shared
 * Calendar, and initViews walks that range to fill days. Each wheel scroll end or tap replaces
 * selectedDate, relabels the year and month, and queries eventStore again. onAttach must run
 * before initViews, since it sets cellSize and the first events list; it also starts a background
 * record load that refreshes the list when done. Taps on event rows go to the host through
 * OnEventClickListener.
 */
package gov.alvavo.police.feature.traffic.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ArrayWheelAdapter;
import com.PoliceAPP.R;
import app.api.RecordSync;
import app.api.model.DataMap2;
import app.data.ControlMapTable;
import app.file2.RecyclerUtils;
import app.wheel.OnWheelClickListener;
import app.wheel.OnWheelScrollListener;

import gov.alvavo.police.component.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.WheelView;

public class EventCalendarFragment extends BaseFragment implements View.OnClickListener {
	private OnEventClickListener listener;
	private final RecyclerView.Adapter<EventViewHolder> adapter;
	private final ControlMapTable eventStore;
	private final Calendar calendar;
	/**
	 * Exclusive end of the day range: local midnight two months after today.
	 */
	private final long endMillis;
	private final String dateFormat;
	private final long todayMillis;
	private final List<CalendarDate> days = new ArrayList<>();
	/**
	 * Index of today within days, used as the wheel's starting item; it stays 0 if the walk never
	 * meets todayMillis.
	 */
	private int todayIndex = 0;
	private CalendarDate selectedDate;
	private List<DataMap2> events;
	/**
	 * cellSize is one seventh of the screen width, so the seven visible wheel items fill it;
	 * valueCenter is the top margin given to every list row's title.
	 */
	private int cellSize = 0, valueCenter;
	private int emptyLeftMargin;
	private TextView labelView;

	public EventCalendarFragment() {
		dateFormat = "%d年 %d月";
		adapter = new RecyclerView.Adapter<EventViewHolder>() {
			@Override
			public EventViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
				return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_row, parent, false));
			}

			@Override
			public void onBindViewHolder(final EventViewHolder holder, final int position) {
				holder.event = events.get(position);
				final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
				holder.unitView.setVisibility(View.GONE);
				// A row whose map has no keys is the no-events placeholder. Its date block is
				// hidden, the message is indented by emptyLeftMargin and it gets no click
				// listener, so onClick never receives it.
				if (holder.event.keySet().isEmpty()) {
					holder.dateView.setVisibility(View.GONE);
					holder.titleView.setText(R.string.event_map_empty);
					layoutParams.leftMargin = emptyLeftMargin;
					holder.itemView.setOnClickListener(null);
				} else {
					holder.dateView.setVisibility(View.VISIBLE);
					// Month and day come from selectedDate rather than the event, since the list
					// only holds events for that day.
					holder.monthView.setText(String.valueOf(selectedDate.month));
					holder.dateText.setText(String.valueOf(selectedDate.day));
					final String sb = holder.event.getStringOrNull("time_start") + "-" + holder.event.getStringOrNull("time_end");
					holder.titleView.setText(holder.event.getStringOrNull("title"));
					// The tag carries the event to onClick, which passes it to the listener.
					holder.itemView.setTag(holder.event);
					holder.itemView.setOnClickListener(EventCalendarFragment.this);
					// Both branches set leftMargin because a recycled holder may last have shown
					// the other kind of row.
					layoutParams.leftMargin = 0;
				}
				layoutParams.topMargin = valueCenter;
			}

			@Override
			public int getItemCount() {
				// events must be non-null before the list is first laid out; onAttach assigns it
				// ahead of initViews.
				return events.size();
			}
		};
		// Truncating to local midnight makes todayMillis equal exactly one of the daily steps
		// taken in initViews.
		calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		todayMillis = calendar.getTimeInMillis();
		// Calendar.MONTH is zero-based, hence the +1; CalendarDate months run from 1 to 12.
		selectedDate = new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
		// Moving forward two months gives the end bound, and moving back three leaves the calendar
		// one month before today, the first day initViews adds. For example, from the 15th, the
		// range runs from the 15th a month back up to, but not including, the 15th two months
		// ahead.
		calendar.add(Calendar.MONTH, 2);
		endMillis = calendar.getTimeInMillis();
		calendar.add(Calendar.MONTH, -3);
		eventStore = new ControlMapTable();
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// The host context must implement OnEventClickListener, or this cast throws
		// ClassCastException.
		listener = (OnEventClickListener) context;
		// Integer division, so a 1080 px wide screen gives 154 px cells.
		cellSize = RecyclerUtils.getScreenWidth(getAppPage()) / 7;
		valueCenter = (int) getResources().getDimension(R.dimen.news_list_value_center);
		emptyLeftMargin = (int) getResources().getDimension(R.dimen.m20);
		// Fills the list from what is already stored, so the first layout has data before the
		// background load finishes.
		events = eventStore.findControlMapsForDate(selectedDate.year, selectedDate.month, selectedDate.day);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The load runs off the main thread; the query and the adapter update happen only
				// after posting back to the main looper.
				new RecordSync(getContext()).load();
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// Uses selectedDate as it is at this later moment, so a day chosen during
						// the load is respected.
						events = eventStore.findControlMapsForDate(selectedDate.year, selectedDate.month, selectedDate.day);
						runIfVisible(new Runnable() {
							@Override
							public void run() {
								adapter.notifyDataSetChanged();
							}
						});
					}
				});
			}
		}).start();
	}

	@Override
	public void onClick(final View v) {
		// Only rows holding an event get this click listener, so the tag is always a DataMap2
		// here.
		if (listener != null) {
			listener.onEventSelected((DataMap2) v.getTag());
		}
	}

	@Override
	protected void initViews() {
		// Steps one day at a time from the start up to endMillis, exclusive, recording today's
		// index when the stepped time equals todayMillis; the calendar is left at endMillis.
		while (calendar.getTimeInMillis() != endMillis) {
			days.add(new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
			if (calendar.getTimeInMillis() == todayMillis) {
				todayIndex = days.size() - 1;
			}
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		labelView = findViewInRoot(R.id.tv_label);
		// Year shown in the ROC (Minguo) calendar
		labelView.setText(String.format(Locale.US, dateFormat, selectedDate.year - 1911, selectedDate.month));
		final WheelView wheelView = findViewInRoot(R.id.wheel_filter);
		wheelView.setCyclic(false);
		// Seven visible items match cellSize, which is one seventh of the screen width.
		wheelView.setVisibleItems(7);
		wheelView.setHorizontalScrollBarEnabled(true);
		wheelView.setVertical(false);
		// The adapter reads cellSize in its constructor, so this must follow onAttach.
		wheelView.setViewAdapter(new DayWheelAdapter(getContext(), days.toArray(new CalendarDate[days.size()])));
		wheelView.setCurrentItem(todayIndex);
		wheelView.h(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(final WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {
				// The selection changes when scrolling finishes, using the item current at that
				// moment.
				final int newValue = wheel.getCurrentItem();
				selectedDate = days.get(newValue);
				// Same ROC year conversion as the initial label: year 2000 shows as 89.
				labelView.setText(String.format(Locale.US, dateFormat, selectedDate.year - 1911, selectedDate.month));
				events = eventStore.findControlMapsForDate(selectedDate.year, selectedDate.month, selectedDate.day);
				adapter.notifyDataSetChanged();
			}
		});
		// A tap does the same update as a scroll end, but first moves the wheel to the tapped
		// item.
		wheelView.g(new OnWheelClickListener() {
			@Override
			public void onItemClicked(final WheelView wheel, final int index) {
				wheel.setCurrentItem(index);
				selectedDate = days.get(index);
				labelView.setText(String.format(Locale.US, dateFormat, selectedDate.year - 1911, selectedDate.month));
				events = eventStore.findControlMapsForDate(selectedDate.year, selectedDate.month, selectedDate.day);
				adapter.notifyDataSetChanged();
			}
		});
		final RecyclerView recyclerView = findViewInRoot(R.id.recycle_event_map);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.event_map;
	}

	class CalendarDate {
		final int year, month, day;

		CalendarDate(final int year, final int month, final int day) {
			this.year = year;
			this.month = month;
			this.day = day;
		}
	}

	private class EventViewHolder extends RecyclerView.ViewHolder {
		DataMap2 event;
		private final View dateView;
		private final TextView monthView, dateText, unitView, titleView;

		public EventViewHolder(final View itemView) {
			super(itemView);
			dateView = itemView.findViewById(R.id.view_date);
			monthView = (TextView) itemView.findViewById(R.id.tv_month);
			dateText = (TextView) itemView.findViewById(R.id.tv_date);
			unitView = (TextView) itemView.findViewById(R.id.tv_unit);
			titleView = (TextView) itemView.findViewById(R.id.tv_title);
		}
	}

	private class DayWheelAdapter extends ArrayWheelAdapter<CalendarDate> {
		final ViewGroup.LayoutParams cellLayoutParams;

		@Override
		public View getView(final int index, View convertView, final ViewGroup parent) {
			TextView text;
			if (convertView == null) {
				text = new TextView(context);
			} else {
				// Reused views are TextViews created in this method, so the cast holds.
				text = (TextView) convertView;
			}
			text.setLayoutParams(cellLayoutParams);
			text.setGravity(Gravity.CENTER);
			text.setTextColor(ContextCompat.getColor(EventCalendarFragment.this.getContext(), R.color.white));
			// Reads from days rather than the array given to the constructor; both hold the same
			// dates in the same order.
			text.setText(String.valueOf(days.get(index).day));
			return text;
		}

		DayWheelAdapter(final Context context, final CalendarDate[] items) {
			super(context, items);
			// Built once from cellSize, and every cell shares this one params object.
			cellLayoutParams = new ViewGroup.LayoutParams(cellSize, cellSize);
		}
	}

	/**
	 * Implemented by the host context; it receives the event tagged on a tapped row.
	 */
	interface OnEventClickListener {
		void onEventSelected(final DataMap2 event);
	}
}
