/*
 * Shows the traffic accident application options as a menu, with two icons, a screen title and
 * item titles built from a string array, and shifts each chosen item's position before the base
 * class dispatches it.
 */
package accident.apply;

import java.util.List;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

public class AccidentApplyMenuPage extends ItemListFragment
{
	@Override
	protected int[] getIconResIds()
	{
		return new int[] {R.drawable.ico106004, R.drawable.ico106005};
	}
	@Override
	protected String getTitleKey()
	{
		return "page_title";
	}
	@Override
	protected String getScreenTitle()
	{
		return getString(R.string.apply_traffic);
	}
	@Override
	protected List<DataMap2> loadItems()
	{
		String[] titles = getResources().getStringArray(R.array.apply_accident);
		return PageTitleMapper.buildPageTitles(titles);

	}
	@Override
	protected void dispatchSelection(DataMap2 item)
	{
		// Offsets positions by 20, so item 0 is sent as 20 and item 1 as 21.
		item.put("position", item.getInt("position") + 20);
		super.dispatchSelection(item);
	}
}
