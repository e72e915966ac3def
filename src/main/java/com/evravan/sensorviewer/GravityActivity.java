/*
 * Shows the default gravity sensor both as text and as a bubble. Each event moves a BubbleView
 * using the x and y components and rewrites a text line with the formatted values and an event
 * count. A header describing the sensor, with the m/s² unit, appears once registration succeeds in
 * onCreate. Listening follows the pause and resume cycle and uses the shared Utils.SENSOR_DELAY.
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

import com.evravan.sensorviewer.drawables.BubbleView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GravityActivity extends Activity implements SensorEventListener {
	/**
	 * Assigned on each event by looking the view up again, not once in onCreate.
	 */
	private BubbleView mGravityView;
	private SensorManager sensorManager;
	Sensor gravitySensor;
	
	/**
	 * Counts events for the display and is kept across pause and resume.
	 */
	private int nrEventGravity = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gravity);
		
		//banner
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Get an instance of the SensorManager
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		// gravitySensor data
		gravitySensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_GRAVITY);
		// The header is written only when registration succeeds, which needs the device to have a
		// gravity sensor.
		boolean registered = sensorManager.registerListener(this,
				gravitySensor, Utils.SENSOR_DELAY);
		if (registered) {
			TextView text = findViewById(R.id.gravityData);
			text.setText(Html.fromHtml(Utils.setHeaderSensorInfo(
					gravitySensor, Utils.UNIT_MEASURE_MS_SQUARE)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gravity, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// gravity
		float[] sensorRead = event.values;

		nrEventGravity++;

		mGravityView = findViewById(R.id.gravityBubbleView);
		// x and y are the components in the screen plane; z is passed as 0, so the bubble ignores
		// the axis out of the screen.
		mGravityView.move(sensorRead[0], sensorRead[1], 0);
		mGravityView.invalidate();

		TextView text1 = findViewById(R.id.gravityData1);
		text1.setText(Utils.getReadableValue(sensorRead, Sensor.TYPE_GRAVITY,
				event.sensor, nrEventGravity, Utils.SENSOR_DELAY));

	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

}
