package app.wheel;

import kankan.wheel.widget.WheelView;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose scrolling was started
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose scrolling was ended
     */
    void onScrollingFinished(WheelView wheel);
}
