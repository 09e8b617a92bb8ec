/*
 * Single-line text view that scrolls its text like a marquee with a linear Scroller. It stays
 * invisible until startScrolling. The first pass starts with the text at the left edge. Each pass
 * ends when the text has just left through the left edge, at scrollX equal to the text's pixel
 * width. computeScroll then calls restartScroll, which starts the next pass one view width to the
 * right, so the text enters again from the right.
 */
package gov.alvavo.police.component;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {
    /**
     * Milliseconds for a full pass across view width plus text width. Shorter passes get a
     * proportional share, so the speed stays fixed.
     */
    private int rndDuration = 1000 * 10;
    private int scrollOffset = 0;
    private Scroller scroller;
    private boolean idle = true;

    public ScrollTextView(Context ctx, AttributeSet attr) {
        this(ctx, attr, android.R.attr.textViewStyle);
        this.setSingleLine();
        this.setEllipsize(null);
        this.setVisibility(View.INVISIBLE);
    }

    private int measureTextWidth() {
        Paint mPaint = this.getPaint();
        Rect mRect = new Rect();
        String mText = this.getText().toString();
        mPaint.getTextBounds(mText, 0, mText.length(), mRect);
        // Adds the view width so the total covers the text plus the blank run before it enters
        // from the right.
        int textWidth = mRect.width() + this.getWidth();
        return textWidth;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (this.scroller == null) return;

        // computeScroll runs on each redraw, so the restart happens on the first frame after a
        // started scroll ends.
        if (scroller.isFinished() && !idle) {
            this.restartScroll();
        }
    }

    public int getRndDuration() {
        return rndDuration;
    }

    public void setRndDuration(int duration) {
        this.rndDuration = duration;
    }

    public void startScrolling() {
        if (!idle) return;

        this.setHorizontallyScrolling(true);
        scroller = new Scroller(this.getContext(), new LinearInterpolator());
        this.setScroller(scroller);
        int textWidth = measureTextWidth();
        // For example, with view 300 and text 600: the first pass has dx 600 and takes
        // 10000*600/900, about 6666 ms; a restarted pass from offset -300 has dx 900 and takes
        // 10000 ms.
        int dx = textWidth - (this.getWidth() + scrollOffset);
        int duration = new Double(rndDuration * dx * 1.0 / textWidth).intValue();
        this.setVisibility(View.VISIBLE);
        scroller.startScroll(scrollOffset, 0, dx, 0, duration);
        this.invalidate();
        idle = false;
    }

    public void restartScroll() {
        // A negative scroll puts the text one view width to the right, just out of sight. idle is
        // reset because startScrolling returns early otherwise.
        this.scrollOffset = -1 * this.getWidth();
        idle = true;
        this.startScrolling();
    }

    public ScrollTextView(Context ctx, AttributeSet attr, int defStyleAttr) {
        super(ctx, attr, defStyleAttr);
        this.setSingleLine();
        this.setEllipsize(null);
        this.setVisibility(View.INVISIBLE);
    }
}
