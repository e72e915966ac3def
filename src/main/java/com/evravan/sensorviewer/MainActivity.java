/*
 * Lists the device's sensors, disables the button of each sensor type this device cannot deliver,
 * and opens a per-sensor screen when one of the toggle handlers is called. onCreate looks up the
 * default sensor of every type into the fields. registerAllListeners then tries to register this
 * activity for each one and uses the result to set the button's enabled state. The activity never
 * reads sensor data: onSensorChanged and onAccuracyChanged are empty, and onPause drops every
 * registration at once. Button states are decided only in onCreate, so they keep those states for
 * the life of this activity instance.
 */
package com.evravan.sensorviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Used for show the list of sensors available.
 */
public class MainActivity extends Activity implements SensorEventListener {

    /**
     * Assigned in onCreate and used by registerAllListeners and onPause; it stays null until
     * onCreate has run.
     */
    private SensorManager sensorManager;
    /**
     * Each sensor field holds the default sensor of one type, or null when getDefaultSensor finds
     * none on this device. The explicit null starts only restate the field default until onCreate
     * fills them.
     */
    Sensor accelerometerSensor = null;
    Sensor ambientTemperatureSensor = null;
    Sensor gravitySensor = null;
    Sensor lightSensor = null;
    Sensor linearAccelerationSensor = null;
    Sensor magneticFieldSensor = null;
    Sensor orientationSensor = null;
    Sensor pressureSensor = null;
    Sensor proximitySensor = null;
    Sensor relativeHumiditySensor = null;
    Sensor rotationVectorSensor = null;
    Sensor temperatureSensor = null;
    Sensor gameRotationVectorSensor = null;
    Sensor geomagneticRotationVectorSensor = null;
    Sensor gyroscopicUncalibratedSensor = null;
    Sensor magneticFieldUncalibratedSensor = null;
    Sensor significantMotionSensor = null;
    Sensor stepCounterSensor = null;
    Sensor stepDetectorSensor = null;
    Sensor gyroscopeSensor = null;

