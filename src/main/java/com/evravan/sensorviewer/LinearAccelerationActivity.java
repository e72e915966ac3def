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

import com.evravan.sensorviewer.drawables.DotView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the data of the linear acceleration sensor.
 */
public class LinearAccelerationActivity extends Activity implements SensorEventListener {

    /**
     * Counts events since this activity was created. Pause and resume keep the count, and it is
     * passed to Utils with every reading.
     */
    private int nrEventLinearAcceleration = 0;
    private SensorManager sensorManager;
    Sensor linearAccelerationSensor;
    private DotView dotView;

    /**
     * Standard Activity method, called when is created this Activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set XML Layout as ContentView
        setContentView(R.layout.activity_linear_acceleration);

        // Ads
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Get SensorManager Service
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        dotView = findViewById(R.id.dotView);
        //Get Sensor and Show Info about it.
        linearAccelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        // On a device without this sensor type, getDefaultSensor returns null and registerListener
        // then returns false. The header text is therefore only filled in when the sensor exists.
        if(sensorManager.registerListener(this, linearAccelerationSensor, Utils.SENSOR_DELAY)) {
            TextView linearAccelerationValue = findViewById(R.id.linearAccelerationData);
            linearAccelerationValue.setText(Html.fromHtml(
                    Utils.setHeaderSensorInfo(linearAccelerationSensor, Utils.UNIT_MEASURE_MS_SQUARE)));
        }
    }

    /**
     * Menu Inflater.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.linear_acceleration, menu);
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
        nrEventLinearAcceleration++;
        //Get and change Text
        TextView linearAccelerationValue = findViewById(R.id.linearAccelerationData1);
        linearAccelerationValue.setText(Utils.getReadableValue(
                sensorRead, Sensor.TYPE_LINEAR_ACCELERATION, event.sensor, nrEventLinearAcceleration, Utils.SENSOR_DELAY
        ));

        dotView = findViewById(R.id.dotView);
        // values[0] and values[1] are the X and Y components. The Z component is not shown by the
        // dot.
        dotView.move(sensorRead[0], sensorRead[1]);
        // Requests a redraw so the dot is drawn at its new position.
        dotView.invalidate();
    }

    /**
     * On resume of Activity, attach SensorListener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate. It restores the event delivery that onPause
        // stopped.
        sensorManager.registerListener(this, sensorManager
                .getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), Utils.SENSOR_DELAY);
    }

    /**
     * On pause of Activity, remove SensorListener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener from every sensor, so no events arrive while the activity is not
        // in the foreground.
        sensorManager.unregisterListener(this);
    }
}
