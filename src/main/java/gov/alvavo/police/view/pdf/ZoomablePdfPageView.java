/*
 * Draws one page bitmap at the view's width: setBitmap swaps it and requests layout and redraw,
 * onMeasure derives the height from its proportions, and onDraw scales it by the same ratio with a
 * reused Matrix and the paint whose filter setNightMode sets.
 */
package gov.alvavo.police.view.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

/**
 * One rendered PDF page: the bitmap drawn at the view's width, inverted in night mode.
 */
public class ZoomablePdfPageView extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;

    public ZoomablePdfPageView(Context context) {
        super(context);
    }

    public void setNightMode(boolean enabled) {
        // Each colour channel becomes 255 minus itself: white 255 turns to 0, black 0 to 255.
        if (enabled) {
            // Inverts red, green and blue and keeps alpha.
            paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0})));
        } else {
            paint.setColorFilter(null);
        }
        invalidate();
    }

    /**
     * Shows a new page bitmap. With recycleOld the bitmap shown before is recycled.
     */
    public void setBitmap(Bitmap newBitmap, boolean recycleOld) {
        Bitmap old = bitmap;
        bitmap = newBitmap;
        // Skipped for the same object or one already recycled; callers must not draw the old
        // bitmap after this.
        if (recycleOld && old != null && old != newBitmap && !old.isRecycled()) {
            old.recycle();
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: width 1080 and a 600×800 bitmap give height round(1080 × 800 / 600) = 1440.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A zero bitmap width would divide by zero; an exact height from the parent wins over the
        // proportions.
        if (bitmap == null || bitmap.getWidth() == 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Keeps the page's proportions at the given width.
        setMeasuredDimension(width, Math.round(width * bitmap.getHeight() / (float) bitmap.getWidth()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0) {
            return;
        }
        // With the example above, fit is 1080 / 600 = 1.8.
        float fit = getWidth() / (float) bitmap.getWidth();
        matrix.reset();
        matrix.postScale(fit, fit);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
