/*
 * Displays live readings from the device's default rotation vector sensor. onCreate loads a banner
 * ad and registers this activity as the sensor's listener at Utils.SENSOR_DELAY. When that
 * registration succeeds, it fills a header view with HTML from Utils.setHeaderSensorInfo using the
 * rotation unit. Each event increments a running count and replaces a second view's text with the
 * output of Utils.getReadableValue. onResume registers the listener again and onPause removes it,
 * so events stop arriving while the activity is paused.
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

public class RotationActivity extends Activity implements SensorEventListener {

	private SensorManager sensorManager;
	Sensor rotationVectorSensor;

	/**
	 * Counts the events this activity instance has received; it is never reset, so the count
	 * continues across pause and resume.
	 */
	private int nrEventRotationVector = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rotation);
		AdView mAdView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// This is null when the device has no rotation vector sensor; registerListener then
		// returns false and the header keeps its layout text.
		rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
		boolean sensorRegistered = sensorManager.registerListener(this, rotationVectorSensor, Utils.SENSOR_DELAY);
		if (sensorRegistered == true) {
			TextView rotationVectorValue = findViewById(R.id.rotationVectorData);
			rotationVectorValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(rotationVectorSensor, Utils.UNIT_MEASURE_ROTATION)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.rotation, menu);
		return true;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// can be safely ignored
	}

	public void onSensorChanged(SensorEvent event) {
		float values[] = event.values;

		TextView tv;

		nrEventRotationVector++;
		tv = findViewById(R.id.rotationVectorData1);
		tv.setText(Utils.getReadableValue(values, Sensor.TYPE_ROTATION_VECTOR, event.sensor, nrEventRotationVector,
				Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Register this class as a listener for the rotation vector sensor
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// unregister listener
		sensorManager.unregisterListener(this);
	}

}
