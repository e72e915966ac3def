/*
 * Shows live accelerometer readings. After loading a banner ad, it registers as listener for the
 * default accelerometer and writes a sensor description header once registration succeeds. On each
 * event it moves a SimulationView and rewrites a text line with the formatted values and a running
 * event count. The sampling rate is the static Utils.SENSOR_DELAY, which increaseDelay and
 * decreaseDelay change and the other activities read, so a change made here carries over to them.
 * Listening stops in onPause and starts again in onResume.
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
import android.view.View;
import android.widget.TextView;

import com.evravan.sensorviewer.drawables.SimulationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AccelerometerActivity extends Activity implements SensorEventListener {

	private SensorManager sensorManager;
	Sensor accelerometerSensor;
	/**
	 * Counts events since this instance was created; it is not reset when listening pauses.
	 */
	private int nrEventAccelerometer = 0;
	private SimulationView mAccelerometerView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accelerometer);

		//banner
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Get an instance of the SensorManager
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		mAccelerometerView = findViewById(R.id.accelerometerImageView);

		// accelerometer data
		accelerometerSensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The header is filled only when registration succeeds; when the device has no
		// accelerometer it keeps its layout text.
		boolean registered = sensorManager.registerListener(this,
				accelerometerSensor, Utils.SENSOR_DELAY);
		if (registered) {
			TextView text = findViewById(R.id.accelerometerData);
			text.setText(Html.fromHtml(Utils.setHeaderSensorInfo(
					accelerometerSensor, Utils.UNIT_MEASURE_MS_SQUARE)));
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.accelerometer, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		//accelerometer
		float[] sensorRead = event.values;

		nrEventAccelerometer++;

		// The view gets the raw x, y and z in m/s² and is invalidated so it redraws at the new
		// position.
		mAccelerometerView.move(sensorRead[0],sensorRead[1],sensorRead[2]);
		mAccelerometerView.invalidate();
				
		TextView text1 = findViewById(R.id.accelerometerData1);
		text1.setText(Utils.getReadableValue(sensorRead, Sensor.TYPE_ACCELEROMETER,
				event.sensor, nrEventAccelerometer, Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	/**
	 * A larger delay constant means a slower rate, and steps stop at SENSOR_DELAY_NORMAL (3), so
	 * from 3 a press computes 4 and is ignored. The listener is re-registered because the rate is
	 * fixed at registration.
	 */
	public void increaseDelay(View view) {
		int newVal = Utils.SENSOR_DELAY + 1;
		if (newVal <= SensorManager.SENSOR_DELAY_NORMAL) {
			Utils.SENSOR_DELAY = newVal;
			sensorManager.unregisterListener(this);
			sensorManager.registerListener(this, accelerometerSensor,
					Utils.SENSOR_DELAY);
		}
	}

	/**
	 * Mirrors increaseDelay with the lower bound SENSOR_DELAY_FASTEST (0), so from 0 a press
	 * leaves the rate unchanged.
	 */
	public void decreaseDelay(View view) {
		int newVal = Utils.SENSOR_DELAY - 1;
		if (newVal >= SensorManager.SENSOR_DELAY_FASTEST) {
			Utils.SENSOR_DELAY = newVal;
			sensorManager.unregisterListener(this);
			sensorManager.registerListener(this, accelerometerSensor,
					Utils.SENSOR_DELAY);
		}
	}
}
