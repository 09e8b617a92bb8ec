/*
 * Picks a preview size for a fixed viewfinder by delegating to a replaceable SizeStrategy, which
 * is crop-to-fill by default, and asks the same strategy for the drawing rectangle.
 */
package app.preview;

import android.graphics.Rect;

import java.util.List;

import app.camera.Size2;

public class PreviewSizeSelector {
    private Size2 viewfinder;
    private int orientation;
    private boolean locked = false;

    private SizeStrategy strategy = new CropToFillStrategy();

    public PreviewSizeSelector(int orientation, Size2 viewfinder) {
        this.orientation = orientation;
        this.viewfinder = viewfinder;
    }

    public Size2 selectPreviewSize(List<Size2> previewSizes, boolean flipped) {
        Size2 viewfinderSize = resolveViewfinder(flipped);
        // selectBest sorts the caller's list in place. With a null viewfinder it returns the
        // list's first entry unsorted.
        return this.strategy.selectBest(previewSizes, viewfinderSize);
    }

    public Size2 resolveViewfinder(boolean flipped) {
        if (viewfinder == null) return null;
        return flipped ? viewfinder.rotate() : viewfinder;   // 若 flipped，則交換 width & height
    }

    public int getOrientation() {
        return orientation;
    }


    /**
     * Uses the stored viewfinder without the flip applied, whichever orientation was used for the
     * selection.
     */
    public Rect computeRect(Size2 previewSize) {
        return  this.strategy.computeRect(previewSize, viewfinder);
    }

    public void setStrategy(SizeStrategy strategy) {
        this.strategy = strategy;
    }

}
