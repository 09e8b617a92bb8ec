/*
 * Single-line text view that scrolls its text from right to left with a linear Scroller and starts
 * over when each pass ends. restartScroll places the start offset at minus the view width and
 * clears the scrollDone guard. startScrolling then works out the distance and duration and starts
 * the scroller, and computeScroll restarts it once the scroller reports it has finished. The view
 * stays invisible until the first scroll starts.
 */
package gov.alvavo.police.feature.sos;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {
    private Scroller scroller;
    private int rndDuration;
    /**
     * Starting x scroll position for the next pass. restartScroll sets it to minus the width, so
     * the text begins just past the right edge.
     */
    private int scrollOffset;
    /**
     * True means no pass is running. startScrolling starts only when this is true and then sets it
     * to false.
     */
    private boolean scrollDone;

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        this.rndDuration = 640;
        this.scrollOffset = 0;
        this.scrollDone = true;
        this.setSingleLine();
        this.setEllipsize(null);
        // Hidden until startScrolling makes it visible.
        this.setVisibility(INVISIBLE);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rndDuration = 640;
        this.scrollOffset = 0;
        this.scrollDone = true;
        this.setSingleLine();
        this.setEllipsize(null);
        this.setVisibility(INVISIBLE);
    }

    /**
     * Text pixel width plus view width. For example, text 500 px wide in a 300 px view gives 800.
     */
    private int getScrollingLength() {
        Paint paint = this.getPaint();
        Rect bounds = new Rect();
        String text = this.getText().toString();
        int length = text.length();
        paint.getTextBounds(text, 0, length, bounds);
        return bounds.width() + this.getWidth();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (this.scroller == null) {
            return;
        }

        // A finished scroller while a pass is marked as running means the pass has ended, so
        // another one starts, which makes the scroll loop.
        if (this.scroller.isFinished() && !this.scrollDone) {
            this.restartScroll();
        }

    }

    public int getRndDuration() {
        return this.rndDuration;
    }

    public void setRndDuration(int rndDuration) {
        this.rndDuration = rndDuration;
    }

    public void startScrolling() {
        if (!this.scrollDone) {
            return;
        }

        this.setHorizontallyScrolling(true);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.scroller = new Scroller(this.getContext(), linearInterpolator);
        this.setScroller(this.scroller);
        int scrollingLen = this.getScrollingLength();
        // With the offset at minus the width, the distance equals the text width plus the view
        // width. For the 500 and 300 example: 800 - (300 - 300) = 800 px.
        int distance = scrollingLen - (this.getWidth() + this.scrollOffset);
        // Scrolls at a fixed 0.64 px per ms, so 800 px takes 1250 ms.
        Double durationValue = distance / 0.64;
        int duration = durationValue.intValue();
        StringBuilder lengthLog = new StringBuilder();
        lengthLog.append("scrollingLen = ");
        lengthLog.append(scrollingLen);
        StringBuilder distanceLog = new StringBuilder();
        distanceLog.append("distance = ");
        distanceLog.append(distance);
        StringBuilder durationLog = new StringBuilder();
        durationLog.append("duration = ");
        durationLog.append(duration);
        this.setVisibility(VISIBLE);
        this.scroller.startScroll(this.scrollOffset, 0, distance, 0, duration);
        this.invalidate();
        this.scrollDone = false;
    }

    public void restartScroll() {
        this.scrollOffset = this.getWidth() * -1;
        this.scrollDone = true;
        this.startScrolling();
    }
}
