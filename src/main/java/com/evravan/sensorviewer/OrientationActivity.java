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
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Turns a compass image against the first orientation value and prints all readings as text.
 */
public class OrientationActivity extends Activity implements SensorEventListener {

    /**
     * End angle of the previous animation. Each new rotation starts where the last one stopped
     * instead of from 0.
     */
    private float currentDegree = 0f;
    private int nrEventOrientation = 0;
    private SensorManager sensorManager;
    Sensor orientationSensor;
    private ImageView imageViewCompass;

    /**
     * Standard Activity method, called when is created this Activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set XML Layout as ContentView
        setContentView(R.layout.activity_orientation);

        // Ads
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Get SensorManager Service
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        imageViewCompass = findViewById(R.id.imageViewCompass);

        //Get Sensor and Show Info about it.
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Header text is only set when registration succeeds. A missing sensor gives null from
        // getDefaultSensor and false here.
        if(sensorManager.registerListener(this, orientationSensor, Utils.SENSOR_DELAY)) {
            TextView orientationValue = findViewById(R.id.orientationData);
            orientationValue.setText(Html.fromHtml(
                    Utils.setHeaderSensorInfo(orientationSensor, Utils.UNIT_MEASURE_DEGREES)));
        }
    }

    /**
     * Menu Inflater.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.orientation, menu);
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
        nrEventOrientation++;
        //Get and change Text
        TextView orientationValue = findViewById(R.id.orientationData1);
        // get the angle around the z-axis rotated
        float degree = Math.round(event.values[0]);

        orientationValue.setText(Utils.getReadableValue(
                sensorRead, Sensor.TYPE_ORIENTATION, event.sensor, nrEventOrientation, Utils.SENSOR_DELAY));

        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        // how long the animation will take place
        ra.setDuration(210);

        // keep the end state after the animation
        ra.setFillAfter(true);

        // Start the animation
        imageViewCompass.startAnimation(ra);
        // Stored negated to match the animation's end angle. For example, a reading of 123.6
        // rounds to 124, so the image ends at -124 and the next turn starts there. Angles are not
        // wrapped, so a step from 359 to 1 animates from -359 to -1, a 358-degree turn.
        currentDegree = -degree;
    }

    /**
     * On resume of Activity, attach SensorListener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate. It restores the delivery that onPause stopped.
        sensorManager.registerListener(this, sensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION), Utils.SENSOR_DELAY);
    }

    /**
     * On pause of Activity, remove SensorListener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // While paused there are no events, and so no new animations are started.
        sensorManager.unregisterListener(this);
    }
}
