/*
 * Opens each environment-sensor screen through the Screens helper, which adds a sensor named "Test
 * Sensor", taps the main screen's button and checks the header. Each test then sends one or more
 * events and checks the readings text, the light gradient's colours or the pressure image. The
 * light and pressure tests send several events to one screen in turn, so each expectation holds
 * only for the latest event.
 */
package com.evravan.sensorviewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentScreensTest {

    @Test
    public void ambientTemperatureShowsItsUnitOnce() {
        Screens screen = new Screens(Sensor.TYPE_AMBIENT_TEMPERATURE, R.id.showAmbientTemperature,
                R.id.ambientTemperatureData);
        String shown = screen.send(R.id.ambientTemperatureData1, 21.5f);
        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.endsWith("21 °C"));
        // indexOf equals lastIndexOf only when "°C" occurs at most once, and endsWith above has
        // already shown that it occurs, so together they prove exactly one unit.
        assertEquals(shown, shown.indexOf("°C"), shown.lastIndexOf("°C"));
    }

    @Test
    public void temperatureShowsItsReading() {
        Screens screen = new Screens(Sensor.TYPE_TEMPERATURE, R.id.showTemperature, R.id.temperatureData);
        String shown = screen.send(R.id.temperatureData1, 36.6f);
        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("s[0] = (°C)36"));
    }

    @Test
    public void relativeHumidityShowsItsReading() {
        Screens screen = new Screens(Sensor.TYPE_RELATIVE_HUMIDITY, R.id.showRelativeHumidity,
                R.id.relativeHumidityData);
        String shown = screen.send(R.id.relativeHumidityData1, 55.2f);
        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("Relative Humidity : 55%"));
    }

    /**
     * Sends one lux value and returns the two colours of the gradient that the light image then
     * shows; the tests expect the first to stay white while the second carries the grey level.
     */
    private static int[] gradientAfter(Screens screen, float lux) {
        screen.send(R.id.lightData1, lux);
        ImageView image = (ImageView) screen.activity.findViewById(R.id.lightImageView);
        return ((GradientDrawable) image.getDrawable()).getColors();
    }

    @Test
    public void lightTintsTheGradientByTheLuxValue() {
        Screens screen = new Screens(Sensor.TYPE_LIGHT, R.id.showLight, R.id.lightData);
        int[] colors = gradientAfter(screen, 1750f);
        assertTrue(Screens.text(screen.activity, R.id.lightData1).contains("Ambient(lx): 1750"));
        // 1750 lx gives the grey 0x7F in each channel, about half of 255.
        assertArrayEquals(new int[] {Color.WHITE, 0xFF7F7F7F}, colors);
    }

    @Test
    public void lightGreyLevelClampsAtBothEnds() {
        Screens screen = new Screens(Sensor.TYPE_LIGHT, R.id.showLight, R.id.lightData);
        // Both calls reuse one screen: a negative reading gives black and 5000 lx gives white, so
        // the level stays within black to white at both ends.
        assertArrayEquals(new int[] {Color.WHITE, Color.BLACK}, gradientAfter(screen, -10f));
        assertArrayEquals(new int[] {Color.WHITE, Color.WHITE}, gradientAfter(screen, 5000f));
    }

    @Test
    public void pressureShowsTheImageOfItsBand() {
        Screens screen = new Screens(Sensor.TYPE_PRESSURE, R.id.showPressure, R.id.pressureData);
        String shown = screen.send(R.id.pressureData1, 985.4f);
        assertTrue(shown, shown.contains("Events: 1"));
        assertTrue(shown, shown.contains("Pressure (hPa) = 985"));
        // 985.4 hPa falls in the band named by 980.
        assertEquals("pressure_980", Screens.imageName(screen.activity, R.id.pressureImageView));
    }

    @Test
    public void pressureBandsChangeAtTheirEdges() {
        Screens screen = new Screens(Sensor.TYPE_PRESSURE, R.id.showPressure, R.id.pressureData);
        // Each reading maps to the band whose name is at or below it: 939 still gives
        // pressure_920, while 940 already gives pressure_940.
        float[] readings = {939f, 940f, 1000f};
        String[] images = {"pressure_920", "pressure_940", "pressure_1000"};
        for (int i = 0; i < readings.length; i++) {
            screen.send(R.id.pressureData1, readings[i]);
            assertEquals(images[i], Screens.imageName(screen.activity, R.id.pressureImageView));
        }
    }
}
