/*
 * Displays the default light sensor as text and as a gradient whose second colour turns from black
 * to white as intensity rises. Each event rewrites the text line and reduces the reading to an
 * intensity through Utils.getUsableValue. It scales that intensity to a grey level and sets the
 * ImageView's GradientDrawable to white plus that grey. The header is written once registration
 * succeeds, and listening follows pause and resume with the shared Utils.SENSOR_DELAY.
 */
package com.evravan.sensorviewer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

public class LightActivity extends Activity implements SensorEventListener{

	private SensorManager sensorManager;
	Sensor lightSensor;
	private int nrEventLight = 0;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_light);
		
		//banner
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Get an instance of the SensorManager
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		
		//light data
		lightSensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_LIGHT);
		boolean registered = sensorManager.registerListener(this,
				lightSensor, Utils.SENSOR_DELAY);
		if (registered) {
			TextView text = findViewById(R.id.lightData);
			text.setText(Html.fromHtml(Utils.setHeaderSensorInfo(lightSensor,
					Utils.UNIT_MEASURE_CANDEL)));
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.light, menu);
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] sensorRead = event.values;
		nrEventLight ++;
		TextView text1 = findViewById(R.id.lightData1);
		text1.setText(Utils.getReadableValue(sensorRead,Sensor.TYPE_LIGHT,
				event.sensor, nrEventLight, Utils.SENSOR_DELAY));
		
		ImageView view = findViewById(R.id.lightImageView);
		// The image's drawable must be a GradientDrawable, or this cast throws ClassCastException.
		GradientDrawable gd = (GradientDrawable) view.getDrawable();
		
		// Truncated to an int, so fractional readings are dropped before scaling.
		int intensity = (int)(Utils.getUsableValue(sensorRead, Sensor.TYPE_LIGHT));
		
		// map the light intensity onto a grey level between 0 and 255
		int bkgColor = (int)(intensity/3500f*255f);
		if(bkgColor > 255){
			bkgColor = 255;
		}else if(bkgColor < 0){
			bkgColor = 0;
		}
		// The same value for red, green and blue gives a grey, so 127 becomes #7f7f7f.
		String color = String.format("#%02x%02x%02x",bkgColor,bkgColor,bkgColor);
		
		// The gradient runs from white to the computed grey.
		int[] colors = {Color.WHITE,Color.parseColor(color)};
		gd.setColors(colors);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
				Utils.SENSOR_DELAY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

}
