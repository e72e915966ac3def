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

/**
 * Shows the data of the uncalibrated magnetic field sensor.
 */
public class MagneticFieldUncalibratedActivity extends Activity implements SensorEventListener {

    /**
     * Number of events received since creation. It is not reset on pause or resume.
     */
    private int nrEventMagneticFieldUncalibrated = 0;
    private SensorManager sensorManager;
    Sensor magneticFieldUncalibratedSensor;

    /**
     * Standard Activity method, called when is created this Activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set XML Layout as ContentView
        setContentView(R.layout.activity_magnetic_field_uncalibrated);

        // Ads
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Get SensorManager Service
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        //Get Sensor and Show Info about it.
        magneticFieldUncalibratedSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);
        // Fails when the device has no uncalibrated magnetic field sensor, because
        // getDefaultSensor then returns null. The header text is only set when registration
        // succeeds.
        if(sensorManager.registerListener(this, magneticFieldUncalibratedSensor, Utils.SENSOR_DELAY)) {
            TextView magValue = findViewById(R.id.magneticFieldUncalibratedData);
            magValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(magneticFieldUncalibratedSensor, Utils.UNIT_MEASURE_TESLA)));
        }
    }

    /**
     * Menu Inflater.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.magnetic_field_uncalibrated, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * OnAccuracyChanged, implemented for SensorEventListener.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * If new Sensor Event is received this function is called and updated the {@see TextView} .
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] sensorRead = event.values;
        nrEventMagneticFieldUncalibrated++;
        //Get and change Text
        TextView magValue = findViewById(R.id.magneticFieldUncalibratedData1);
        // The whole values array is passed unchanged, together with the event's own sensor and the
        // running count.
        magValue.setText(Utils.getReadableValue(
                sensorRead, Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, event.sensor, nrEventMagneticFieldUncalibrated, Utils.SENSOR_DELAY));
    }

    /**
     * On resume of Activity, attach SensorListener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate. It re-attaches the listener that onPause removed.
        sensorManager.registerListener(this, sensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED), Utils.SENSOR_DELAY);
    }

    /**
     * On pause of Activity, remove SensorListener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener from all sensors so no events arrive while paused.
        sensorManager.unregisterListener(this);
    }
}
