/*
 * Displays live readings from the device's default step counter sensor. onCreate loads a banner ad
 * and registers this activity as the sensor's listener at Utils.SENSOR_DELAY. When that
 * registration succeeds, it fills a header view with HTML from Utils.setHeaderSensorInfo using the
 * blank unit. Every event adds one to a running count and rewrites a second view through
 * Utils.getReadableValue. The listener is registered again in onResume and removed in onPause, so
 * no events are delivered while the activity is paused.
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

public class StepCounterActivity extends Activity implements SensorEventListener {
	
	private SensorManager sensorManager;
	Sensor stepCounterSensor;
	
	/**
	 * Holds the number of events received since this activity instance was created; onPause does
	 * not clear it.
	 */
	private int nrEventStepCounter = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step_counter);
		
		AdView mAdView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// This is null on devices without a step counter; registration then fails and the header
		// is not filled in.
		stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
		boolean sensorRegistered = sensorManager.registerListener(this, stepCounterSensor, Utils.SENSOR_DELAY);
		if (sensorRegistered == true) {
			TextView stepCounterValue = findViewById(R.id.stepCounterData);
			stepCounterValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(stepCounterSensor, Utils.UNIT_MEASURE_BLANK)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.step_counter, menu);
		return true;
	}
	
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// can be safely ignored
	}

	public void onSensorChanged(SensorEvent event) {
		float values[] = event.values;

		TextView tv;

		nrEventStepCounter++;
		tv = findViewById(R.id.stepCounterData1);
		// setText replaces the whole text, so the view shows only the reading from the latest
		// event together with the updated count.
		tv.setText(Utils.getReadableValue(values, Sensor.TYPE_STEP_COUNTER, event.sensor, nrEventStepCounter,
				Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Register this class as a listener for the step counter sensor
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// unregister listener
		sensorManager.unregisterListener(this);
	}

}
