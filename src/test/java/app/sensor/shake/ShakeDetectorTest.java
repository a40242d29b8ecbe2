/*
 * Feeds ShakeDetector hand-built accelerometer events and checks that the listener fires only when
 * the reading is strong enough, judged on the combined reading of all axes rather than on any
 * single one.
 */
package app.sensor.shake;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    private static SensorEvent event(float x, float y, float z) {
        return SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, y, z}).build();
    }

    @Test
    public void shakesOnlyAboveThreshold() {
        ShakeDetector detector = new ShakeDetector();
        int[] shakes = {0};
        detector.setListener(() -> shakes[0]++);
        float g = SensorManager.GRAVITY_EARTH;
        // A resting reading of one g on z.
        detector.onSensorChanged(event(0, 0, g));
        detector.onSensorChanged(event(2.2f * g, 0, 0));
        assertEquals(0, shakes[0]);
        // Neither 2.0 g nor 1.5 g reaches the 2.2 g that did not fire on one axis, but together
        // they give sqrt(4 + 2.25) = 2.5 g, so the combined reading is what triggers the shake.
        detector.onSensorChanged(event(2.0f * g, 0, 1.5f * g));
        assertEquals(1, shakes[0]);
    }
}
