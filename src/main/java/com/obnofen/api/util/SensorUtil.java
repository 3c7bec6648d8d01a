/*
 * Reads the pressure, rotation-vector and accelerometer sensors and keeps the latest derived
 * values in fields that the getters return: altitude from pressure, a whole-degree bearing from
 * the rotation vector, and an averaged linear-acceleration magnitude as speed. The constructor
 * looks up the sensors. initListener registers this object for each sensor that was found,
 * removeListener unregisters it, and clear also drops the manager and sensor references. The
 * listening flag stops a second registration or unregistration. Nearly every step catches and
 * ignores Throwable, so a sensor that is absent or fails simply leaves its derived values at their
 * initial zero.
 */
package com.obnofen.api.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public class SensorUtil implements SensorEventListener {

	private Context context = null;
	SensorManager manager = null;
	/**
	 * Holds the sensor looked up as TYPE_PRESSURE; its raw first value is what onSensorChanged
	 * stores in proximity and turns into altitude.
	 */
	Sensor proxiSensor = null;
	Sensor vectorSensor = null;
	Sensor acceleSensor = null;
	
	public SensorUtil(Context ctx){
		try
		{
			this.context = ctx;
			
			if(manager == null){
				manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			}
			try{
				proxiSensor = manager.getDefaultSensor(Sensor.TYPE_PRESSURE);
			}catch(Throwable e){}
			try{
				vectorSensor = manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
			}catch(Throwable e){}
			// This lookup has no try of its own, so a failure here is caught by the outer catch
			// and leaves acceleSensor null.
			acceleSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			
		}catch(Throwable e){}
	}
	
	public final void initListener(){
		// The flag is set before registering, so repeated calls register each sensor once, even if
		// one registration throws.
		if(manager != null && !listening){
			listening = true;
			
			try{
				// Events are delivered through callbackHandler, which the field initializer binds
				// to the Looper of the thread that constructed this object.
				if(proxiSensor != null)
					manager.registerListener(this, proxiSensor, SensorManager.SENSOR_DELAY_NORMAL,callbackHandler);
			}catch(Throwable e){}
			
			try{
				if(vectorSensor != null)
					manager.registerListener(this, vectorSensor, SensorManager.SENSOR_DELAY_NORMAL,callbackHandler);
			}catch(Throwable e){}
			
			try{
				if(acceleSensor != null)
					manager.registerListener(this, acceleSensor, SensorManager.SENSOR_DELAY_NORMAL,callbackHandler);
			}catch(Throwable e){}
		}
	}
	
	public final void removeListener(){
		if(manager != null && listening){
			listening = false;
			
			try{
				if(proxiSensor != null)
					manager.unregisterListener(this, proxiSensor);
			}catch(Throwable e){}
			
			try{
				if(vectorSensor != null)
					manager.unregisterListener(this, vectorSensor);
			}catch(Throwable e){}
			
			try{
				if(acceleSensor != null)
					manager.unregisterListener(this, acceleSensor);
			}catch(Throwable e){}
		}
	}
	
	public final double getAltitude(){
		return altitude;
	}
	
	public final float getBearing(){
		return vectorAngle;
	}
	
	public final double getSpeed(){
		return speed;
	}
	
	/**
	 * After clear, manager is null, so initListener and removeListener do nothing; a new instance
	 * is needed to read sensors again.
	 */
	public final void clear(){
		try
		{
			removeListener();
			proxiSensor = null;
			vectorSensor = null;
			manager = null;
			acceleSensor = null;
			
			listening = false;
		}catch (Throwable e) {
		}
	}
	
	public boolean listening = false;
	public double altitude = 0;
	public float proximity = 0;
	/**
	 * Altitude is measured against this fixed standard-atmosphere value in hPa and not against
	 * local sea-level pressure.
	 */
	private float seaLevelPressure = 1013.25f;
	private float vectorAngle = 0;
	
	
	double spare = 0;
	Handler callbackHandler = new Handler(){};
	@Override
	public final void onSensorChanged(SensorEvent event) {
		if(event != null){
			try{
				switch(event.sensor.getType()){
				case Sensor.TYPE_PRESSURE:
					try{
						if(proxiSensor != null){
							float[] values = event.values.clone();
							
							if(values != null)
								proximity = values[0];
							
							// For example, a reading of 1013.25 hPa equals seaLevelPressure and
							// gives an altitude of 0 m; lower pressures give positive heights.
							if(values != null)
								altitude = SensorManager.getAltitude(seaLevelPressure, values[0]);
						}
					}catch(Throwable e){}
					break;
				case Sensor.TYPE_ROTATION_VECTOR:
					try{
						if(vectorSensor != null){
							float[] values = event.values.clone();
							
							if(values != null){
								float[] R = new float[9];
								SensorManager.getRotationMatrixFromVector(R, values);
								float[] tmp = new float[3];
								SensorManager.getOrientation(R, tmp);
								float az;
								az = (float)Math.toDegrees(tmp[0]);
								// getOrientation gives azimuth in radians, here -180 to 180
								// degrees; negatives are shifted up, so -30 becomes 330, and
								// exactly 0 also takes the else branch and becomes 360.
								vectorAngle = az > 0 ? az : 360.0f + az;
								// Drops the fraction, so 330.7 is reported as 330.
								vectorAngle = (float)Math.floor(vectorAngle);
							}
						}
					}catch(Throwable e){}
					break;
				case Sensor.TYPE_ACCELEROMETER:
					try {
						if (acceleSensor != null) {
							float[] values = event.values.clone();
							// low-pass filter keeps gravity; the remainder is linear acceleration
							float alpha = 0.8f;
							// With alpha 0.8, each update keeps 80% of the previous gravity
							// estimate and takes 20% from the new reading.
							acceleValue[0] = alpha * acceleValue[0] + (1 - alpha) * values[0];
							acceleValue[1] = alpha * acceleValue[1] + (1 - alpha) * values[1];
							acceleValue[2] = alpha * acceleValue[2] + (1 - alpha) * values[2];
							
							deltaX = values[0] - acceleValue[0];
							deltaY = values[1] - acceleValue[1];
							deltaZ = values[2] - acceleValue[2];
							long time = System.currentTimeMillis();
							int timeout = 100;
							// Magnitudes are sampled at most once per 100 ms, however fast events
							// arrive.
							if (time - lastSampleTime >= timeout) {
								double mag = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
								sampleCount++;
								lastSampleTime = time;
								magnitudeSum += mag;
								// 1000 / 100 * 3 = 30 samples, about three seconds; speed becomes
								// their mean magnitude, and the sum and count then restart.
								if (sampleCount >= 1000 / timeout * 3) {
									speed = magnitudeSum / (double)sampleCount;
									
									magnitudeSum = 0;
									sampleCount = 0;
								}
							}
						}
					} catch (Throwable e) {
					}
					break;
				}
			}catch (Throwable e) {
			}
		}
	}
	
	double deltaX = 0;
	double deltaY = 0;
	double deltaZ = 0;
	double speed = 0;
	/**
	 * The gravity estimate starts at zero, so the first update sets it to 0.2 of the reading and
	 * reports the other 0.8 as linear acceleration, which inflates the first averages.
	 */
	double[] acceleValue = new double[3];
	volatile double magnitudeSum = 0;
	/**
	 * Starting at 0 means the first accelerometer event always passes the 100 ms check.
	 */
	long lastSampleTime = 0;
	long sampleCount = 0;
	

	/**
	 * Accuracy changes are ignored.
	 */
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

}
