/*
 * Lets the user pick from one of four option lists, chosen by the "index" argument, and saves the
 * pick when the view is destroyed. initViews loads names, descriptions and the stored choice into
 * selectedMask; the adapter binds rows from these fields, and the holders' clicks change
 * selectedMask directly. In modes 0 to 2 the mask is a bit set where row i from 1 up owns bit i-1
 * and row 0 switches every row at once; in mode 3 it is the position of the single chosen row.
 */
package app.traffic;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import app.api.util.Prefs;
import gov.alvavo.police.component.AppSettings;
import gov.alvavo.police.component.BaseFragment;

public class RoadOptionPage extends BaseFragment {
	
	
	private String[] optionNames;
	private String[] optionDescriptions;
	/**
	 * A bit set in modes 0 to 2 and a row position in mode 3; it is written to Prefs only in
	 * onDestroyView.
	 */
	private int selectedMask;
	/**
	 * The radio currently shown checked in single-select mode, kept so the next click can clear it
	 * without rebinding.
	 */
	private RadioButton selectedRadio;
	private int mode;
	
	
	@Override
	protected int getLayoutId() {
		
		return R.layout.road_state_option;
	}

	@Override
	protected void initViews() {

		final TextView title = (TextView) findViewInRoot(R.id.text_block_title);
		final RecyclerView recycler = (RecyclerView) findViewInRoot(R.id.recycler_road_option);

		title.setText(getArguments().getString("title"));

		//  載入要顯示的選項列表
		mode = getArguments().getInt("index");

		// Modes 0 to 2 give row 0 its own description string and format every other row's with
		// road_option_region_desc and the row name.
		if (mode == 0) { // 地區

			optionNames = getResources().getStringArray(R.array.road_option_region);

			optionDescriptions = new String[optionNames.length];

			optionDescriptions[0] = getString(R.string.road_option_region_all);

			for (int i = 1; i < optionNames.length; ++i) {

				optionDescriptions[i] = getString(R.string.road_option_region_desc, optionNames[i]);
			}
			// 目前的選擇
			selectedMask = AppSettings.getRegionAll();
		}
		else if (mode == 1) { // 路況

			optionNames = getResources().getStringArray(R.array.road_option_state);

			optionDescriptions = new String[optionNames.length];

			optionDescriptions[0] = getString(R.string.road_option_state_all);

			for (int i = 1; i < optionNames.length; ++i) {

				optionDescriptions[i] = getString(R.string.road_option_region_desc, optionNames[i]);
			}
			// 目前的選擇
			selectedMask = AppSettings.getState();
		}
		else if (mode == 2) { // 類別

			optionNames = getResources().getStringArray(R.array.road_option_categories);

			optionDescriptions = new String[optionNames.length];

			optionDescriptions[0] = getString(R.string.road_option_categories);

			for (int i = 1; i < optionNames.length; ++i) {

				optionDescriptions[i] = getString(R.string.road_option_region_desc, optionNames[i]);
			}
			// 目前的選擇
			selectedMask = AppSettings.getCategories();
		}
		else if (mode == 3) { // 數量

			optionNames = getResources().getStringArray(R.array.road_option_count);
			// Descriptions come from a separate array here, which must be at least as long as the
			// names because binding indexes both by position.
			optionDescriptions = getResources().getStringArray(R.array.road_option_description);
			selectedMask = AppSettings.getCount();
		}

		// Negative stored values count as no selection; a mode outside 0 to 3 leaves optionNames
		// null, so the list is empty and nothing is saved.
		if (selectedMask < 0) selectedMask = 0;

		recycler.setHasFixedSize(true);
		recycler.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter reads mode when it creates holders, so it is attached only after mode is set
		// above.
		recycler.setAdapter(adapter);
		recycler.addItemDecoration(new DividerDecoration());
	}
	
	// Displays a divider line below each option.
	private class DividerDecoration extends RecyclerView.ItemDecoration {
		
		private final Drawable divider;
		private final int dividerSize;
		private final int dividerPadding;
		
		DividerDecoration() {
			
			divider = ContextCompat.getDrawable(getContext(), R.color.orange);
			dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics());
			dividerPadding = (int) getResources().getDimension(R.dimen.m10);
		}
		
		@Override
		public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
			
			super.onDraw(canvas, parent, state);
			
			// Each divider is 1 dp tall, sits under the child's bottom margin and is inset by the
			// m10 dimension inside the padding; say width 1080, no padding and a 30 px inset give
			// left 30 and right 1050.
			int left = parent.getPaddingLeft() + dividerPadding;
			int right = parent.getWidth() - parent.getPaddingRight() - dividerPadding;
			
			int childCount = parent.getChildCount();
			
