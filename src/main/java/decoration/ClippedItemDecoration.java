package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import offsets.OffsetHelper;
import app.stickyheader.VisibleRangeProvider;

/**
 * Draws one child at the given bounds, clipping it to the parent's padded area only when the
 * layout manager's M() check returns true.
 */
public class ClippedItemDecoration {

  private final OffsetHelper offsetHelper;

  private final VisibleRangeProvider directionHelper;

  /**
   * One Rect is reused by every draw call; its contents are valid only between computeOffsets and
   * the clipRect call that reads them.
   */
  private final Rect clipBounds = new Rect();

  /**
   * Same as {@link #ClippedItemDecoration(VisibleRangeProvider, OffsetHelper)} with default
   * {@link OffsetHelper}.
   *
   * @param directionHelper The {@link VisibleRangeProvider} to be used
   */
  public ClippedItemDecoration(VisibleRangeProvider directionHelper) {
    this(directionHelper, new OffsetHelper());
  }

  /**
   * Creates a new decoration object.
   *
   * @param directionHelper The {@link VisibleRangeProvider} to be used
   * @param offsetHelper    The {@link OffsetHelper} to be used
   */
  private ClippedItemDecoration(VisibleRangeProvider directionHelper, OffsetHelper offsetHelper) {
    this.directionHelper = directionHelper;
    this.offsetHelper = offsetHelper;
  }

  /**
   * fillOffsets must run before set. The right or bottom offset it leaves in clipBounds is read as
   * a set() argument before set overwrites the rect. Example: a width of 1080 with 16 padding on
   * each side and a right offset of 8 gives a right edge of 1080 - 16 - 8 = 1056.
   */
  private void computeOffsets(Rect clipBounds, RecyclerView parent,
                              View item) {
    offsetHelper.fillOffsets(clipBounds, item);

    // Clip to the padded area, leaving out the item's right offset when vertical, else its bottom offset
    if (directionHelper.getOrientation(parent) == RecyclerView.VERTICAL) {
      clipBounds.set(parent.getPaddingLeft(), parent.getPaddingTop(),
          parent.getWidth() - parent.getPaddingRight() - clipBounds.right,
          parent.getHeight() - parent.getPaddingBottom());
    } else {
      clipBounds.set(parent.getPaddingLeft(), parent.getPaddingTop(),
          parent.getWidth() - parent.getPaddingRight(),
          parent.getHeight() - parent.getPaddingBottom() - clipBounds.bottom);
    }
  }

  public void draw(RecyclerView parent, Canvas canvas, View child,
                   Rect boundsRect) {

    // The clip and the translate both sit between save and restore, so neither carries into later
    // drawing on this canvas.
    canvas.save();
    if (parent.getLayoutManager().M()) {
      computeOffsets(clipBounds, parent, child);
      canvas.clipRect(clipBounds);
    }

    // Translating after clipping keeps the clip rectangle in parent coordinates.
    canvas.translate(boundsRect.left, boundsRect.top);
    child.draw(canvas);
    canvas.restore();
  }

}
