/*
 * Shows the device's relative humidity sensor on screen, with an ad banner loaded above it. When
 * the screen is created it registers for readings and writes a header describing the sensor. Each
 * reading then updates a second text view through Utils. Listening stops in onPause and starts
 * again in onResume.
 */
package com.evravan.sensorviewer;

import android.app.Activity;
import android.content.Context;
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

public class RelativeHumidityActivity extends Activity implements SensorEventListener{

	private SensorManager sensorManager;
	Sensor relativeHumiditySensor;
	/**
	 * Running count of readings, not reset on pause, so it keeps rising across pause and resume
	 * and is passed to Utils with each reading.
	 */
	private int nrEventRelativeHumidity = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_relative_humidity);

        // Look up the AdView as a resource and load a request.
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		relativeHumiditySensor = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);

		// The header is written only if registration succeeds. If it returns false, for example
		// when getDefaultSensor finds no such sensor, the header text stays as the layout sets it.
		if (sensorManager.registerListener(this, relativeHumiditySensor,
				Utils.SENSOR_DELAY)) {
			TextView relativeHumidityValue = findViewById(R.id.relativeHumidityData);
			relativeHumidityValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(relativeHumiditySensor,Utils.UNIT_MEASURE_PERCENTAGE)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.relative_humidity, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		
		//obtain sensor's data
		float[] sensorRead = event.values;

		// Incremented before formatting, so the first reading passes 1.
		nrEventRelativeHumidity++;
		
		//add sensor's data to corresponding textbox
		TextView humidityTextBox = findViewById(R.id.relativeHumidityData1);
		humidityTextBox.setText(Utils.getReadableValue(sensorRead,Sensor.TYPE_RELATIVE_HUMIDITY,event.sensor,
								nrEventRelativeHumidity,
								Utils.SENSOR_DELAY));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregisters from every sensor, so no readings arrive while paused.
		sensorManager.unregisterListener(this);
	}
}
