/*
 * Shares one accelerometer listener among Launcher callbacks. Each reading is copied into a
 * three-element array, and that array is handed to every registered callback. getInstance builds
 * the single instance on first use, looking up the system sensor service and the default
 * accelerometer. register and unregister then maintain the callback list, turning the platform
 * listener on when the first callback arrives and off when the last one leaves. If the device has
 * no accelerometer, the sensor is null and the listener is never registered.
 */
package launcher.note10.launcher.liveEffect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

import launcher.note10.launcher.Launcher;

import unnamed.ControllerAdapter;
import unnamed.LogConfig;

public final class AccelerateSensor implements SensorEventListener {
    /**
     * Created lazily by getInstance and kept afterwards, so later calls ignore their Launcher
     * argument.
     */
    private static AccelerateSensor sInstance;
    private ArrayList<Callback> callbacks;
    /**
     * Tracks whether this object is currently registered with the SensorManager, so it registers
     * at most once and unregisters only after having registered.
     */
    private boolean listenerRegistered;
    /**
     * Reused for every event: callbacks all receive the same array, and it is overwritten on the
     * next reading.
     */
    private float[] gravity;
    private SensorManager sensorManager;
    private Sensor sensor;

    public interface Callback {

    }

    public static AccelerateSensor getInstance(Launcher launcher) {
        if (sInstance == null) {
            AccelerateSensor accelerateSensor = new AccelerateSensor();
            accelerateSensor.callbacks = new ArrayList<>();
            accelerateSensor.listenerRegistered = false;
            accelerateSensor.gravity = new float[3];
            accelerateSensor.sensorManager =
                    (SensorManager) launcher.getSystemService(Context.SENSOR_SERVICE);
            accelerateSensor.sensor = accelerateSensor.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sInstance = accelerateSensor;
        }
        return sInstance;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] gravity = this.gravity;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity[0] = event.values[0];
            gravity[1] = event.values[1];
            gravity[2] = event.values[2];
            for (Callback callback : this.callbacks) {
                ((Launcher) callback).onSensorChanged(gravity);
            }
        }
    }

    public final void register(Launcher launcher) {
        ArrayList<Callback> callbacks = this.callbacks;
        if (!callbacks.contains(launcher)) {
            callbacks.add(launcher);
        }
        LogConfig.INSTANCE.debugLog("GravitySensor");
        callbacks.size();
        ControllerAdapter.forwardDebug();
        if (!this.listenerRegistered && callbacks.size() != 0 && this.sensor != null) {
            this.sensorManager.registerListener(this,
                    this.sensor, SensorManager.SENSOR_DELAY_NORMAL);
            this.listenerRegistered = true;
        }
    }

    public final void unregister(Launcher launcher) {
        ArrayList<Callback> callbacks = this.callbacks;
        callbacks.remove(launcher);
        LogConfig.INSTANCE.debugLog("GravitySensor");
        callbacks.size();
        ControllerAdapter.forwardDebug();
        if (this.listenerRegistered && callbacks.size() == 0 && this.sensor != null) {
            this.sensorManager.unregisterListener(this);
            this.listenerRegistered = false;
        }
    }
}
