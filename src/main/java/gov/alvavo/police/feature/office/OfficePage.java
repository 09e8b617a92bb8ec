/*
 * Hosts the office list screen and routes its row selections to map screens. The list fragment
 * reports a row position, and that position picks which of five map fragments to show and which
 * analytics event to log. Items selected later inside those maps open either a crime map or a
 * place map over the current screen.
 */
package gov.alvavo.police.feature.office;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.help2.OnItemSelectListener;
import app.map.CrimeMapFragment;
import app.map.CustomRouteHomeFragment;
import app.map.DangerPlaceFragment;
import app.map.OfficeHomeFragment;
import app.map.OfficeListPage;
import app.map.PlaceMapFragment;
import app.map.SafeRouteFragment2;
import app.map.WomenSafetyMapFragment;
import app.api.model.DataMap2;

import gov.alvavo.police.feature.shared.SharedPage;

public class OfficePage extends SharedPage implements OnItemSelectListener
{
	/**
	 * These are list row positions 0 to 4, and onRowSelected maps each one to its own fragment.
	 */
	final int firstPosition = 0;
	final int secondPosition = 1;
	final int thirdPosition = 2;
	final int fourthPosition = 3;
	final int fifthPosition = 4;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        enableLayoutListener();
        super.onCreate(savedInstanceState);
	}
	
	@Override
    public Fragment createFragment()
    {
		return new OfficeListPage();
    }
	
	/**
	 * A position outside 0 to 4 shows nothing and logs nothing. A non-null page_title still sets
	 * the title in that case. For example, position 2 logs L03 and shows WomenSafetyMapFragment,
	 * and position 1 logs L05.
	 */
	@Override
	public void onRowSelected(DataMap2 dataMap)
	{
		int position = dataMap.getInt("position");
	    if (position == firstPosition) {
		    getApp().trackEvent("L01");
		    showFragment(new OfficeHomeFragment());
	    }else if(position == secondPosition){
		    getApp().trackEvent("L05");
		    showFragment(new SafeRouteFragment2());
		}else if(position == thirdPosition){
		    getApp().trackEvent("L03");
		    showFragment(new WomenSafetyMapFragment());
		}else if(position == fourthPosition){
		    getApp().trackEvent("L04");
		    showFragment(new DangerPlaceFragment());
		}else if(position == fifthPosition){
			getApp().trackEvent("L06");
        	showFragment(new CustomRouteHomeFragment());
	    }
	    // The title is set after the fragment is shown, and only when one is supplied, so a
	    // missing page_title keeps the current title.
	    if(dataMap.getStringOrNull("page_title")!=null) {
			setTitle(dataMap.getStringOrNull("page_title"));
		}
	}
	
	@Override
	public void onItemSelected(DataMap2 params)
	{
		// Boolean.TRUE.equals treats a missing or null isNew as false, so those params go to the
		// place map.
		if (Boolean.TRUE.equals(params.getBoolean("isNew")))
		{
			openFragment(new CrimeMapFragment(params));
		}
		else
		{        
			// isRoute must hold a Boolean or null, because it is cast directly.
			openFragment(PlaceMapFragment.newInstance(params, (Boolean) params.get("isRoute")));
		}
	}
	
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

	/**
	 * Opens a map over the current list, on the back stack, so Back returns to the list as it was.
	 */
	private void openFragment(Fragment page)
	{
		replaceFragment(page);
	}

}
