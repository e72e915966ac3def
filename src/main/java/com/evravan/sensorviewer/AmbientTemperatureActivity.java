/*
 * Displays the default ambient temperature sensor as text. A description header is written once at
 * start when registration succeeds. Every event rewrites a second line with the formatted reading,
 * the running event count and the current delay. The rate is the shared Utils.SENSOR_DELAY, read
 * at each registration, so a change made on another screen applies when onResume registers again.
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

public class AmbientTemperatureActivity extends Activity implements SensorEventListener {

	private SensorManager sensorManager;
	Sensor ambientTemperatureSensor;
	/**
	 * Grows with each event for the life of the instance, including across pause and resume.
	 */
	private int nrEventAmbientTemperature = 0;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ambient_temperature);
		
		//banner
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Get an instance of the SensorManager
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		ambientTemperatureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		
		// getDefaultSensor gives null on devices without this sensor; registration then fails and
		// the header is left as laid out.
		boolean registered = sensorManager.registerListener(this, ambientTemperatureSensor, 
				Utils.SENSOR_DELAY);
		//sensor info
		if(registered){
			TextView text = findViewById(R.id.ambientTemperatureData);
			text.setText(Html.fromHtml(Utils.setHeaderSensorInfo(ambientTemperatureSensor, 
					Utils.UNIT_MEASURE_CELSIES_DEGREES)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ambient_temperature, menu);
		return true;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The text view is looked up on every event. The reading goes to Utils together with the
		// temperature type constant, and Utils builds the displayed text.
		float[] sensorRead = event.values;
		nrEventAmbientTemperature ++;
		TextView text1 = findViewById(R.id.ambientTemperatureData1);
		text1.setText(Utils.getReadableValue(sensorRead,Sensor.TYPE_AMBIENT_TEMPERATURE,
				event.sensor, nrEventAmbientTemperature, Utils.SENSOR_DELAY));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}
	
}
