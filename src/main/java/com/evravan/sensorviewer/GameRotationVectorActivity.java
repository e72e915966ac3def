/*
 * Lists readings of the default game rotation vector sensor. Once registration in onCreate
 * succeeds, a header describing the sensor is shown with the rotation unit. Each event rewrites a
 * second text line with the values, the event count and the delay. The listener is detached in
 * onPause and attached again in onResume with whatever Utils.SENSOR_DELAY holds then; that value
 * is shared with, and can be changed from, the accelerometer screen.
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

public class GameRotationVectorActivity extends Activity implements SensorEventListener{

	private SensorManager sensorManager;
	Sensor gameRotationSensor;
	/**
	 * Not reset on pause, so after resuming the shown count continues from its last value.
	 */
	private int nrEventGameRotation = 0;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_rotation_vector);
		
		//banner
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Get an instance of the SensorManager
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		gameRotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
		
		// If registration fails, for example when getDefaultSensor found no such sensor, the
		// header stays untouched but the activity still runs.
		boolean registered = sensorManager.registerListener(this, gameRotationSensor, 
				Utils.SENSOR_DELAY);
		//sensor info
		if(registered){
			TextView text = findViewById(R.id.gameRotationData);
			text.setText(Html.fromHtml(Utils.setHeaderSensorInfo(gameRotationSensor, 
					Utils.UNIT_MEASURE_ROTATION)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.game_rotation_vector, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] sensorRead = event.values;
		nrEventGameRotation ++;
		TextView text1 = findViewById(R.id.gameRotationData1);
		// The full values array and the type constant go to Utils, which builds the text from them
		// and from the count and delay.
		text1.setText(Utils.getReadableValue(sensorRead,Sensor.TYPE_GAME_ROTATION_VECTOR,
				event.sensor, nrEventGameRotation, Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}
}
