package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library is not served by
 * the registry). A plain ImageView that shows its picture fitted to the view; a tap reaches the
 * click listener. Only what the app's Preview page uses is here.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
