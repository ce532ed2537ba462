package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the game rotation vector sensor (no compass, so no drift of the azimuth) and hands the
 * orientation to its listener. sensor is null on devices without one.
 */
public final class SensorTracker implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final SensorValueListener listener;
    public boolean registered;

    public SensorTracker(Context context, SensorValueListener listener) {
        this.listener = listener;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
    }

    /** Registers once; throws IllegalStateException when the sensor service refuses. */
    public final void start() {
        if (!registered) {
            registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            if (!registered) {
                throw new IllegalStateException("rotation sensor not available");
            }
        }
    }

    /** Azimuth, pitch and roll of a rotation vector. */
    public static float[] toOrientation(float[] rotationVector) {
        float[] matrix = new float[9];
        SensorManager.getRotationMatrixFromVector(matrix, rotationVector);
        return SensorManager.getOrientation(matrix, new float[3]);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        listener.onOrientationChanged(toOrientation(event.values));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
