/*
 * Drives each motion-sensor screen through Screens and checks the readings text and, where a
 * screen draws, how the green shape moves, found by scanning rendered pixels for its colour.
 * Native graphics mode is used so drawing produces real pixels for that scan. The
 * significant-motion test installs a sensor manager shadow that keeps trigger requests, and the
 * trigger helper replays a device's one-shot behaviour against it. The shared delay field is saved
 * per instance and restored after each test, so no test leaks its delay into another.
 */
package com.evravan.sensorviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.evravan.sensorviewer")
public class MotionScreensTest {

    /**
     * The same value GyroVisualizer paints its square with; drawnBounds matches pixels exactly, so
     * the two must agree.
     */
    private static final int GREEN = 0xFF74AC23;
    /**
     * JUnit creates a new instance for each test, so this holds the value from before the current
     * test.
     */
    private final int savedDelay = Utils.SENSOR_DELAY;

    @After
    public void restoreDelay() {
        Utils.SENSOR_DELAY = savedDelay;
    }

    @Test
    public void accelerometerShowsBothUnitsAndMovesTheBall() {
        Screens screen = new Screens(Sensor.TYPE_ACCELEROMETER, R.id.showAccelerometer, R.id.accelerometerData);
        View ball = screen.activity.findViewById(R.id.accelerometerImageView);
        Rect before = Screens.drawnBounds(ball, GREEN);

        String shown = screen.send(R.id.accelerometerData1, 10f, 5f, 9.80665f);

        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("Lateral (m/s²) = 10.0"));
        // 9.80665 is standard gravity, so the vertical reading in g is exactly one.
        assertTrue(shown, shown.contains("Vertical (g) = 1.0000"));
        Rect after = Screens.drawnBounds(ball, GREEN);
        // 10 m/s² on x moves the ball 40 px left and 5 on y moves it 20 px down: 4 px per m/s² on
        // each axis, with x reversed.
        assertEquals(before.left - 40, after.left);
        assertEquals(before.top + 20, after.top);
    }

    @Test
    public void delayButtonsMoveTheDelayWithinZeroToThree() {
        Screens screen = new Screens(Sensor.TYPE_ACCELEROMETER, R.id.showAccelerometer, R.id.accelerometerData);
        ViewGroup column = (ViewGroup) screen.activity.findViewById(R.id.accelerometerData).getParent();
        // after the banner, the header and the readings come the two delay buttons
        View slower = column.getChildAt(3);
        View faster = column.getChildAt(4);
        // Starts one step below the top, so the first click reaches 3 and the second shows it
        // stops there; the faster button then starts one step above the bottom.
        Utils.SENSOR_DELAY = 2;
        slower.performClick();
        assertEquals(3, Utils.SENSOR_DELAY);
        slower.performClick();
        assertEquals(3, Utils.SENSOR_DELAY);
        Utils.SENSOR_DELAY = 1;
        faster.performClick();
        assertEquals(0, Utils.SENSOR_DELAY);
        faster.performClick();
        assertEquals(0, Utils.SENSOR_DELAY);
        // After the clicks the screen must still be registered for its sensor, so changing the
        // delay leaves a listener in place.
        assertTrue(shadowOf(Screens.sensorManager()).hasListener((AccelerometerActivity) screen.activity, screen.sensor));
    }

    @Test
    public void gravityMovesTheBubble() {
        Screens screen = new Screens(Sensor.TYPE_GRAVITY, R.id.showGravity, R.id.gravityData);
        View bubble = screen.activity.findViewById(R.id.gravityBubbleView);
        Rect before = Screens.drawnBounds(bubble, GREEN);

        String shown = screen.send(R.id.gravityData1, 5f, 5f, 9f);

        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("Vertical (m/s²) = 9.0"));
        Rect after = Screens.drawnBounds(bubble, GREEN);
        // 5 m/s² on each of x and y moves the bubble 20 px left and 20 px down, again 4 px per
        // unit with x reversed.
        assertEquals(before.left - 20, after.left);
        assertEquals(before.top + 20, after.top);
    }

    @Test
    public void gyroscopeDrawsTheIntegratedRotation() {
        Screens screen = new Screens(Sensor.TYPE_GYROSCOPE, R.id.showGyroscope, R.id.gyroscopeData);
        View drawing = screen.activity.findViewById(R.id.gyroImageView);
        Rect before = Screens.drawnBounds(drawing, GREEN);

        // Half a second at 4 rad/s about x passes the 0.5 bound; z turns the square.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // Rates of 4, 0 and 1.6 rad/s arrive after 500 ms; with y at 0 the centre should not move
        // vertically.
        String shown = screen.send(R.id.gyroscopeData1, 4f, 0f, 1.6f);

        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("Z-axis[Roll] (rad/s) = 1.6"));
        Rect after = Screens.drawnBounds(drawing, GREEN);
        // x stops at 0.5, where the square's centre is half its side from the right edge
        assertEquals(drawing.getWidth() - before.width() / 2, after.left + after.height() / 2, 2);
        // The y rate is 0, so the centre height must match the unturned square's.
        assertEquals(before.centerY(), after.centerY(), 1);
        // turned by 0.5 s * 1.6 rad/s * 0.96, about 44 degrees, it spans nearly its diagonal
        assertEquals(before.height() * 1.41, after.height(), 3);
    }

    @Test
    public void gyroscopeUncalibratedShowsTheDriftOnlyWhenSixValuesCome() {
        Screens screen = new Screens(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, R.id.showGyroscopicUncalibrated,
                R.id.gyroscopicUncalibratedData);
        String three = screen.send(R.id.gyroscopicUncalibratedData1, 0.1f, 0.2f, 0.3f);
        assertTrue(three, three.contains("Events: 1"));
        assertTrue(three, three.contains("Z-axis uncalibrated[Roll] (rad/s) = 0.3"));
        // Three values carry no estimated drift, so no "estimated" line may appear.
        assertFalse(three, three.contains("estimated"));

        String six = screen.send(R.id.gyroscopicUncalibratedData1, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f);
        // This is the second event on the same screen, so the counter reads 2 and the last three
        // values appear as the estimate.
        assertTrue(six, six.contains("Events: 2"));
        assertTrue(six, six.contains("Z-axis estimated[Roll] (rad/s) = 0.6"));
    }

    @Test
    public void linearAccelerationMovesTheDot() {
        Screens screen = new Screens(Sensor.TYPE_LINEAR_ACCELERATION, R.id.showLinearAcceleration,
                R.id.linearAccelerationData);
        View dot = screen.activity.findViewById(R.id.dotView);
        Rect before = Screens.drawnBounds(dot, GREEN);

        String shown = screen.send(R.id.linearAccelerationData1, 1f, 2f, 3f);

        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("Longitudinal (m/s²) = 2.0"));
        Rect after = Screens.drawnBounds(dot, GREEN);
        // 1 and 2 m/s² move the dot 30 px left and 60 px down: 30 px per unit, with x reversed.
        assertEquals(before.left - 30, after.left);
        assertEquals(before.top + 60, after.top);
    }

    @Test
    public void rotationVectorShowsTheFourthValueOnlyWhenItComes() {
        Screens screen = new Screens(Sensor.TYPE_ROTATION_VECTOR, R.id.showRotationVector, R.id.rotationVectorData);
        String three = screen.send(R.id.rotationVectorData1, 0.1f, 0.2f, 0.3f);
        assertTrue(three, three.contains("Events: 1"));
        assertTrue(three, three.contains("= 0.3"));
        assertFalse(three, three.contains("heading accuracy"));

        String four = screen.send(R.id.rotationVectorData1, 0.1f, 0.2f, 0.3f, 0.7f);
        // The fourth value is shown as the scalar part.
        assertTrue(four, four.contains("Scalar (cos(θ/2)) = 0.7"));
    }

    @Test
    public void gameRotationVectorShowsItsReadings() {
        Screens screen = new Screens(Sensor.TYPE_GAME_ROTATION_VECTOR, R.id.showGameRotationVector,
                R.id.gameRotationData);
        String shown = screen.send(R.id.gameRotationData1, 0.1f, 0.2f, 0.3f);
        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("Z-Axis (z * sin(θ/2)) = 0.3"));
    }

    @Test
    public void stepScreensShowTheEventValue() {
        // Each row holds the sensor type, the main screen's button, the header view and the
        // readings view, in the order Screens' constructor and send take them.
        int[][] screens = {
                {Sensor.TYPE_STEP_COUNTER, R.id.showStepCounter, R.id.stepCounterData, R.id.stepCounterData1},
                {Sensor.TYPE_STEP_DETECTOR, R.id.showStepDetector, R.id.stepDetectorSensorData,
                        R.id.stepDetectorSensorData1}};
        for (int[] s : screens) {
            Screens screen = new Screens(s[0], s[1], s[2]);
            String shown = screen.send(s[3], 42f);
            assertTrue(shown, shown.contains("Events: 1"));
            assertTrue(shown, shown.contains("Event triggered() = 42"));
        }
    }

    @Test
    @Config(shadows = TriggerSensors.class)
    public void significantMotionIsRequestedAsATriggerAndShowsEachOne() {
        // As on a device: the sensor is one-shot (its mode sits above the wake-up bit), and
        // registerListener refuses it.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_SIGNIFICANT_MOTION);
        ReflectionHelpers.setField(sensor, "mFlags", Sensor.REPORTING_MODE_ONE_SHOT << 1);
        shadowOf(Screens.sensorManager()).addSensor(sensor);
        // Every registerListener now fails, so the enabled button and the opened screen show that
        // this sensor is reached only by lookup and trigger request.
        shadowOf(Screens.sensorManager()).setForceListenersToFail(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(main.findViewById(R.id.showSignificantMotion).isEnabled());

        Activity screen = Screens.openFromMain(R.id.showSignificantMotion);
        String header = Screens.text(screen, R.id.significantMotionData);
        assertTrue(header, header.contains("Sensor Info"));
        // The event's single value, 1, is what the readings show after the first trigger.
        assertTrue(trigger(sensor, screen).contains("Event triggered() = 1"));
        // the trigger disarms the sensor, so showing a second one needs a new request
        assertTrue(trigger(sensor, screen).contains("Events: 2"));
    }

    /** Fires the trigger as a device does: it ends the request, then calls the listener. */
    private static String trigger(Sensor sensor, Activity screen) {
        // Shadow.extract gives the TriggerSensors instance installed by @Config, whose map holds
        // the pending requests.
        Map<TriggerEventListener, Sensor> requests = ((TriggerSensors) Shadow.extract(Screens.sensorManager())).requests;
        // Exactly one request must be pending; on the second call this holds only if the screen
        // asked again after the first trigger, since the cancel below empties the map.
        assertEquals(1, requests.size());
        TriggerEventListener listener = requests.keySet().iterator().next();
        Screens.sensorManager().cancelTriggerSensor(listener, sensor);
        // TriggerEvent's constructor takes the size of its values array, here 1.
        TriggerEvent event = ReflectionHelpers.callConstructor(TriggerEvent.class, ClassParameter.from(int.class, 1));
        event.values[0] = 1f;
        event.sensor = sensor;
        listener.onTrigger(event);
        return Screens.text(screen, R.id.significantMotionData1);
    }

    /** A device's trigger requests, which Robolectric's sensor manager can't keep. */
    @Implements(className = "android.hardware.SystemSensorManager")
    public static class TriggerSensors extends ShadowSensorManager {
        /**
         * Pending requests keyed by listener; requestTriggerSensorImpl adds one and
         * cancelTriggerSensorImpl removes it.
         */
        final Map<TriggerEventListener, Sensor> requests = new HashMap<>();

        @Implementation
        protected boolean requestTriggerSensorImpl(TriggerEventListener listener, Sensor sensor) {
            // Accepts only one-shot sensors, and only a listener with no pending request; a
            // repeated request returns false, though its map entry is replaced.
            return sensor.getReportingMode() == Sensor.REPORTING_MODE_ONE_SHOT && requests.put(listener, sensor) == null;
        }

        @Implementation
        protected boolean cancelTriggerSensorImpl(TriggerEventListener listener, Sensor sensor, boolean disable) {
            // Returns whether the listener had a pending request; the sensor and the disable flag
            // are not consulted.
            return requests.remove(listener) != null;
        }
    }

    @Test
    public void aScreenWhoseSensorIsMissingOpensWithTheLayoutsHeader() {
        // A device without the sensor: registerListener fails, as it does for a null sensor.
        shadowOf(Screens.sensorManager()).setForceListenersToFail(true);
        Activity screen = Screens.openFromMain(R.id.showGravity);
        // The header keeps the layout's gravity string, with no sensor details added.
        assertEquals(screen.getString(R.string.gravity), Screens.text(screen, R.id.gravityData));
    }
}
