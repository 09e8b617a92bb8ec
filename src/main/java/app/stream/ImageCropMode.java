/*
 * Sorts an ImageView's scale type into two cases: the whole image is shown, or parts of it may be
 * cut off.
 */
package app.stream;

import android.widget.ImageView;

public enum ImageCropMode {
    FIT_INSIDE,  // 圖像完整顯示於容器內
    CROP;  // 圖像超出容器的部分被裁切

    /**
     * Only the listed fit types and CENTER_INSIDE count as FIT_INSIDE. CENTER, CENTER_CROP and
     * MATRIX fall through to CROP.
     */
    public static ImageCropMode fromImageView(ImageView view) {
        switch (view.getScaleType()) {
            case CENTER_INSIDE:
            case FIT_CENTER:
            case FIT_END:
            case FIT_START:
            case FIT_XY:
                return ImageCropMode.FIT_INSIDE;
            default:
                return ImageCropMode.CROP;
        }
    }

}
