/*
 * Shows the default geomagnetic rotation vector sensor as text only. Registration in onCreate
 * decides whether the header describing the sensor and its rotation unit is written. After that,
 * every event replaces a second line with the formatted values, the number of events so far and
 * the delay in use. Listening is dropped in onPause and restored in onResume at the shared
 * Utils.SENSOR_DELAY, which other screens may have changed in the meantime.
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

public class GeomagneticRotationVectorActivity extends Activity implements SensorEventListener{

	private SensorManager sensorManager;
	Sensor geomagneticRotationSensor;
	/**
	 * Counts every delivered event; pausing does not reset it, so the count keeps rising after
	 * resume.
	 */
	private int nrEventGeomagneticRotation = 0;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geomagnetic_rotation_vector);
		
		//banner
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Get an instance of the SensorManager
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		geomagneticRotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
		
		// Returns false when no such sensor exists, since getDefaultSensor then gives null; in
		// that case no header is written.
		boolean registered = sensorManager.registerListener(this, geomagneticRotationSensor, 
				Utils.SENSOR_DELAY);
		//sensor info
		if(registered){
			TextView text = findViewById(R.id.geomagneticRotationData);
			text.setText(Html.fromHtml(Utils.setHeaderSensorInfo(geomagneticRotationSensor, 
					Utils.UNIT_MEASURE_ROTATION)));
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.geomagnetic_rotation_vector, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] sensorRead = event.values;
		nrEventGeomagneticRotation ++;
		
		TextView text1 = findViewById(R.id.geomagneticRotationData1);
		// The type constant tells Utils which sensor the values come from when it formats them
		// together with the count and delay.
		text1.setText(Utils.getReadableValue(sensorRead,Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR,
				event.sensor, nrEventGeomagneticRotation, Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}
}
