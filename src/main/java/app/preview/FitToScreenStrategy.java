/*
 * Scores preview sizes for a preview stretched to exactly the viewfinder, so computeRect returns
 * the viewfinder's own bounds.
 */
package app.preview;

import android.graphics.Rect;

import app.camera.Size2;

public class FitToScreenStrategy extends SizeStrategy {
    private static float invertIfBelowOne(float x) {
        if (x < 1) return 1f / x;
        return x;
    }

    @Override
    protected float score(Size2 size, Size2 want) {
        if (size.width <= 0 || size.height <= 0) return 0;
        // invertIfBelowOne turns each ratio into a value of at least 1, so the score is 1 only for
        // an exact match. A half-width size counts as a factor of 2 and gives 0.5.
        float distortion = 1f / invertIfBelowOne(1f * size.width / want.width) / invertIfBelowOne(1f * size.height / want.height);
        // skew is the aspect-ratio mismatch as a value of at least 1, and its cube divides the
        // score.
        float skew = invertIfBelowOne(1f * size.width / size.height / (1f * want.width / want.height));
        return distortion * (1f / skew / skew / skew);
    }

    @Override
    public Rect computeRect(Size2 scaled, Size2 want) {
        return new Rect(0, 0, want.width, want.height);
    }
}
