/*
 * Menu screen for a logged-in user, hosting MenuPage and enforcing a 30-minute inactivity logout.
 * onPause stamps "LogoutTime" and onResume compares that stamp with the current time. A stale
 * stamp clears "user_id" and closes the screen, while a fresh one is renewed. Menu rows are routed
 * first by page_title ("Logout", "Question") and then by position. Taps in NotificationFragment
 * come back through onNotificationClick and open a detail fragment.
 */
package gov.alvavo.police.feature.advance;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.advance.renletro.RenleTroPage;
import gov.alvavo.police.feature.advance.renletroSupervise.RenleTroSupervisePage;
import gov.alvavo.police.feature.shared.SharedPage;

import app.police.ContentDetailPage;
import app.police.MenuPage;
import app.police.TipPage;

import app.api.model.DataMap2;

import app.api.util.Prefs;

import app.debug.DebugLog;

import app.db.AppSettings;

public class AdvancePage
        extends SharedPage
        implements NotificationFragment.OnNotificationClickListener
{

    /**
     * 1800000 ms is 30 minutes. Example: a stamp 31 minutes old gives lastTime <= session -
     * 1800000, so the user is logged out, while a stamp 5 minutes old is replaced with the current
     * time. A stamp that fails to parse becomes 0, which always logs out. When the `!=` test is
     * false, lastTime stays equal to now and the stamp is renewed.
     */
    private void checkLogoutTimeout() {
        long session = System.currentTimeMillis();
        long lastTime = session;

        try {
            if (Prefs.get("LogoutTime") != "") {
                lastTime = Long.parseLong(Prefs.get("LogoutTime"));
            }

        } catch (Exception e) {
            DebugLog.logException(e);
            lastTime = 0;
        }

        if (lastTime <= (session - 1800000)) {
            Prefs.put("user_id", "");
            AdvancePage.this.finish();
        } else {
            Prefs.put("LogoutTime", "" + System.currentTimeMillis() );
        }
    }

    @Override public Fragment createFragment() {
        return new MenuPage();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        enableLayoutListener();
        super.onCreate(savedInstanceState);
    }

    //在onResume與onPause紀錄上次活動時間，當使用者30分鐘內無任何動作，則清除登入並關閉頁面
    @Override
    protected void onPause() {
        super.onPause();
        Prefs.put("LogoutTime", "" + System.currentTimeMillis() );
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLogoutTimeout();
    }

    @Override public void onNotificationClick(DataMap2 item) {
        showFragment(ContentDetailPage.newInstance(item));
    }

    /**
     * Title matches take priority over position. Positions other than 0, 1 and 2 do nothing.
     */
    @Override public void onRowSelected(DataMap2 menuObject) {

        String title = menuObject.getStringOrNull("page_title");

        if ("Logout".equals(title)) {
            Prefs.put("user_id", "");

            AdvancePage.this.finish();

        } else if ("Question".equals(title)) {
            DataMap2 data = DataMap2.create();
            data.put("content", getString(R.string.police_question));
            showFragment(TipPage.newInstance(data));
        } else {
            int position = menuObject.getInt("position");

            switch (position) {
                case 0:
                    // Resets the read state before the list opens. setMoreButton passes a null
                    // second argument, alongside the question icon.
                    AppSettings.getInstance(this).resetNotificationRead();
                    getApp().logUsage("K02");
                    showFragment(new NotificationFragment());
                    setMoreButton(R.drawable.btn_question, null);
                    setTitle(menuObject.getStringOrNull("page_title"));

                    break;
                case 1:
                    getApp().logUsage("K03");
                    startActivity(new Intent(getBaseContext(), RenleTroPage.class));
                    setTitle(menuObject.getStringOrNull("page_title"));

                    break;
                case 2:
                    startActivity(new Intent(getBaseContext(), RenleTroSupervisePage.class));
                    setTitle(menuObject.getStringOrNull("page_title"));

                    break;
            }
        }


    }
}
