/*
 * Full-screen activity that scrolls the "text" extra across a ScrollTextView and offers a back
 * control that can be shown or hidden. Tapping the content toggles between two states. Hiding
 * removes the action bar and back view, then enters immersive mode 300 ms later. Showing restores
 * the system bars and the back view. hideHandler orders these steps: each state cancels the
 * other's pending runnable, and scheduleAutoHide replaces any pending hide. onPostCreate schedules
 * a hide after 100 ms, so the screen goes immersive shortly after it opens.
 */
package gov.alvavo.police.feature.sos;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;

public class MarqueeView extends AppCompatActivity {
    private View contentView;
    /**
     * Tells toggleControls which branch to take. onCreate starts it as true, so the first tap
     * hides the controls.
     */
    private boolean controlsVisible;
    private final Handler hideHandler = new Handler();
    @SuppressLint({"InlinedApi"})
    private final Runnable hideSystemUiRunnable = new Runnable() {
        @Override
        public void run() {
            // Sticky immersive mode: hide status and navigation bars
            MarqueeView.this.contentView.setSystemUiVisibility(4871);
        }
    };
    private final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            MarqueeView.this.hideControls();
        }
    };
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch(event.getAction()) {
                case 0:
                    MarqueeView.this.scheduleAutoHide(3000);
                    break;
                case 1:
                    view.performClick();
            }

            return false;
        }
    };
    /**
     * Pops the fragment back stack and then finishes the activity.
     */
    public final AppPage.ClickHandler backClickListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            MarqueeView.this.getSupportFragmentManager().popBackStack();
            MarqueeView.this.finish();
        }
    };

    static View contentViewOf(MarqueeView view) {
        return view.contentView;
    }

    static void scheduleAutoHideFor(MarqueeView view, int delayMillis) {
        view.scheduleAutoHide(delayMillis);
    }

    static void hideControlsFor(MarqueeView view) {
        view.hideControls();
    }

    static void toggleControlsFor(MarqueeView view) {
        view.toggleControls();
    }

    /**
     * Removing the callback before posting keeps only one hide pending, so repeated calls push the
     * deadline back. For example, calls at 0 ms and 2000 ms with a 3000 ms delay hide at 5000 ms.
     */
    private void scheduleAutoHide(int delayMillis) {
        this.hideHandler.removeCallbacks(this.hideRunnable);
        this.hideHandler.postDelayed(this.hideRunnable, (long)delayMillis);
    }

    private void hideControls() {
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }

        this.findViewById(R.id.view_back).setVisibility(View.GONE);
        this.controlsVisible = false;
        this.hideHandler.removeCallbacks(this.showControlsRunnable);
        // The system bars are hidden 300 ms after the action bar and back view.
        this.hideHandler.postDelayed(this.hideSystemUiRunnable, 300L);
    }

    @SuppressLint({"InlinedApi"})
    private void showControls() {
        // Keep the layout laid out behind the system bars while showing them
        this.contentView.setSystemUiVisibility(1536);
        this.findViewById(R.id.view_back).setVisibility(View.VISIBLE);
        this.controlsVisible = true;
        // Cancels a pending immersive hide so that it cannot fire right after the controls are
        // shown.
        this.hideHandler.removeCallbacks(this.hideSystemUiRunnable);
        this.hideHandler.postDelayed(this.showControlsRunnable, 300L);
    }

    private void toggleControls() {
        if (this.controlsVisible) {
            this.hideControls();
        } else {
            this.showControls();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.marquee_view);
        this.controlsVisible = true;
        this.contentView = this.findViewById(R.id.content);
        this.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MarqueeView.this.toggleControls();
            }
        });
        ScrollTextView marquee = (ScrollTextView)this.findViewById(R.id.tv_marquee);
        String msg = this.getIntent().getStringExtra("text");
        // The message is doubled with five spaces in between, so the scrolled line holds two
        // copies.
        marquee.setText(msg + "     " + msg);
        marquee.setSelected(true);
        marquee.restartScroll();
        this.findViewById(R.id.view_back).setOnClickListener(this.backClickListener);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs hideControls 100 ms after creation.
        this.scheduleAutoHide(100);
    }
}
