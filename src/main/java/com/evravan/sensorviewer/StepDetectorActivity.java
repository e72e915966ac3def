/*
 * Displays events from the device's default step detector sensor. onCreate loads a banner ad and
 * registers this activity as the sensor's listener at Utils.SENSOR_DELAY. When that registration
 * succeeds, it writes the sensor details from Utils.setHeaderSensorInfo, with the blank unit, into
 * a header view as HTML. Each event increments a counter and replaces a second view's text with
 * the result of Utils.getReadableValue. onResume registers again and onPause unregisters, so
 * delivery halts while the activity is in the background.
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

public class StepDetectorActivity extends Activity implements SensorEventListener {
	
	private SensorManager sensorManager;
	Sensor stepDetectorSensor;

	/**
	 * A running total of delivered events for this activity instance; it keeps its value across
	 * onPause and onResume.
	 */
	private int nrEventStepDetector = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step_detector);
		AdView mAdView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// getDefaultSensor returns null when no step detector exists; registerListener then
		// reports false and the header view stays as laid out.
		stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
		boolean sensorRegistered = sensorManager.registerListener(this, stepDetectorSensor, Utils.SENSOR_DELAY);
		if (sensorRegistered == true) {
			TextView stepDetectorValue = findViewById(R.id.stepDetectorSensorData);
			stepDetectorValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(stepDetectorSensor, Utils.UNIT_MEASURE_BLANK)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.step_detector, menu);
		return true;
	}
	
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// can be safely ignored
	}

	public void onSensorChanged(SensorEvent event) {
		float values[] = event.values;

		TextView tv;

		nrEventStepDetector++;
		// Each event overwrites this view, so it shows only the newest reading and the count so
		// far.
		tv = findViewById(R.id.stepDetectorSensorData1);
		tv.setText(Utils.getReadableValue(values, Sensor.TYPE_STEP_DETECTOR, event.sensor, nrEventStepDetector,
				Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Register this class as a listener for the step detector sensor
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// unregister listener
		sensorManager.unregisterListener(this);
	}

}
