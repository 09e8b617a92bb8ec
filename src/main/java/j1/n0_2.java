package j1;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

/** Stands for androidx.compose.ui.graphics.AndroidImageBitmap_androidKt (R8-minified name); holds only the called member. */
public final class n0_2 {
    private n0_2() {
    }

    /** AndroidImageBitmap_androidKt.asImageBitmap(bitmap) */
    public static ImageBitmap c(Bitmap bitmap) {
        return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
    }
}
