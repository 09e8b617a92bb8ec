/*
 * Hosts a translucent surface drawn above its window and keeps the screen on while it is shown.
 * Surface callbacks drive its state: a size change records a rectangle covering the whole surface.
 * Destruction clears that rectangle, then stops and releases whatever camera is held in the static
 * activeCamera field.
 */
package com.brarimex.leo.leo_library.Sensor;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import app.log2.DebugLog;

public class SensorCamera extends SurfaceView implements SurfaceHolder.Callback
{
	private String logTag = getClass().getSimpleName();
    // Surface and hardware camera resources.
    private WindowManager windowManager;
    private SurfaceHolder holder;
    private Rect previewRect;
    /**
     * Static, so every instance shares one camera; the first surface destroyed while it is set
     * releases it for all of them.
     */
    public static Camera activeCamera;
    
    public SensorCamera(Context context, AttributeSet attrs)
    {
    	super(context, attrs);
    	init(context, attrs, 0, 0);
    }
    
    public SensorCamera(Context context, AttributeSet attrs, int defaultStyle)
    {
    	super(context, attrs, defaultStyle);  
    	init(context, attrs, defaultStyle, 0);
    }
    
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
		this.holder = getHolder();
		this.holder.addCallback(this);
		setZOrderOnTop(true);
		this.holder.setFormat(PixelFormat.TRANSLUCENT);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setKeepScreenOn(true);

		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
	
    @Override
	public void surfaceCreated(SurfaceHolder holder)
	{
	}

    @Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		if (holder == null)
		{
			DebugLog.logInfo(logTag, "*** WARNING *** surfaceChanged() gave us a null surface!");
			return;
		}
		// Covers the whole surface; for example, a 1080x720 change gives Rect(0, 0, 1080, 720).
		previewRect = new Rect(0, 0, width, height);
	}

    @Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		try
		{
			previewRect = null;
			if(activeCamera != null)
			{
				// The preview is stopped and the callback cleared before release. Setting the
				// field to null afterwards makes a later surfaceDestroyed skip this block instead
				// of touching a released camera.
				activeCamera.stopPreview();
				activeCamera.setPreviewCallback(null);
				activeCamera.release();
				activeCamera = null;
			}
		}catch (Exception ex)
		{
			DebugLog.logExceptionFrom(logTag, ex);
		}
	}
}
