/*
 * Checks the main screen's launcher: each sensor button is present, labelled and enabled when
 * sensors register, each click starts its own activity, all are disabled when listener
 * registration fails, and every activity, the main one included, inflates an options menu. BUTTONS
 * and SCREENS are parallel arrays, so index i of one must stay matched with index i of the other.
 */
package com.evravan.sensorviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] BUTTONS = {
            R.id.showAccelerometer, R.id.showGravity, R.id.showGyroscope, R.id.showGyroscopicUncalibrated,
            R.id.showLinearAcceleration, R.id.showRotationVector, R.id.showGameRotationVector,
            R.id.showSignificantMotion, R.id.showStepCounter, R.id.showStepDetector,
            R.id.showAmbientTemperature, R.id.showTemperature, R.id.showRelativeHumidity, R.id.showLight,
            R.id.showPressure, R.id.showMagneticField, R.id.showMagneticFieldUncalibrated,
            R.id.showOrientation, R.id.showProximity, R.id.showGeomagneticRotation};

    private static final Class<?>[] SCREENS = {
            AccelerometerActivity.class, GravityActivity.class, GyroscopeActivity.class,
            GyroscopicUncalibratedActivity.class, LinearAccelerationActivity.class, RotationActivity.class,
            GameRotationVectorActivity.class, SignificantMotionActivity.class, StepCounterActivity.class,
            StepDetectorActivity.class, AmbientTemperatureActivity.class, TemperatureActivity.class,
            RelativeHumidityActivity.class, LightActivity.class, PressureActivity.class,
            MagneticFieldActivity.class, MagneticFieldUncalibratedActivity.class, OrientationActivity.class,
            ProximityActivity.class, GeomagneticRotationVectorActivity.class};

    @Test
    public void mainScreenShowsOneEnabledButtonPerSensorScreen() {
        // Robolectric registers listeners even for sensors it lacks; significant motion is only looked up.
        shadowOf(Screens.sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_SIGNIFICANT_MOTION));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int id : BUTTONS) {
            Button button = main.findViewById(id);
            assertTrue(button.getText().length() > 0);
            assertTrue(button.isEnabled());
        }
        // The buttons' parent holds one child besides the buttons, so its count minus one must
        // equal the number of buttons; adding a button to the layout without listing it here fails
        // this check.
        assertEquals(BUTTONS.length, ((ViewGroup) main.findViewById(R.id.showAccelerometer).getParent()).getChildCount() - 1);
    }

    @Test
    public void eachButtonStartsItsOwnScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < BUTTONS.length; i++) {
            main.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity returns and removes the latest started intent, so each
            // click's intent is read before the next click.
            assertEquals(SCREENS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void everySensorButtonIsDisabledWhenRegistrationFails() {
        // With forced failure, registerListener returns false for every sensor; no
        // significant-motion sensor is added here, so its button, which depends on lookup, is
        // expected off as well.
        shadowOf(Screens.sensorManager()).setForceListenersToFail(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int id : BUTTONS) {
            assertFalse(main.getResources().getResourceEntryName(id), main.findViewById(id).isEnabled());
        }
    }

    @Test
    public void everyScreenInflatesItsOptionsMenu() {
        // A device without these sensors: every screen opens with its header as the layout has it.
        shadowOf(Screens.sensorManager()).setForceListenersToFail(true);
        // Builds one array with the main screen first and then each sensor screen, so all of them
        // open under the same forced failure.
        Class<?>[] all = new Class<?>[SCREENS.length + 1];
        all[0] = MainActivity.class;
        System.arraycopy(SCREENS, 0, all, 1, SCREENS.length);
        for (Class<?> screen : all) {
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            // The popup serves only as a source of a Menu that can be passed to
            // onCreateOptionsMenu, which must return true for the menu to be shown.
            PopupMenu popup = new PopupMenu(activity, activity.getWindow().getDecorView());
            assertTrue(activity.onCreateOptionsMenu(popup.getMenu()));
        }
    }
}
