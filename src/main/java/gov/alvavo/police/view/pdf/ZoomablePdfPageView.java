package gov.alvavo.police.view.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * One rendered PDF page: the bitmap drawn at the view's width, inverted in night mode, with pinch
 * zoom (1x to 3x), drag while zoomed and double tap to zoom in or back out.
 */
public class ZoomablePdfPageView extends View {

    private static final float MAX_SCALE = 3f;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    private boolean nightMode;
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    public ZoomablePdfPageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event lets the double tap arrive; the list still intercepts a
                // drag at 1x.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) {
                    return false;
                }
                offsetX -= dx;
                offsetY -= dy;
                clampOffsets();
                invalidate();
                return true;
            }
        });
    }

    public void setNightMode(boolean enabled) {
        nightMode = enabled;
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

    public boolean isNightMode() {
        return nightMode;
    }

    /**
     * Shows a new page bitmap at 1x. With recycleOld the bitmap shown before is recycled.
     */
    public void setBitmap(Bitmap newBitmap, boolean recycleOld) {
        Bitmap old = bitmap;
        bitmap = newBitmap;
        scale = 1f;
        offsetX = 0f;
        offsetY = 0f;
        if (recycleOld && old != null && old != newBitmap && !old.isRecycled()) {
            old.recycle();
        }
        requestLayout();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getScale() {
        return scale;
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        // Keeps the point under the focus where it is while the scale changes.
        offsetX = focusX - (focusX - offsetX) * newScale / scale;
        offsetY = focusY - (focusY - offsetY) * newScale / scale;
        scale = newScale;
        clampOffsets();
        invalidate();
    }

    private void clampOffsets() {
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        offsetX = Math.min(0f, Math.max(minX, offsetX));
        offsetY = Math.min(0f, Math.max(minY, offsetY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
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
        float fit = getWidth() / (float) bitmap.getWidth();
        matrix.reset();
        matrix.postScale(fit * scale, fit * scale);
        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (scale > 1f) {
            // While zoomed the page keeps the drag instead of the list scrolling.
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
            return true;
        }
        return handled || super.onTouchEvent(event);
    }
}
