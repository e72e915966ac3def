/*
 * Opens each position-sensor screen through Screens and checks the shown text together with what
 * the screen draws: the magnetic bar's width, the compass animation's end rotation, the proximity
 * image and the rotation vector's fourth value. One test draws the field bar on its own, with no
 * attributes and no reading, and passes as long as drawing does not throw.
 */
package com.evravan.sensorviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.evravan.sensorviewer.drawables.GeomagneticFieldDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PositionScreensTest {

    @Test
    public void magneticFieldShowsTheMagnitudeAsTheBarsWidth() {
        Screens screen = new Screens(Sensor.TYPE_MAGNETIC_FIELD, R.id.showMagneticField, R.id.magneticFieldData);
        String shown = screen.send(R.id.magneticFieldData1, 30f, 40f, 0f);
        assertTrue(shown, shown.contains("Events: 1"));
        // 30 and 40 µT give √(900 + 1600) = 50, which is shown and also used as the bar's width in
        // pixels.
        assertTrue(shown, shown.contains("magnitude = 50 µT"));
        assertEquals(50, screen.activity.findViewById(R.id.magneticFieldViewTableRow).getLayoutParams().width);
    }

    @Test
    public void theFieldBarDrawsBeforeItsFirstValue() {
        // A null AttributeSet and a plain Canvas: the test fails only if the drawable throws
        // before any field value is set.
        new GeomagneticFieldDrawable(RuntimeEnvironment.getApplication(), null).draw(new Canvas());
    }

    @Test
    public void magneticFieldUncalibratedShowsTheMagnitude() {
        Screens screen = new Screens(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, R.id.showMagneticFieldUncalibrated,
                R.id.magneticFieldUncalibratedData);
        String shown = screen.send(R.id.magneticFieldUncalibratedData1, 3f, 4f, 12f);
        assertTrue(shown, shown.contains("Events: 1"));
        // √(9 + 16 + 144) = 13.
        assertTrue(shown, shown.contains("magnitude = 13 µT"));
    }

    @Test
    public void orientationTurnsTheCompassAgainstTheAzimuth() {
        Screens screen = new Screens(Sensor.TYPE_ORIENTATION, R.id.showOrientation, R.id.orientationData);
        String shown = screen.send(R.id.orientationData1, 90f, 1f, 2f);
        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("X-axis[Azimut] (°) = 90.0"));

        Animation turn = screen.activity.findViewById(R.id.imageViewCompass).getAnimation();
        // initialize gives the animation a size; the first getTransformation at time 0 sets its
        // start, so the second at its duration yields the end state.
        turn.initialize(10, 10, 10, 10);
        Transformation end = new Transformation();
        turn.getTransformation(0, end);
        turn.getTransformation(turn.getDuration(), end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // a turn by -90 degrees: cos = 0 and sin = -1
        assertEquals(0f, m[Matrix.MSCALE_X], 1e-4f);
        // MSCALE_X holds the cosine and MSKEW_Y the sine of the rotation, so these two fix the
        // angle.
        assertEquals(-1f, m[Matrix.MSKEW_Y], 1e-4f);
    }

    @Test
    public void proximityShowsTheImageOfItsBand() {
        Screens screen = new Screens(Sensor.TYPE_PROXIMITY, R.id.showProximity, R.id.proximityData);
        // With a maximum range of 5, a reading of 3 cm falls in the band drawn by proximity2.
        shadowOf(screen.sensor).setMaximumRange(5f);
        String shown = screen.send(R.id.proximityData1, 3f);
        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("Distance(cm) = 3"));
        assertEquals("proximity2", Screens.imageName(screen.activity, R.id.proximityImageView));
    }

    @Test
    public void proximityBandsFollowTheMaximumRange() {
        Screens screen = new Screens(Sensor.TYPE_PROXIMITY, R.id.showProximity, R.id.proximityData);
        shadowOf(screen.sensor).setMaximumRange(5f);
        screen.send(R.id.proximityData1, 0f);
        // 0 gives the nearest image, and 6, above the maximum range of 5, gives the off image.
        assertEquals("proximity0", Screens.imageName(screen.activity, R.id.proximityImageView));
        screen.send(R.id.proximityData1, 6f);
        assertEquals("proximityoff", Screens.imageName(screen.activity, R.id.proximityImageView));
    }

    @Test
    public void geomagneticRotationShowsTheFourthValue() {
        Screens screen = new Screens(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR, R.id.showGeomagneticRotation,
                R.id.geomagneticRotationData);
        String shown = screen.send(R.id.geomagneticRotationData1, 0.1f, 0.2f, 0.3f, 0.9f);
        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("Z-Axis (z * sin(θ/2)) = 0.3"));
        // The fourth value appears as the scalar part.
        assertTrue(shown, shown.contains("Scalar (cos(θ/2)) = 0.9"));
    }
}
