/*
 * Feeds a list view with checkable rows, pairing each label with the Boolean at the same position
 * in checkedStates, so checkedStates needs at least as many elements as labels.
 */
package app.checklist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.PoliceAPP.R;

import java.util.List;

public class CheckListAdapter extends BaseAdapter {

  /**
   * Static and reassigned by every constructor, so all instances use the inflater from the most
   * recently given activity.
   */
  private static LayoutInflater inflater = null;
  private Activity activity;
  private List<String> labels;
  private List checkedStates;

  public CheckListAdapter(Activity ctx, List<String> labels, List checkedStates) {

    this.activity = ctx;
    this.labels = labels;
    this.checkedStates = checkedStates;
    inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
  }

  @Override public int getCount() {

    return labels.size();
  }

  @Override public Object getItem(int position) {

    // Returns the position itself, not the label.
    return position;
  }

  @Override public long getItemId(int position) {

    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    View view = convertView;
    // A recycled row is reused as-is and only has its text and check state reset below.
    if (convertView == null) view = inflater.inflate(R.layout.check_item, null);

    CheckedTextView ctv = (CheckedTextView) view.findViewById(R.id.check1);

    ctv.setText(labels.get(position));
    // Each element must be a non-null Boolean, or the cast or unboxing fails.
    ctv.setChecked((Boolean) checkedStates.get(position));

    return view;
  }
}
