/*
 * Hosts the news and guide screens, starting from NewsFragment. It also jumps straight to a list
 * when launched with a "flag" extra. Rows chosen on the home list go through onRowSelected, which
 * logs an optional usage code, swaps in the fragment for the row's action and then sets the title.
 * The listener callbacks open article, news-detail and video pages. A video opens as a separate
 * GuideVideoDetail activity that receives the video map and the title current at click time.
 */
package gov.alvavo.police.feature.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import article.ArticleFragment;

import com.PoliceAPP.R;

import app.data.VideoSortTable;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.feature.shared.SharedPage;
import gov.alvavo.police.feature.shared.SharedWeb;

import app.help2.SearchFragment;

import app.api.model.DataMap2;

import app.news.GuideFragment;
import app.news.NewsDetailFragment;
import app.news.NewsFragment;
import app.news.NewsListFragment;
import app.news.NewsType;
import app.news.OnItemActionListener;

import app.api.util.ErrorLogger;

public class GuidePage extends SharedPage implements OnItemActionListener, SearchFragment.OnQueryItemClickListener {
  @Override public Fragment createFragment () {
    return new NewsFragment ();
  }
  
  @Override public void onItemClick (DataMap2 item) {
    showFragment (ArticleFragment.newInstance (item, false));
  }

  @Override public void onNewsClick (DataMap2 item) {
    showFragment (NewsDetailFragment.newInstance (item));
  }

  /**
   * The "flag" extra picks an initial screen over the default fragment. 2 opens the news list and
   * 4 opens the guide list for the "id" category. Any other value, including the 0 that
   * Bundle.getInt returns when the key is absent, leaves the default fragment in place.
   */
  @Override protected void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    
    Bundle bl = getIntent ().getExtras ();
    VideoSortTable sortTable = new VideoSortTable ();
    
    if (bl != null) {
      try {
        int flag = bl.getInt ("flag");
        String type = bl.getString ("id");

        // 最新消息
        if (flag == 2) {
          showFragment (new NewsListFragment ());
          setTitle ("最新消息");
        }
        else if (flag == 4) {
          // The title comes from VideoSortTable by the same id the fragment receives, so the two
          // stay in step.
          String videoSortTitle = sortTable.getNameById (type);
          showFragment (GuideFragment.newInstance (type));
          setTitle (videoSortTitle);
        }
      }
      catch (Exception ex) {
        ErrorLogger.log (ex);
      }
    }
   }
  
  @Override public void onRowSelected (DataMap2 item) {
    AppPage.closeEdit (null);
    String code = item.getStringOrDefault ("usage_code");
    // The usage code is tracked only when the row carries a non-empty one.
    if (! code.isEmpty ()) getApp ().track (code);

    // Actions outside these three cases show no new fragment, but the title below is still
    // replaced.
    switch (NewsType.fromObject (item.get ("action"))) {
      case NEWS:
        showFragment (new NewsListFragment ());
        break;
      case VIDEO:
        showFragment (GuideFragment.newInstance (item.getStringOrNull ("id")));
        break;
      case FRAUD:
        showFragment (SharedWeb.newInstance (getString (R.string.guide_fraud_url)));
        break;
    }
    
    setTitle (item.getStringOrNull ("page_title"));
  }
  
  /**
   * GuideVideoDetail reads back exactly these two keys. It casts "video_data" to a HashMap of
   * strings, and "title" keeps the list's title on the detail page.
   */
  @Override public void onGuideClick (DataMap2 video) {
    Intent intent = new Intent (this, GuideVideoDetail.class);
    Bundle bundle = new Bundle ();
    
    bundle.putSerializable ("video_data", video);
    bundle.putString ("title", getTitle ().toString ());
    
    intent.putExtras (bundle);
    
    startActivity (intent);
  }
}
