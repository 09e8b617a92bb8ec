/*
 * Declares a service whose onBind always returns null, so clients cannot bind to it.
 */
package com.brarimex.leo.leo_library.Sensor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SensorGPSService extends Service
{
	@Override
	public IBinder onBind(Intent intent){
		return null;
	}
}
