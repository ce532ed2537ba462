package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The rotation vector fallback of SensorTracker; the orientation is smoothed so the compass
 * noise does not shake the picture.
 */
public final class OrientationListener implements SensorEventListener {
    public boolean registered;
    public SensorValueListener listener;
    public SensorManager sensorManager;
    public float[] lastValues;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = SensorTracker.toOrientation(event.values);
        if (lastValues == null) {
            lastValues = values;
        } else {
            for (int i = 0; i < 3; i++) {
                lastValues[i] += (values[i] - lastValues[i]) * 0.2f;
            }
        }
        listener.onOrientationChanged(lastValues.clone());
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
