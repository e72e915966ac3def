/*
 * Shows the default gyroscope as text and as a GyroVisualizer whose rotation is the angular rate
 * integrated over time. Each event adds rate times elapsed seconds to three angles held in fields.
 * It clamps x and y to ±0.5, damps z by 0.96 without clamping, and passes the result to the view
 * before rewriting the text line with the raw values. Registration follows the pause and resume
 * cycle with the shared Utils.SENSOR_DELAY.
 */
package com.evravan.sensorviewer;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GyroscopeActivity extends Activity implements SensorEventListener{
	private SensorManager sensorManager;
	Sensor gyroscopeSensor;
	
	private GyroVisualizer mGyroView;
	
	private float mRotationX;
	private float mRotationY;
	private float mRotationZ;
	/**
	 * Set at construction, so the first event's gap includes the time before listening started; a
	 * gap over one second is replaced by MIN_TIME_STEP.
	 */
	private long mLastTime = System.currentTimeMillis();
	private static final float MIN_TIME_STEP = 0.025f;
	
	private int nrEventGyro = 0;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gyroscope);
		
		//banner
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Get an instance of the SensorManager
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		
		mGyroView = findViewById(R.id.gyroImageView);
		
		// gyroscope data
		gyroscopeSensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		boolean registered = sensorManager.registerListener(this,
				gyroscopeSensor, Utils.SENSOR_DELAY);
		if (registered) {
			TextView text = findViewById(R.id.gyroscopeData);
			text.setText(Html.fromHtml(Utils.setHeaderSensorInfo(
					gyroscopeSensor, Utils.UNIT_MEASURE_RADIANT_SECOND)));
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gyroscope, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		//gyro
		float[] sensorRead = event.values;

		nrEventGyro++;
		
		final float alpha = 0.96f;

		float x = event.values[0];
		float y = event.values[1];
		// Only z is scaled by alpha: at 1 rad/s over 0.02 s, z grows by 0.0192 while x or y would
		// grow by 0.02.
		float z = event.values[2] * alpha;

		long now = System.currentTimeMillis();
		// Converts milliseconds to seconds, so a 20 ms gap gives 0.02.
		float timeDiff = (now - mLastTime) / 1000.0f;
		mLastTime = now;

		// a long gap between events is replaced by a fixed small step
		if (timeDiff > 1) {
			timeDiff = MIN_TIME_STEP;
		}
		
		// Example: x = 10 rad/s over 0.025 s adds 0.25; from 0.4 this gives 0.65, which is clamped
		// to 0.5.
		mRotationX += x * timeDiff;
		if (mRotationX > 0.5f) {
			mRotationX = 0.5f;
		} else if (mRotationX < -0.5f) {
			mRotationX = -0.5f;
		}

		mRotationY += y * timeDiff;
		if (mRotationY > 0.5f) {
			mRotationY = 0.5f;
		} else if (mRotationY < -0.5f) {
			mRotationY = -0.5f;
		}

		// z is never clamped and keeps accumulating while the device turns.
		mRotationZ += z * timeDiff;

		mGyroView.setGyroRotation(mRotationX, mRotationY, mRotationZ);
		
		TextView text1 = findViewById(R.id.gyroscopeData1);
		text1.setText(Utils.getReadableValue(sensorRead, Sensor.TYPE_GYROSCOPE,
				event.sensor, nrEventGyro, Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}
}
