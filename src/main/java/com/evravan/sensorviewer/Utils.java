/*
 * Builds the HTML-formatted text shown for an Android sensor and pulls a single number out of its
 * readings. getReadableValue switches on the sensor type. For each type it adds a live-data block
 * from setHeaderDynamicDataSensorInfo, then one labelled line per array element, and parses the
 * joined markup with Html.fromHtml into a Spanned. setHeaderSensorInfo builds the static
 * description block as a raw HTML string, and both block builders color their fragments through
 * makeCoolTextHeader and makeCoolText. getUsableValue reduces a reading to one double, with a
 * large negative sentinel for types it does not list. Every member is static, and the methods
 * share only the color, unit and conversion constants.
 */
package com.evravan.sensorviewer;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.Html;
import android.text.Spanned;

import java.math.BigDecimal;

public class Utils {
    /**
     * Colors for the static info block and the live data block; each is inserted verbatim as a
     * font color attribute.
     */
    private static final String HTML_COLOR_HEADER = "#308D9E";
    private static final String HTML_COLOR_DYNAMIC = "#74AC23";

    /**
     * Unit labels that are concatenated into the HTML lines; the superscript two, degree sign and
     * similar symbols are plain Unicode characters, not HTML entities.
     */
    public static String UNIT_MEASURE_MS_SQUARE = "m/s\u00B2";
    public static String UNIT_MEASURE_G_FORCE = "g";
    public static String UNIT_MEASURE_CELSIES_DEGREES = "\u00B0C";
    public static String UNIT_MEASURE_RADIANT_SECOND = "rad/s";
    public static String UNIT_MEASURE_RADIANT = "rad";
    public static String UNIT_MEASURE_DEGREES = "\u00B0";
    public static String UNIT_MEASURE_CANDEL = "Ambient(lx)";
    public static String UNIT_MEASURE_TESLA = "µT";
    public static String UNIT_MEASURE_CM = "cm";
    public static String UNIT_MEASURE_PRESSURE = "hPa";
    public static String UNIT_MEASURE_PERCENTAGE = "%";
    public static String UNIT_MEASURE_ROTATION = "sin(θ/2)";
    public static String UNIT_MEASURE_BLANK = "";
    public static String UNIT_MEASURE_MICRO_SECOND = "µs";

    /**
     * Reciprocal of standard gravity, 9.80665 m/s², so multiplying turns m/s² into g: 9.81 m/s² ×
     * 0.101971621 ≈ 1.0003 g.
     */
    static double ms2ToGFactor = 0.101971621;
    /**
     * Rate constant taken from SensorManager, starting at the UI rate; it is public and non-final,
     * so it can be reassigned at run time.
     */
    public static int SENSOR_DELAY = SensorManager.SENSOR_DELAY_UI;