			for (int i = 0; i < childCount; ++i) {
				
				View child = parent.getChildAt(i);
				
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				
				int top = child.getBottom() + params.bottomMargin;
				int bottom = top + dividerSize;
				
				divider.setBounds(left, top, right, bottom);
				
				divider.draw(canvas);
			}
		}
	}
	
	// Stores and recycles views as they are scrolled off screen.
	private class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		
		private final TextView titleView;
		private final TextView descriptionView;
		private RadioButton radioView;
		private Switch switchView;
		
		public OptionViewHolder(View view) {
			
			super(view);

			view.setOnClickListener(this);
			
			// Each mode inflates a different row layout, so the holder looks up matching ids; only
			// one of radioView and switchView gets set, and onClick branches on which.
			if (hasMultiSelect()) {
				
				// Multiple options can be selected.
				titleView = view.findViewById(R.id.text_title);
				descriptionView = view.findViewById(R.id.text_description);
				switchView = view.findViewById(R.id.sw_status);
			}
			else {
				
				// Only one option can be selected.
				titleView = view.findViewById(R.id.block_subtitle);
				descriptionView = view.findViewById(R.id.block_description);
				radioView = view.findViewById(R.id.block_radio);
			}
		}
		
		@Override
		public void onClick(View v) {

			if (radioView != null) { // Single selection.
				
				// Every row inflates its own radio, so the previously checked one is cleared by
				// hand to keep a single row checked.
				if (selectedRadio != null) selectedRadio.setChecked(false);
				
				radioView.toggle();
				
				selectedRadio = radioView;

				selectedMask = getAdapterPosition();
			}
			else { // Multiple selection.
				
				// The switch is toggled first so its new state picks adding or removing the bit;
				// this relies on binding having set the switch to match the mask.
				switchView.toggle();

				// When getAdapterPosition() returns 0 the switch acts on every option at once; turning it on sets
				// only the bits still clear.
				if (getAdapterPosition() == 0) {

					if (switchView.isChecked()) {

						// Adding only clear bits makes += act as OR: with four rows and mask 2
						// (row 2 on), rows 1 and 3 add 1 and 4, giving 7.
						for (int j = 1; j < optionNames.length; ++j) {

							if (!isOptionSelected(j)) {

								selectedMask += optionBit(j);
							}
						}
					}
					else { // Turn off all options.

						selectedMask = 0;
					}
				}
				else {

					if (switchView.isChecked()) { // Turn on the selected option.

						selectedMask += optionBit(getAdapterPosition());
					}
					else { // Turn off the unselected option.

						selectedMask -= optionBit(getAdapterPosition());
					}
				}
				// Update the list.
				adapter.notifyDataSetChanged();
			}
		}
	}


	

	private final RecyclerView.Adapter<OptionViewHolder> adapter = new RecyclerView.Adapter<OptionViewHolder>() {

		@Override
		public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			// The chosen layout must contain the ids OptionViewHolder looks up for the current
			// mode.
			int res = mode == 3 ? R.layout.road_state_option_check : R.layout.road_state_option_row;

			final View v = LayoutInflater.from(getContext()).inflate(res, parent, false);
			return new OptionViewHolder(v);
		}

		@Override
		public void onBindViewHolder(OptionViewHolder holder, int position) {

			holder.titleView.setText(optionNames[position]);
			holder.descriptionView.setText(optionDescriptions[position]);

			if (hasMultiSelect()) {

				if (position == 0) {

					// Row 0 shows checked only when every row from 1 up is selected; the loop
					// stops at the first unselected row, and with no other rows it stays checked.
					boolean selected = true;

					// Update the "All" option.
					for (int i = 1; i < getItemCount(); ++i) {

						selected = isOptionSelected(i);

						if (!selected) break;
					}
					holder.switchView.setChecked(selected);
				}
				else {

					holder.switchView.setChecked(isOptionSelected(position));
				}
			}
			else {// Only one option can be selected.

				// The mask holds a position here, so only the row at that index is checked, and
				// its radio is remembered for the next click to clear.
				boolean c = selectedMask == position;

				holder.radioView.setChecked(c);

				if (selectedRadio != holder.radioView && holder.radioView.isChecked()) {

					selectedRadio = holder.radioView;
				}
			}
		}

		@Override
		public int getItemCount() {

			// Zero rows until initViews loads the names, or when mode matched none of 0 to 3.
			return optionNames == null ? 0 : optionNames.length;
		}
	};

	private boolean isOptionSelected(int position) {

		return (selectedMask & optionBit(position)) > 0;
	}
	
	// Option 1 maps to bit 0, option 2 to bit 1, and so on.
	private int optionBit(int position) {
		
		// Example: position 3 gives 1 << 2, which is 4.
		return 1 << (position - 1);
	}
	
	private boolean hasMultiSelect() {
		
		// Only mode 3 is single-select; every other mode uses switches and a bit mask.
		return (mode != 3);
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();

		// Each time the view is destroyed, selectedMask is saved under the key for the mode; any
		// other mode saves nothing.
		switch (mode) {

			case 0: {

				Prefs.putInt("region_all", selectedMask);
				break;
			}
			case 1: {

				Prefs.putInt("state", selectedMask);
				break;
			}
			case 2: {

				Prefs.putInt("categories", selectedMask);
				break;
			}
			case 3: {

				Prefs.putInt("count", selectedMask);
				break;
			}
		}
	}
}
