package com.evravan.sensorviewer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Opens screens the way a user does, from the main screen's buttons, on a device that has only the
 * sensors a test adds, and reads back what the screens show.
 */
final class Screens {

    final Sensor sensor;
    final Activity activity;

    /** Adds a sensor of the type, named "Test Sensor", taps the button and checks the header. */
    Screens(int type, int button, int header) {
        sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setName("Test Sensor");
        shadowOf(sensorManager()).addSensor(sensor);
        activity = openFromMain(button);
        String shown = text(activity, header);
        assertTrue(shown, shown.contains("Name: Test Sensor"));
    }

    /** Sends one event from the sensor and returns what the readings view then shows. */
    String send(int readings, float... values) {
        shadowOf(sensorManager()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build(), sensor);
        return text(activity, readings);
    }

    static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Taps the main screen's button and starts the screen that it asks for. */
    static Activity openFromMain(int buttonId) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(buttonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The resource name of the drawable that an ImageView shows. */
    static String imageName(Activity activity, int id) {
        ImageView view = activity.findViewById(id);
        return activity.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** The bounds of the pixels of the given colour when the view draws itself. */
    static Rect drawnBounds(View view, int color) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Rect bounds = new Rect();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    if (bounds.isEmpty()) {
                        bounds.set(x, y, x + 1, y + 1);
                    } else {
                        bounds.union(x, y);
                    }
                }
            }
        }
        return bounds;
    }
}
