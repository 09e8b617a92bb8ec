/*
 * Base for preview-size strategies: subclasses supply a score and a placement rectangle, and this
 * class orders candidates by descending score.
 */
package app.preview;

import android.graphics.Rect;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.camera.Size2;

public abstract class SizeStrategy {
    public List<Size2> sortBySuitability(List<Size2> previewSizes, final Size2 viewfinder) {
        if (viewfinder == null) return previewSizes;
        // Sorts the caller's list in place. Collections.sort is stable, so sizes with equal scores
        // keep their original order.
        Collections.sort(previewSizes, new Comparator<Size2>() {
            @Override
            public int compare(Size2 a, Size2 b) {
                float scoreA = score(a, viewfinder);
                return Float.compare(score(b, viewfinder), scoreA);  // 降冪 由高到低
            }
        });
        return previewSizes;
    }

    public Size2 selectBest(List<Size2> previewSizes, Size2 viewfinder) {
        List<Size2> sorted = sortBySuitability(previewSizes, viewfinder);
        new StringBuilder().append("Viewfinder size: ").append(viewfinder);
        new StringBuilder().append("Preview in order of preference: ").append(sorted);
        // The highest score comes first; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return sorted.get(0);
    }

    protected abstract float score(Size2 a, Size2 b);

    public abstract Rect computeRect(Size2 scaled, Size2 want);
}
