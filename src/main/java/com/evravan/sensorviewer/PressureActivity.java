/*
 * Shows live readings from the device's default pressure sensor beside an ad banner. onCreate
 * loads the ad, looks up the sensor and, if registering the listener succeeds, writes a header
 * describing it. Each onSensorChanged then counts the event, writes a formatted reading and picks
 * an image by reading band. The listener is added in onResume and removed in onPause, so events
 * arrive only while the activity is in the foreground.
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

public class PressureActivity extends Activity implements SensorEventListener { 

	private SensorManager sensorManager;
	/**
	 * Counts events received since this activity instance was created; it is never reset on pause,
	 * so it keeps growing across resume cycles.
	 */
	private int nrEventPressure = 0;
	Sensor pressureSensor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pressure);

		// Look up the AdView as a resource and load a request.
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);

		// registerListener returns false when registration fails, and the header text is then left
		// as the layout sets it.
		if (sensorManager.registerListener(this, pressureSensor, Utils.SENSOR_DELAY)) {
			TextView pressureValue = findViewById(R.id.pressureData); 
			pressureValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(pressureSensor, Utils.UNIT_MEASURE_PRESSURE)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.pressure, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] sensorRead = event.values;
		// Incremented before formatting, so the first reading is reported as event 1.
		nrEventPressure++;
		// get current Text Views
		TextView pressureValue = findViewById(R.id.pressureData1); 
		pressureValue.setText(Utils.getReadableValue(sensorRead, Sensor.TYPE_PRESSURE, event.sensor, nrEventPressure, Utils.SENSOR_DELAY));

		ImageView pressureImageView = findViewById(R.id.pressureImageView);
		double sensorData = Utils.getUsableValue(sensorRead, Sensor.TYPE_PRESSURE);
		// Chooses one of five images in bands 20 wide; a reading of 965 fails the first two tests
		// and lands in the 960 to 980 band, showing pressure_960, while anything at 1000 or above
		// shows pressure_1000.
		if (sensorData < 940)
			pressureImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.pressure_920));
		else if (sensorData >= 940 && sensorData < 960)
			pressureImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.pressure_940));
		else if (sensorData >= 960 && sensorData < 980)
			pressureImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.pressure_960));
		else if (sensorData >= 980 && sensorData < 1000)
			pressureImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.pressure_980));
		else if (sensorData >= 1000)
			pressureImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.pressure_1000));
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE), Utils.SENSOR_DELAY);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering with only the listener removes it from every sensor it was registered for,
		// stopping updates while paused.
		sensorManager.unregisterListener(this);
	}
}
