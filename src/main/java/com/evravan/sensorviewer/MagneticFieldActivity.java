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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evravan.sensorviewer.drawables.SimulationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the data of the magnetic field sensor.
 */
public class MagneticFieldActivity extends Activity implements SensorEventListener {

    /**
     * Event count since creation. It survives pause and resume and is shown through Utils with
     * each reading.
     */
    private int nrEventMagneticField = 0;
    private SensorManager sensorManager;
    Sensor magneticFieldSensor;
    private SimulationView magneticFieldView;

    /**
     * Standard Activity method, called when is created this Activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set XML Layout as ContentView
        setContentView(R.layout.activity_magnetic_field);

        // Ads
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Get SensorManager Service
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        //Get Sensor and Show Info about it.
        magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // With no magnetic field sensor, getDefaultSensor returns null and registration fails, so
        // the header keeps the text from the layout.
        if(sensorManager.registerListener(this, magneticFieldSensor, Utils.SENSOR_DELAY)) {
            TextView magValue = findViewById(R.id.magneticFieldData);
            magValue.setText(Html.fromHtml(Utils.setHeaderSensorInfo(magneticFieldSensor, Utils.UNIT_MEASURE_TESLA)));
        }
    }

    /**
     * Menu Inflater.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.magnetic_field, menu);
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
        nrEventMagneticField++;
        //Get and change Text
        TableRow magneticFieldViewRow = findViewById(R.id.magneticFieldViewTableRow);
        TextView magValue = findViewById(R.id.magneticFieldData1);
        magValue.setText(Utils.getReadableValue(
                sensorRead, Sensor.TYPE_MAGNETIC_FIELD, event.sensor, nrEventMagneticField, Utils.SENSOR_DELAY));

        // A fresh LayoutParams is built for each event and replaces the row's previous one, so the
        // row's width follows the latest reading.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        // The cast truncates toward zero, so 47.9 becomes a width of 47 pixels.
        layoutParams.width = (int) Utils.getUsableValue(sensorRead, Sensor.TYPE_MAGNETIC_FIELD);

        // Top padding of 5 dp, scaled to pixels by screen density below.
        int paddingDp = 5;
        float density = this.getResources().getDisplayMetrics().density;
        // The cast truncates, so density 2.0 gives 10 px and density 1.5 gives 7 px.
        int paddingPixel = (int)(paddingDp * density);

        magneticFieldViewRow.setPadding(0,paddingPixel,0,0);

        // Setting new layout params requests a relayout of the row on every sensor event.
        magneticFieldViewRow.setLayoutParams(layoutParams);
    }

    /**
     * On resume of Activity, attach SensorListener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), Utils.SENSOR_DELAY);
    }

    /**
     * On pause of Activity, remove SensorListener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops all sensor events for this listener while paused. onResume registers it again.
        sensorManager.unregisterListener(this);
    }
}
