/*
 * Empty interface. The surface view casts its stored listener to Launcher to request icon
 * locations.
 */
package launcher.note10.launcher.liveEffect;

public interface LiveEffectSurfaceView$OnRequestIconLocationListener {
}
