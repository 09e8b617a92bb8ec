package app.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.api.util.Prefs;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppSettings;
import gov.alvavo.police.component.BaseFragment;

/**
 * The switches of one reminder category picked in RemindSettingPage. Each switch is one bit of
 * the category's int setting, the first switch bit 0: all reminders (setting_remind: on, sound,
 * vibration), news (news, events), guide videos (security, traffic), legal queries (traffic,
 * police) and bulletins (system bulletins). RemindSettingPage reads the same settings back.
 */
public class ClassificationFragment extends BaseFragment {

    /** Setting names of classifications 1 to 5, in the order of R.array.setting_remind. */
    private static final String[] SETTINGS = {"setting_remind", "news", "guide_video", "legal_query", "setting_bulletin"};

    private static final int[][] TITLES = {
            {R.string.remind_master, R.string.remind_sound, R.string.remind_visbra},
            {R.string.remind_news, R.string.remind_event},
            {R.string.remind_guide_security, R.string.remind_guide_traffic},
            {R.string.remind_legal_traffic, R.string.remind_legal_police},
            {R.string.remind_sys}};

    private static final int[][] TIPS = {
            {R.string.remind_master_tip, R.string.remind_sound_tip, R.string.remind_visbra_tip},
            {R.string.remind_news_tip, R.string.remind_event_tip},
            {R.string.remind_guide_security_tip, R.string.remind_guide_traffic_tip},
            {R.string.remind_legal_traffic_tip, R.string.remind_legal_police_tip},
            {R.string.remind_sys_tip}};

    private static final int[] BLOCKS = {R.id.view_block_1st, R.id.view_block_2nd, R.id.view_block_3rd};
    private static final int[] BLOCK_TITLES = {R.id.txt_block_1st_title, R.id.txt_block_2nd_title, R.id.txt_block_3rd_title};
    private static final int[] BLOCK_TIPS = {R.id.txt_block_1st_tip, R.id.txt_block_2nd_tip, R.id.txt_block_3rd_tip};
    private static final int[] SWITCHES = {R.id.sw_master, R.id.sw_sound, R.id.sw_vibrate};

    private String title;
    /** 1 to 5, the row of RemindSettingPage. */
    private int classification;

    public static ClassificationFragment newInstance(String title, int classification) {
        ClassificationFragment fragment = new ClassificationFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("classification", classification);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_classification;
    }

    @Override
    protected void initViews() {
        title = getArguments().getString("title");
        classification = getArguments().getInt("classification");
        ((TextView) findViewInRoot(R.id.tv_title)).setText(title);
        final int index = classification - 1;
        final String setting = SETTINGS[index];
        // Only the bits of this category's switches are kept when a switch changes.
        final int mask = (1 << TITLES[index].length) - 1;
        int value = AppSettings.getIntSetting(setting);

        for (int i = 0; i < BLOCKS.length; i++) {
            if (i >= TITLES[index].length) {
                findViewInRoot(BLOCKS[i]).setVisibility(View.GONE);
                continue;
            }
            final int bit = 1 << i;
            ((TextView) findViewInRoot(BLOCK_TITLES[i])).setText(TITLES[index][i]);
            ((TextView) findViewInRoot(BLOCK_TIPS[i])).setText(TIPS[index][i]);
            CompoundButton switchView = (CompoundButton) findViewInRoot(SWITCHES[i]);
            switchView.setChecked((value & bit) != 0);
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int current = AppSettings.getIntSetting(setting) & mask;
                    Prefs.putInt(setting, isChecked ? current | bit : current & ~bit);
                }
            });
        }
    }
}