    /**
     * Standard Activity method, called when is created this Activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Activity base class needs super.onCreate before any layout or view work in this
        // method.
        super.onCreate(savedInstanceState);

        //Set XML Layout as ContentView
        setContentView(R.layout.activity_main);

        // Ads
        AdView adView = this.findViewById(R.id.adView);
        // An ad request with no extra options is loaded into the adView from activity_main. If
        // that layout lacked the id, findViewById would return null and loadAd would throw.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Get SensorManager Service
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Every lookup must run before registerAllListeners, which reads these fields. If that
        // call were moved above this block, every field would still be null, every registration
        // would fail and every button would be disabled.
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        ambientTemperatureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        // The gyroscope field is declared last but filled here; only the fill before
        // registerAllListeners matters, not the order of declarations.
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        linearAccelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        relativeHumiditySensor = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
        rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        temperatureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE);
        gameRotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        geomagneticRotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
        gyroscopicUncalibratedSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED);
        magneticFieldUncalibratedSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);
        // Significant motion is looked up like the rest, but registerAllListeners checks this
        // field only for null.
        significantMotionSensor = sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
        stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);

        // Runs after setContentView, so the findViewById calls inside it can find the buttons of
        // activity_main.
        registerAllListeners();
    }

    /**
     * Disables the button of every sensor that cannot be registered.
     */
    private void registerAllListeners() {
        // Registration doubles as an availability test. registerListener returns false for a null
        // sensor, and the paired button is then disabled. Each sensor that does register keeps
        // sending events, which onSensorChanged ignores, until onPause. Every block must pair its
        // sensor field with its own button id. Significant motion is a one-shot trigger sensor,
        // which registerListener always refuses, so only its null is tested.
        if(!sensorManager.registerListener(this, accelerometerSensor, Utils.SENSOR_DELAY)) {
            // A button id missing from activity_main would make findViewById return null, and
            // setEnabled would then throw.
            Button showAccelerometerButton = findViewById(R.id.showAccelerometer);
            showAccelerometerButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, ambientTemperatureSensor, Utils.SENSOR_DELAY)) {
            Button showAmbientTemperatureButton = findViewById(R.id.showAmbientTemperature);
            showAmbientTemperatureButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, gravitySensor, Utils.SENSOR_DELAY)) {
            Button showGravityButton = findViewById(R.id.showGravity);
            showGravityButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, gyroscopeSensor, Utils.SENSOR_DELAY)) {
            Button showGyroscopeButton = findViewById(R.id.showGyroscope);
            showGyroscopeButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, lightSensor, Utils.SENSOR_DELAY)) {
            Button showLightButton = findViewById(R.id.showLight);
            showLightButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, linearAccelerationSensor, Utils.SENSOR_DELAY)) {
            Button showLinearAccelerometerButton = findViewById(R.id.showLinearAcceleration);
            showLinearAccelerometerButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, magneticFieldSensor, Utils.SENSOR_DELAY)) {
            Button showMagneticFieldButton = findViewById(R.id.showMagneticField);
            showMagneticFieldButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, orientationSensor, Utils.SENSOR_DELAY)) {
            Button showOrientationButton = findViewById(R.id.showOrientation);
            showOrientationButton.setEnabled(false);
        }
        // For example, on a device without a pressure sensor, pressureSensor is null,
        // registerListener returns false and only the showPressure button is disabled; the other
        // blocks are unaffected.
        if(!sensorManager.registerListener(this, pressureSensor, Utils.SENSOR_DELAY)) {
            Button showPressureButton = findViewById(R.id.showPressure);
            showPressureButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, proximitySensor, Utils.SENSOR_DELAY)) {
            Button showProximityButton = findViewById(R.id.showProximity);
            showProximityButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, relativeHumiditySensor, Utils.SENSOR_DELAY)) {
            Button showRelativeHumidityButton = findViewById(R.id.showRelativeHumidity);
            showRelativeHumidityButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, rotationVectorSensor, Utils.SENSOR_DELAY)) {
            Button showRotationVectorButton = findViewById(R.id.showRotationVector);
            showRotationVectorButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, temperatureSensor, Utils.SENSOR_DELAY)) {
            Button showTemperatureButton = findViewById(R.id.showTemperature);
            showTemperatureButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, gameRotationVectorSensor, Utils.SENSOR_DELAY)) {
            Button showGameRotationVectorButton = findViewById(R.id.showGameRotationVector);
            showGameRotationVectorButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, geomagneticRotationVectorSensor, Utils.SENSOR_DELAY)) {
            Button showGeomagneticRotationButton = findViewById(R.id.showGeomagneticRotation);
            showGeomagneticRotationButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, gyroscopicUncalibratedSensor, Utils.SENSOR_DELAY)) {
            Button showGyroscopicUncalibratedButton = findViewById(R.id.showGyroscopicUncalibrated);
            showGyroscopicUncalibratedButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, magneticFieldUncalibratedSensor, Utils.SENSOR_DELAY)) {
            Button showMagneticFieldUncalibratedButton = findViewById(R.id.showMagneticFieldUncalibrated);
            showMagneticFieldUncalibratedButton.setEnabled(false);
        }
        // Unlike the other blocks, this one never registers, so a present significant-motion
        // sensor leaves its button enabled and adds no listener.
        if(significantMotionSensor == null) {
            Button showSignificantMotionButton = findViewById(R.id.showSignificantMotion);
            showSignificantMotionButton.setEnabled(false);
        }
        // Each step sensor that registers here stays registered together with the others until
        // onPause removes them all.
        if(!sensorManager.registerListener(this, stepCounterSensor, Utils.SENSOR_DELAY)) {
            Button showStepCounterButton = findViewById(R.id.showStepCounter);
            showStepCounterButton.setEnabled(false);
        }
        if(!sensorManager.registerListener(this, stepDetectorSensor, Utils.SENSOR_DELAY)) {
            Button showStepDetectorButton = findViewById(R.id.showStepDetector);
            showStepDetectorButton.setEnabled(false);
        }
    }

    /**
     * Menu Inflater.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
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
     * OnSensorChanged, implemented for SensorEventListener; events are ignored here.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    /**
     * On resume of Activity.
     */
    @Override
    protected void onResume() {
        // Nothing is registered again here. After a pause this activity holds no listener, and the
        // buttons keep the states decided in onCreate.
        super.onResume();
    }

    /**
     * On pause of Activity, remove SensorListener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The guard skips the call when sensorManager was never assigned. unregisterListener(this)
        // removes this listener from every sensor it was registered for, in one call.
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
    }

    /**
     * Starts {@link MagneticFieldActivity}.
     */
    public void toggleMagneticField(View v) {
        // Builds an explicit intent for the target class. The View argument is unused; the public
        // void name(View) shape is the one Android requires of a handler named in a layout's
        // onClick attribute. The same holds for every toggle method below.
        Intent myIntent = new Intent(this, MagneticFieldActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link AccelerometerActivity}.
     */
    public void toggleAccelerometer(View v) {
        // The handler does not check whether the sensor exists; it starts the screen whenever it
        // is called.
        Intent myIntent = new Intent(this, AccelerometerActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link OrientationActivity}.
     */
    public void toggleOrientation(View v) {
        Intent myIntent = new Intent(this, OrientationActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link PressureActivity}.
     */
    public void togglePressure(View v) {
        Intent myIntent = new Intent(this, PressureActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link LightActivity}.
     */
    public void toggleLight(View v) {
        Intent myIntent = new Intent(this, LightActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link TemperatureActivity}.
     */
    public void toggleTemperature(View v) {
        Intent myIntent = new Intent(this, TemperatureActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link RotationActivity}.
     */
    public void toggleRotationVector(View v) {
        // Starts RotationActivity; the same pattern holds for every toggle method: it builds one
        // intent and makes one startActivity call.
        Intent myIntent = new Intent(this, RotationActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link RelativeHumidityActivity}.
     */
    public void toggleRelativeHumidity(View v) {
        Intent myIntent = new Intent(this, RelativeHumidityActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link ProximityActivity}.
     */
    public void toggleProximity(View v) {
        Intent myIntent = new Intent(this, ProximityActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link LinearAccelerationActivity}.
     */
    public void toggleLinearAcceleration(View v) {
        Intent myIntent = new Intent(this, LinearAccelerationActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link GravityActivity}.
     */
    public void toggleGravity(View v) {
        Intent myIntent = new Intent(this, GravityActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link AmbientTemperatureActivity}.
     */
    public void toggleAmbientTemperature(View v) {
        Intent myIntent = new Intent(this, AmbientTemperatureActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link GameRotationVectorActivity}.
     */
    public void toggleGameRotation(View v) {
        // This handler's name ends in Rotation, but it opens GameRotationVectorActivity; keep the
        // pairing when renaming either one.
        Intent myIntent = new Intent(this, GameRotationVectorActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link GeomagneticRotationVectorActivity}.
     */
    public void toggleGeomagneticRotation(View v) {
        Intent myIntent = new Intent(this, GeomagneticRotationVectorActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link GyroscopicUncalibratedActivity}.
     */
    public void toggleGyroscopicUncalibrated(View v) {
        Intent myIntent = new Intent(this, GyroscopicUncalibratedActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link GyroscopeActivity}.
     */
    public void toggleGyroscope(View v) {
        Intent myIntent = new Intent(this, GyroscopeActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link MagneticFieldUncalibratedActivity}.
     */
    public void toggleMagneticFieldUncalibrated(View v) {
        Intent myIntent = new Intent(this, MagneticFieldUncalibratedActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link SignificantMotionActivity}.
     */
    public void toggleSignificantMotion(View v) {
        // This screen can start even though this activity never registered for significant motion;
        // only a null lookup in onCreate disables its button.
        Intent myIntent = new Intent(this, SignificantMotionActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link StepCounterActivity}.
     */
    public void toggleStepCounter(View v) {
        Intent myIntent = new Intent(this, StepCounterActivity.class);
        startActivity(myIntent);
    }

    /**
     * Starts {@link StepDetectorActivity}.
     */
    public void toggleStepDetector(View v) {
        // Like every toggle above, this keeps MainActivity on the back stack under the new screen,
        // and its onPause removes the listeners from registerAllListeners.
        Intent myIntent = new Intent(this, StepDetectorActivity.class);
        startActivity(myIntent);
    }
}