    /**
     * sensorRead is read by fixed index, so the array must hold at least as many values as the
     * chosen case prints: three for the axis sensors and one for the scalar ones. Only the
     * rotation-vector and uncalibrated-gyroscope cases check the length. Header and body use
     * separate builders so the body can be wrapped in a font tag after the switch without touching
     * the header. An unlisted type yields an empty header and an empty font wrapper.
     */
    public static Spanned getReadableValue(float[] sensorRead, int sensorType, Sensor sensor, int nrOfEvents, int delay) {
        StringBuilder tempResultHeader = new StringBuilder();
        StringBuilder tempResult = new StringBuilder();
        switch (sensorType) {
            // Dynamic Sensor
            case Sensor.TYPE_ACCELEROMETER:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                // Each line is a bold index tag, a label with its unit, and the value filled in by
                // %s, which prints the boxed float through its toString.
                tempResult.append(String.format("<b>s[0]</b> = Lateral (" + UNIT_MEASURE_MS_SQUARE + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = Longitudinal (" + UNIT_MEASURE_MS_SQUARE + ") = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = Vertical (" + UNIT_MEASURE_MS_SQUARE + ") = %s", sensorRead[2] + "<br/>" + "<br/>"));
                // The same three readings converted to g with ms2ToGFactor; the product is a
                // double, so these lines can show more digits than the m/s² lines above.
                tempResult.append(String.format("<b>s[0]</b> = Lateral (" + UNIT_MEASURE_G_FORCE + ") = %s", sensorRead[0] * ms2ToGFactor) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = Longitudinal (" + UNIT_MEASURE_G_FORCE + ") = %s", sensorRead[1] * ms2ToGFactor) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = Vertical (" + UNIT_MEASURE_G_FORCE + ") = %s", sensorRead[2] * ms2ToGFactor));
                tempResult.insert(0, "<font color=\"000000\">");
                tempResult.append("</font>");
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = Lateral (" + UNIT_MEASURE_TESLA + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = Longitudinal (" + UNIT_MEASURE_TESLA + ") = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = Vertical (" + UNIT_MEASURE_TESLA + ") = %s", sensorRead[2]));
                // Magnitude is the Euclidean length of the three axes, truncated to int: (3, 4,
                // 12) gives sqrt(169) = 13, and a length of 13.9 would also print as 13.
                tempResult.append("<br/><b>s[0] +s[1] +s[2]</b> = magnitude = " + String.valueOf((int) Math.sqrt(sensorRead[0] * sensorRead[0] + sensorRead[1] * sensorRead[1]
                        + sensorRead[2] * sensorRead[2])) + " " + UNIT_MEASURE_TESLA);
                break;
            case Sensor.TYPE_GYROSCOPE:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = X-axis[Azimut] (" + UNIT_MEASURE_RADIANT_SECOND + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = Y-axis[Pitch] (" + UNIT_MEASURE_RADIANT_SECOND + ") = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = Z-axis[Roll] (" + UNIT_MEASURE_RADIANT_SECOND + ") = %s", sensorRead[2]));
                break;
            case Sensor.TYPE_ORIENTATION:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = X-axis[Azimut] (" + UNIT_MEASURE_DEGREES + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = Y-axis[Pitch] (" + UNIT_MEASURE_DEGREES + ") = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = Z-axis[Roll] (" + UNIT_MEASURE_DEGREES + ") = %s", sensorRead[2]));
                break;
            case Sensor.TYPE_LIGHT:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                // Scalar sensors print only s[0], cast to int so the fraction is dropped: 123.7 lx
                // shows as 123.
                tempResult.append("<b>s[0]</b> = " + UNIT_MEASURE_CANDEL + ": " + String.format("%s", (int) (sensorRead[0])));
                break;
            case Sensor.TYPE_PRESSURE:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = Pressure (" + UNIT_MEASURE_PRESSURE + ") = %s", (int) (sensorRead[0])));
                break;
            case Sensor.TYPE_TEMPERATURE:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append("<font color=\"000000\"><b>s[0]</b> = (" + UNIT_MEASURE_CELSIES_DEGREES + ")" + String.format("%s", (int) (sensorRead[0])) + "</fonr>");
                break;
            case Sensor.TYPE_PROXIMITY:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append("<b>s[0]</b> =  Distance(" + UNIT_MEASURE_CM + ") = " + String.format("%s", (int) (sensorRead[0])));
                break;
            case Sensor.TYPE_AMBIENT_TEMPERATURE:
                // The reading is appended to the header itself here, so the body stays empty and
                // only receives the font wrapper after the switch.
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay) + String.format("%s", (int) (sensorRead[0])) + " " + UNIT_MEASURE_CELSIES_DEGREES);
                break;
            case Sensor.TYPE_LINEAR_ACCELERATION:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = Lateral (" + UNIT_MEASURE_MS_SQUARE + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = Longitudinal (" + UNIT_MEASURE_MS_SQUARE + ") = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = Vertical (" + UNIT_MEASURE_MS_SQUARE + ") = %s", sensorRead[2]));
                break;
            case Sensor.TYPE_GRAVITY:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = Lateral (" + UNIT_MEASURE_MS_SQUARE + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = Longitudinal (" + UNIT_MEASURE_MS_SQUARE + ") = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = Vertical (" + UNIT_MEASURE_MS_SQUARE + ") = %s", sensorRead[2]));
                break;

            case Sensor.TYPE_ROTATION_VECTOR:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = " + "X-Axis(x * " + UNIT_MEASURE_ROTATION + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = " + "Y-Axis (y * " + UNIT_MEASURE_ROTATION + ")  = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = " + "Z-Axis (z * " + UNIT_MEASURE_ROTATION + ") = %s", sensorRead[2]));
                // The rotation vector can arrive with three to five values. The fourth, the scalar
                // component, and the fifth, heading accuracy, are read only when present, so a
                // shorter event does not index past the end.
                if (sensorRead.length >= 4) {
                    tempResult.append("<br/><b>s[3]</b> = Scalar (cos(θ/2)) = " + String.format("%s", sensorRead[3]));
                }
                if (sensorRead.length >= 5) {
                    tempResult.append("<br/><b>s[4] heading accuracy</b> = (" + UNIT_MEASURE_RADIANT + ") = " + String.format("%s", sensorRead[4]));
                }
                break;
            // Only the first three values are printed for this type, so any further elements in
            // the event are ignored.
            case Sensor.TYPE_GAME_ROTATION_VECTOR:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = " + "X-Axis(x * " + UNIT_MEASURE_ROTATION + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = " + "Y-Axis (y * " + UNIT_MEASURE_ROTATION + ")  = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = " + "Z-Axis (z * " + UNIT_MEASURE_ROTATION + ") = %s", sensorRead[2]) + "<br/>");
                break;
            case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = X-axis uncalibrated [Azimut] (" + UNIT_MEASURE_RADIANT_SECOND + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = Y-axis uncalibrated[Pitch] (" + UNIT_MEASURE_RADIANT_SECOND + ") = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = Z-axis uncalibrated[Roll] (" + UNIT_MEASURE_RADIANT_SECOND + ") = %s", sensorRead[2]));
                // estimated drift values are only present when the event carries six values
                if (sensorRead.length == 6) {
                    tempResult.append(String.format("<br/><b>s[3]</b> = X-axis estimated [Azimut] (" + UNIT_MEASURE_RADIANT_SECOND + ") = %s", sensorRead[3]) + "<br/>");
                    tempResult.append(String.format("<br/><b>s[4]</b> = Y-axis estimated[Pitch] (" + UNIT_MEASURE_RADIANT_SECOND + ") = %s", sensorRead[4]) + "<br/>");
                    tempResult.append(String.format("<br/><b>s[5]</b> = Z-axis estimated[Roll] (" + UNIT_MEASURE_RADIANT_SECOND + ") = %s", sensorRead[5]));
                }
                break;
            // The length guards below mirror the rotation-vector case, reading s[3] and s[4] only
            // when the event carries them.
            case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = " + "X-Axis(x * " + UNIT_MEASURE_ROTATION + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = " + "Y-Axis (y * " + UNIT_MEASURE_ROTATION + ")  = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = " + "Z-Axis (z * " + UNIT_MEASURE_ROTATION + ") = %s", sensorRead[2]));
                if (sensorRead.length >= 4) {
                    tempResult.append("<br/><b>s[3]</b> = Scalar (cos(θ/2)) = " + String.format("%s", sensorRead[3]));
                }
                if (sensorRead.length >= 5) {
                    tempResult.append("<br/><b>s[4] heading accuracy</b> = (" + UNIT_MEASURE_RADIANT + ") = " + String.format("%s", sensorRead[4]));
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append(String.format("<b>s[0]</b> = Lateral (" + UNIT_MEASURE_TESLA + ") = %s", sensorRead[0]) + "<br/>");
                tempResult.append(String.format("<b>s[1]</b> = Longitudinal (" + UNIT_MEASURE_TESLA + ") = %s", sensorRead[1]) + "<br/>");
                tempResult.append(String.format("<b>s[2]</b> = Vertical (" + UNIT_MEASURE_TESLA + ") = %s", sensorRead[2]));
                // Same truncated vector length as the calibrated magnetic-field case, but with the
                // label left unbolded.
                tempResult.append("<br/>s[0] +s[1] +s[2] = magnitude = " + String.valueOf((int) Math.sqrt(sensorRead[0] * sensorRead[0] + sensorRead[1] * sensorRead[1]
                        + sensorRead[2] * sensorRead[2])) + " " + UNIT_MEASURE_TESLA);
                break;
            case Sensor.TYPE_RELATIVE_HUMIDITY:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResult.append("<b>s[0]</b> = Relative Humidity : " + String.format("%s", (int) (sensorRead[0])) + UNIT_MEASURE_PERCENTAGE);
                break;
            case Sensor.TYPE_SIGNIFICANT_MOTION:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                // Trigger-type sensors put their single value into the header rather than the
                // body; the blank unit leaves empty parentheses in the label.
                tempResultHeader.append(("s[0] = Event triggered(" + UNIT_MEASURE_BLANK + ")" + " = " + String.format("%s", (int) (sensorRead[0]))));
                break;
            case Sensor.TYPE_STEP_COUNTER:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResultHeader.append(("s[0] = Event triggered(" + UNIT_MEASURE_BLANK + ")" + " = " + String.format("%s", (int) (sensorRead[0]))));
                break;
            case Sensor.TYPE_STEP_DETECTOR:
                tempResultHeader.append(setHeaderDynamicDataSensorInfo(sensor, nrOfEvents, delay));
                tempResultHeader.append(("s[0] = Event triggered(" + UNIT_MEASURE_BLANK + ")" + " = " + String.format("%s", (int) (sensorRead[0]))));
                break;
            default:
                tempResult.append("");


        }
        // Runs for every case, including the default, once all body lines are in place, so the
        // wrapper always encloses the whole body.
        tempResult.insert(0, "<font color=\"000000\">");
        tempResult.append("</font>");

        // The header comes first, then the body; fromHtml turns the bold, big and font tags into
        // styled spans in the returned text.
        return Html.fromHtml(tempResultHeader.toString() + tempResult.toString());
    }


    /**
     * Builds the live block: a large title, the rate label from decodeDelay, the sensor's minimum
     * delay in microseconds with the same value in seconds, and the event count. The seconds value
     * is the microsecond count times 1e-06, so 20000 µs shows as roughly 0.02 s. The block ends
     * with a blank line that separates it from the readings.
     */
    private static String setHeaderDynamicDataSensorInfo(Sensor sensor, int nrOfEvents, int delay) {
        String tempResult = makeCoolTextHeader("<big>Dynamic Data</big>", HTML_COLOR_DYNAMIC) + "<br/>";
        tempResult += ((makeCoolTextHeader("Event Delay: ", HTML_COLOR_DYNAMIC))) + makeCoolText(decodeDelay(delay), HTML_COLOR_DYNAMIC) + "<br/>";
        tempResult += ((makeCoolTextHeader("Min. Delay: ", HTML_COLOR_DYNAMIC)) + makeCoolText(sensor.getMinDelay() + " " + UNIT_MEASURE_MICRO_SECOND + " (" + (sensor.getMinDelay() * 1e-06) + " s)", HTML_COLOR_DYNAMIC) + "<br/>");
        tempResult += ((makeCoolTextHeader("Events: ", HTML_COLOR_DYNAMIC) + makeCoolText(nrOfEvents + "", HTML_COLOR_DYNAMIC))) + "<br/><br/>";
        return tempResult;
    }

    /**
     * Maps the four SensorManager rate constants to labels. Any other value, such as a delay given
     * directly in microseconds, leaves the result null, and string concatenation in the caller
     * then prints the text null.
     */
    private static String decodeDelay(int delay) {
        String tempResult = null;
        switch (delay) {
            case SensorManager.SENSOR_DELAY_FASTEST:
                tempResult = "FASTEST";
                break;
            case SensorManager.SENSOR_DELAY_GAME:
                tempResult = "GAME";
                break;
            case SensorManager.SENSOR_DELAY_NORMAL:
                tempResult = "NORMAL";
                break;
            case SensorManager.SENSOR_DELAY_UI:
                tempResult = "UI";
                break;
        }
        return tempResult;
    }

    /**
     * Wraps text in bold plus a colored font tag. The text is inserted unescaped, so markup passed
     * in, like the big tag used for titles, stays markup.
     */
    public static String makeCoolTextHeader(String text, String color) {
        return "<b><font color = \"" + color + "\">" + text + "</font></b>";
    }

    /**
     * Same wrapping as makeCoolTextHeader but without the bold.
     */
    public static String makeCoolText(String text, String color) {
        return "<font color = \"" + color + "\">" + text + "</font>";
    }

    /**
     * Reduces a reading to one number. For the magnetic field this is the vector magnitude; for
     * light, pressure, ambient temperature and proximity it is the raw first value.
     */
    public static double getUsableValue(float[] sensorRead, int sensorType) {
        double tempResult = 0.0;
        switch (sensorType) {
            // Listed types that only break return the initial 0.0, which stays distinct from the
            // sentinel returned for unlisted types.
            case Sensor.TYPE_ACCELEROMETER:
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                // The same vector length as in the display text, but kept as a double rather than
                // truncated: (3, 4, 12.5) gives sqrt(181.25) ≈ 13.46.
                tempResult = Math.sqrt(sensorRead[0] * sensorRead[0] + sensorRead[1] * sensorRead[1]
                        + sensorRead[2] * sensorRead[2]);
                break;
            case Sensor.TYPE_GYROSCOPE:
                break;
            case Sensor.TYPE_LIGHT:
                tempResult = sensorRead[0];
                break;
            case Sensor.TYPE_PRESSURE:
                tempResult = sensorRead[0];
                break;
            case Sensor.TYPE_AMBIENT_TEMPERATURE:
                tempResult = sensorRead[0];
                break;
            case Sensor.TYPE_TEMPERATURE:
                break;
            case Sensor.TYPE_PROXIMITY:
                tempResult = sensorRead[0];
                break;
            case Sensor.TYPE_LINEAR_ACCELERATION:
                break;
            case Sensor.TYPE_GRAVITY:
                break;
            case Sensor.TYPE_ORIENTATION:
                break;
            case Sensor.TYPE_ROTATION_VECTOR:
                break;
            case Sensor.TYPE_RELATIVE_HUMIDITY:
                break;
            // return something for the other sensors
            default:
                // Any type not listed, such as the step counter, returns -999999999.0 without
                // reading the array, so even an empty array is accepted here.
                tempResult = -999999999.0;
                break;
        }
        return tempResult;
    }

    /**
     * Builds the static description block as a raw HTML string rather than a Spanned, so it still
     * has to go through a parser such as Html.fromHtml to appear styled. unitMeasure only labels
     * the accuracy line.
     */
    public static String setHeaderSensorInfo(Sensor sensor, String unitMeasure) {
        String tempResult = makeCoolTextHeader("<big>Sensor Info</big>", HTML_COLOR_HEADER) + "<br/>";
        tempResult += ((makeCoolTextHeader("Name: ", HTML_COLOR_HEADER)) + makeCoolText(sensor.getName(), HTML_COLOR_HEADER)) + "<br/>";
        tempResult += ((makeCoolTextHeader("Vendor: ", HTML_COLOR_HEADER) + makeCoolText(sensor.getVendor(), HTML_COLOR_HEADER)) + "<br/>");
        // The platform reports sensor power in milliamperes, hence the mA suffix.
        tempResult += ((makeCoolTextHeader("Power: ", HTML_COLOR_HEADER) + makeCoolText(Float.valueOf(sensor.getPower()).toString() + " mA", HTML_COLOR_HEADER)) + "<br/>");
        tempResult += ((makeCoolTextHeader("Version: ", HTML_COLOR_HEADER) + makeCoolText(sensor.getVersion() + "", HTML_COLOR_HEADER)) + "<br/>");
        // The resolution is printed through BigDecimal so small values appear as plain decimals. A
        // resolution of 2^-16 prints as 0.0000152587890625 rather than in E notation.
        tempResult += ((makeCoolTextHeader("Accuracy (" + unitMeasure + "): ", HTML_COLOR_HEADER) + makeCoolText(BigDecimal.valueOf(sensor.getResolution()) + "", HTML_COLOR_HEADER)) + "<br/>");
        // The last line has no trailing break, so any markup appended after this block continues
        // on the same line.
        tempResult += ((makeCoolTextHeader("Max. Range: ", HTML_COLOR_HEADER) + makeCoolText(sensor.getMaximumRange() + "", HTML_COLOR_HEADER)));
        return tempResult;
    }
}
