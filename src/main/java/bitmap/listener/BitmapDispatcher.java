/*
 * Passes each bitmap straight to the callback's onBitmapLoaded; the image source argument is not
 * used.
 */
package bitmap.listener;

import android.graphics.Bitmap;

import app.stream.ImageSource;
import loading.LoadCallback;

/**
 * 分發圖片類別
 */
public final class BitmapDispatcher implements BitmapListener {
	
	
    @Override
    public void dispatch(Bitmap bitmap, LoadCallback loadCallback, ImageSource url) {
    	
        loadCallback.onBitmapLoaded(bitmap);
    }
}
