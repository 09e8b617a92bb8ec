/*
 * Scores camera preview sizes for a viewfinder that the scaled preview covers completely, with the
 * overflow cropped. It also returns the rectangle that centres the scaled preview on the
 * viewfinder.
 */
package app.preview;

import android.graphics.Rect;

import app.camera.Size2;

public class CropToFillStrategy extends SizeStrategy {
    @Override
    protected float score(Size2 size, Size2 want) {
        if (size.width <= 0 || size.height <= 0) return 0;
        // distortion is the scale factor applied to the width. A factor up to 1 is kept as is;
        // above 1 it is penalised, so a factor of 2 becomes 0.5 to the power 1.1, about 0.466.
        Size2 scaled = size.scaleToFill(want);
        float distortion = 1f * scaled.width / size.width;
        if (distortion > 1) {
            distortion = (float) Math.pow(1f/distortion, 1.1);
        }
        // rounding is the viewfinder area over the scaled area; the score is multiplied by its cube.
        float rounding = 1f * want.width / scaled.width * (1f * want.height / scaled.height);
        return distortion * (rounding * rounding * rounding);
    }

    @Override
    public Rect computeRect(Size2 scaled, Size2 want) {
        Size2 actual = scaled.scaleToFill(want);
        new StringBuilder().append("Preview: ").append(scaled).append("; Scaled: ").append(actual).append("; Want: ").append(want);
        // Integer halves of the overflow centre the preview. For actual 1080x2160 and want
        // 1080x1920, dy is 120, giving Rect(0, -120, 1080, 2040).
        int dx = (actual.width - want.width) / 2;
        int dy = (actual.height - want.height) / 2;
        return new Rect(-dx, -dy, actual.width - dx, actual.height - dy);
    }
}
