/*
 * Displays live readings from the device's default temperature sensor of type TYPE_TEMPERATURE.
 * onCreate loads a banner ad and registers this activity as the sensor's listener at
 * Utils.SENSOR_DELAY. When that registration succeeds, it fills a header view with HTML from
 * Utils.setHeaderSensorInfo using the Celsius unit constant. Each event raises a running count and
 * replaces a second view's text with the output of Utils.getReadableValue. onResume registers
 * again and onPause unregisters, so no readings arrive while the activity is paused.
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

public class TemperatureActivity extends Activity implements SensorEventListener {

	private SensorManager sensorManager;
	Sensor temperatureSensor;

	/**
	 * Counts events received by this activity instance; it is never reset, so pausing and resuming
	 * continues the same count.
	 */
	private int nrEventTemperature = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temperature);
		AdView mAdView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// This is null where the device offers no such sensor; registration then returns false and
		// the header is left unchanged.
		temperatureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE);
		boolean sensorRegistered = sensorManager.registerListener(this, temperatureSensor, Utils.SENSOR_DELAY);
		if (sensorRegistered == true) {
			TextView temperatureValue = findViewById(R.id.temperatureData);
			temperatureValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(temperatureSensor, Utils.UNIT_MEASURE_CELSIES_DEGREES)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.temperature, menu);
		return true;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// can be safely ignored
	}

	public void onSensorChanged(SensorEvent event) {
		float values[] = event.values;

		TextView tv;

		nrEventTemperature++;
		tv = findViewById(R.id.temperatureData1);
		tv.setText(Utils.getReadableValue(values, Sensor.TYPE_TEMPERATURE, event.sensor, nrEventTemperature,
				Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Register this class as a listener for the temperature sensor
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		// unregisterListener(this) detaches this activity from every sensor it was registered
		// with, including any registration made in onCreate.
		super.onPause();
		// unregister listener
		sensorManager.unregisterListener(this);
	}

}
