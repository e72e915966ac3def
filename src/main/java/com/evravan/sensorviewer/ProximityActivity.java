/*
 * Shows live readings from the default proximity sensor beside an ad banner, with the same flow as
 * the pressure screen. onCreate registers the listener and writes a sensor header on success. Each
 * onSensorChanged counts the event, writes a formatted reading and picks one of six images.
 * onResume and onPause add and remove the listener. The image thresholds come from the sensor's
 * reported maximum range rather than fixed values.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ProximityActivity extends Activity implements SensorEventListener {

	Sensor proximitySensor;
	private SensorManager sensorManager;
	/**
	 * Running count of events for this activity instance, passed to the formatter with each
	 * reading; it is not reset on pause.
	 */
	private int nrEventProximity = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_proximity);
		
		// Look up the AdView as a resource and load a request.
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

		// The header is written only when registerListener returns true.
		if (sensorManager.registerListener(this, proximitySensor, Utils.SENSOR_DELAY)) {
			TextView proximityValue = findViewById(R.id.proximityData); 
			proximityValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(proximitySensor, Utils.UNIT_MEASURE_CM)));

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.proximity, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] sensorRead = event.values;

		nrEventProximity++;
		// get current Text Views
		TextView proximityValue = findViewById(R.id.proximityData1); 
		proximityValue.setText(Utils.getReadableValue(sensorRead, Sensor.TYPE_PROXIMITY, event.sensor, nrEventProximity, Utils.SENSOR_DELAY));

		ImageView proximityImageView = findViewById(R.id.proximityImageView);       
		double sensorData = Utils.getUsableValue(sensorRead, Sensor.TYPE_PROXIMITY);

		float max = event.sensor.getMaximumRange();
		// The cast binds to max before the division, so the range is truncated to an int and then
		// divided with integer division; a maximum range of 8.0 gives 8/5 = 1.
		int step = (int)max/5;

			// Splits 0 to 5*step into five equal bands, each inclusive at its top; with step 1, a
			// reading of 0 shows proximity0 and 5 shows proximity4, while a reading above 5*step,
			// such as 8 when the range is 8.0, falls through to proximityoff.
			if (sensorData <= step) {
				proximityImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.proximity0));
			} 
			else if(sensorData <= 2*step){
				proximityImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.proximity1));
			} 
			else if(sensorData <= 3*step){
				proximityImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.proximity2));
			} 
			else if(sensorData <= 4*step){
				proximityImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.proximity3));
			} 
			else if(sensorData <= 5*step){
				proximityImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.proximity4));
			} 
			else {
				proximityImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.proximityoff));
			}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-registers each time the activity returns to the foreground, using a fresh
		// default-sensor lookup.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), Utils.SENSOR_DELAY);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Removes the listener from all sensors while paused, so no events are delivered in the
		// background.
		sensorManager.unregisterListener(this);
	}
}
