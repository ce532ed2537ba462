package unnamed;

/** Gets the device orientation (azimuth, pitch, roll in radians) from a sensor listener. */
public interface SensorValueListener {
    void onOrientationChanged(float[] orientation);
}
