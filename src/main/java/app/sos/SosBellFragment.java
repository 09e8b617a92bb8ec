/*
 * Rings a looping bell sound at full media volume as soon as the page is created, and lets a tap
 * on the bell image pause or resume it. The ringing flag starts true to match the startBell call
 * in onCreate, and each tap flips it while swapping the image and both texts. One MediaPlayer is
 * created lazily, reused across pauses and released in onDestroy.
 */
package app.sos;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;

public class SosBellFragment extends BaseFragment {
    ImageView bellImage;
    TextView stateText;
    TextView tipsText;
    private MediaPlayer player;
    private boolean ringing = true;

    private final OnClickListener toggleClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The branch follows the state before the tap: a ringing bell is paused, a paused one
            // restarts.
            if (ringing) {
                bellImage.setImageResource(R.drawable.img001002);
                stateText.setText(R.string.sos_stopping);
                tipsText.setText(R.string.sos_tips_on);
                ringing = !ringing;
                pauseBell();

            } else {
                bellImage.setImageResource(R.drawable.img001001);
                stateText.setText(R.string.sos_ringing);
                tipsText.setText(R.string.sos_tips_off);
                ringing = !ringing;
                startBell();
            }
        }
    };

    private void startBell() {
        try {
            // Created only once, so after a pause start() resumes the same player from where it
            // stopped.
            if (player == null) {
                player = MediaPlayer.create(getAppPage(), R.raw.bell);
            }

            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // The music stream is forced to its maximum on every start; flag 0 changes the volume
            // without showing any system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
            player.start();
            // Looping keeps the bell repeating until pauseBell is called.
            player.setLooping(true);

        } catch (IllegalArgumentException e) {
        } catch (IllegalStateException e) {
        }
    }

    private void pauseBell() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getAppPage().setTitle(R.string.sos_bell);
        startBell();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player != null) {
            // Releasing frees the player's native resources when the fragment goes away.
            player.release();
        }
    }

    @Override
    protected void initViews() {
        bellImage = (ImageView) findViewInRoot(R.id.btn_bell);
        stateText = (TextView) findViewInRoot(R.id.tv_state);
        tipsText = (TextView) findViewInRoot(R.id.tv_tips);
        bellImage.setOnClickListener(toggleClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sos_bell;
    }
}
