/*
 * Displays the default uncalibrated gyroscope as text, with no drawing. When onCreate registers
 * the listener successfully, a header describing the sensor with the rad/s unit is shown. Each
 * event then replaces a second line with the formatted values, the running count and the delay.
 * The listener is removed in onPause and added again in onResume using the shared
 * Utils.SENSOR_DELAY.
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

public class GyroscopicUncalibratedActivity extends Activity implements SensorEventListener{

	private SensorManager sensorManager;
	Sensor gyroscopicUncalibratedSensor;
	/**
	 * Counts events for the life of the instance; pausing does not clear it.
	 */
	private int nrEventGyroscopicUncalibrated = 0;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gyroscopic_uncalibrated);
		
		//banner
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Get an instance of the SensorManager
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		gyroscopicUncalibratedSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED);
		
		// Fails on devices without this sensor, because getDefaultSensor then returns null, and
		// the header is then skipped.
		boolean registered = sensorManager.registerListener(this, gyroscopicUncalibratedSensor, 
				Utils.SENSOR_DELAY);
		//sensor info
		if(registered){
			TextView text = findViewById(R.id.gyroscopicUncalibratedData);
			text.setText(Html.fromHtml(Utils.setHeaderSensorInfo(gyroscopicUncalibratedSensor, 
					Utils.UNIT_MEASURE_RADIANT_SECOND)));
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gyroscopic_uncalibrated, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] sensorRead = event.values;
		nrEventGyroscopicUncalibrated ++;
		TextView text1 = findViewById(R.id.gyroscopicUncalibratedData1);
		// The whole values array is passed with the uncalibrated gyroscope type so that Utils can
		// format it along with the count and delay.
		text1.setText(Utils.getReadableValue(sensorRead,Sensor.TYPE_GYROSCOPE_UNCALIBRATED,
				event.sensor, nrEventGyroscopicUncalibrated, Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}
}
