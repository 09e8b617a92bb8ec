/*
 * Hosts the refuge screen: creating its fragment sets the refuge title and supplies
 * RefugeHomePage. Row selections on this screen are ignored.
 */
package gov.alvavo.police.feature.office;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.map.RefugeHomePage;
import app.api.model.DataMap2;

import gov.alvavo.police.feature.shared.SharedPage;

public class RefugePage extends SharedPage
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		enableLayoutListener();
		super.onCreate(savedInstanceState);
	}
	
	@Override
    protected Fragment createFragment()
    {
		setTitle(R.string.refuge);
		return new RefugeHomePage();
    }

	@Override
	public void onRowSelected(DataMap2 dataMap)
	{
	}
	
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    
}
