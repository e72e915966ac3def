package com.evravan.sensorviewer;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows significant motion events; the trigger is requested only between onResume and onPause,
 * because onPause cancels it.
 */
public class SignificantMotionActivity extends Activity implements SensorEventListener {
	
	private SensorManager sensorManager;
	Sensor significantMotionSensor;
	
	private int nrEventSignificantMotion = 0;

	/**
	 * Significant motion is a one-shot trigger sensor, which registerListener refuses: it is
	 * requested instead, and it disarms after each trigger, so the next one is requested here.
	 */
	private final TriggerEventListener triggerListener = new TriggerEventListener() {
		@Override
		public void onTrigger(TriggerEvent event) {
			nrEventSignificantMotion++;
			TextView tv = findViewById(R.id.significantMotionData1);
			tv.setText(Utils.getReadableValue(event.values, Sensor.TYPE_SIGNIFICANT_MOTION, event.sensor,
					nrEventSignificantMotion, Utils.SENSOR_DELAY));
			sensorManager.requestTriggerSensor(this, significantMotionSensor);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_significant_motion);
		AdView mAdView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		significantMotionSensor = sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
		// The header with sensor info is filled in only when the trigger request reports success;
		// otherwise, as on a device without the sensor, the header view keeps its layout text.
		boolean sensorRegistered = significantMotionSensor != null
				&& sensorManager.requestTriggerSensor(triggerListener, significantMotionSensor);
		if (sensorRegistered == true) {
			TextView significantMotionValue = findViewById(R.id.significantMotionData);
			significantMotionValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(significantMotionSensor, Utils.UNIT_MEASURE_BLANK)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.significant_motion, menu);
		return true;
	}
	
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// can be safely ignored
	}

	/**
	 * Called on the main thread, since no handler is given at registration, so the text view can
	 * be set here directly.
	 */
	public void onSensorChanged(SensorEvent event) {
		float values[] = event.values;

		TextView tv;

		// Counts events since creation and is not reset on pause, so resuming continues the same
		// total.
		nrEventSignificantMotion++;
		tv = findViewById(R.id.significantMotionData1);
		tv.setText(Utils.getReadableValue(values, Sensor.TYPE_SIGNIFICANT_MOTION, event.sensor, nrEventSignificantMotion,
				Utils.SENSOR_DELAY));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Request the significant motion trigger again
		if (significantMotionSensor != null)
			sensorManager.requestTriggerSensor(triggerListener, significantMotionSensor);
	}

	/**
	 * Removing this listener from every sensor and cancelling the trigger stops event delivery
	 * while the activity is not visible.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// unregister listener
		sensorManager.unregisterListener(this);
		sensorManager.cancelTriggerSensor(triggerListener, significantMotionSensor);
	}

}
