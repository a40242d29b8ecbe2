/*
 * Reports shakes from acceleration readings: each event's total acceleration, in multiples of
 * Earth gravity, is compared with a fixed threshold, and the listener is called for every event
 * above it.
 */
package app.sensor.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    /**
     * A device at rest reads about 1 g, so this needs well over double gravity.
     */
    public static final double SHAKE_THRESHOLD = 2.3f;
    public OnShakeListener listener;

    public interface OnShakeListener {
        void onShake();
    }

    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            float xS = event.values[0];
            float yS = event.values[1];
            float zS = event.values[2];
            // acceleration per axis in multiples of g
            double xGF = xS / SensorManager.GRAVITY_EARTH;
            double yGF = yS / SensorManager.GRAVITY_EARTH;
            double zGF = zS / SensorManager.GRAVITY_EARTH;
            // Example: readings (9.81, 19.62, 9.81) give 1, 2, 1 g, so sqrt(6) ≈ 2.45, which
            // exceeds 2.3.
            final double gF = Math.sqrt((xGF * xGF) + (yGF * yGF) + (zGF * zGF));
            if (gF > SHAKE_THRESHOLD) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
