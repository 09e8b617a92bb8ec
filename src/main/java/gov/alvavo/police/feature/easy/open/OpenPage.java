/*
 * Opens one of five external web pages picked by the tapped row's position, with EasyOpenPage as
 * the screen's content. Each URL comes from a string resource. The title changes only after the
 * browser launch succeeds.
 */
package gov.alvavo.police.feature.easy.open;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.dataopen.EasyOpenPage;

import gov.alvavo.police.feature.shared.SharedPage;

import app.api.model.DataMap2;

public class OpenPage extends SharedPage {
    @Override
    protected Fragment createFragment() {
        return new EasyOpenPage();
    }

    /**
     * 點擊列表項目：依 position 打開對應網頁。
     *
     * @param data  點選項資料 Map，需包含 "position" 與 "page_title"。
     */
    @Override
    public void onRowSelected(DataMap2 data) {
        int position = data.getInt("position");
        String url;

        switch (position) {
            case 0: url = getString(R.string.easy_woman_url); break;
            case 1: url = getString(R.string.easy_camera_url); break;
            case 2: url = getString(R.string.easy_theft_url); break;
            case 3: url = getString(R.string.easy_house_url); break;
            case 4: url = getString(R.string.easy_bike_url); break;
            default: return;
        }

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); // 開新網頁
        } catch (Exception e) {
            // When no activity can view the URL, startActivity throws and the method returns with
            // the title unchanged.
            return;
        }

        setTitle(data.getStringOrNull("page_title"));
    }
}
