/*
 * Runs a wallpaper engine that draws with OpenGL ES 2 onto the wallpaper surface through a
 * GLSurfaceView pointed at that surface. In onCreate each engine builds a ParallaxRenderer, a
 * SensorTracker and a preferences listener. Orientation readings become renderer tilt, preference
 * changes trigger a picture reload or update the sensitivity, and visibility starts or stops GL
 * and the sensor. Frames are drawn only on request. onDestroy undoes the setup: it stops the
 * sensor, drops the listener, releases the GL view and shuts down the renderer's executor.
 */
package com.evmeria;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import unnamed.ParallaxRenderer;
import unnamed.RenderVisibilityListener;
import unnamed.SensorTracker;
import unnamed.SensorValueListener;

/**
 * The 3D parallax live wallpaper: the layer pictures that the store applied ("picURL") drawn by
 * a ParallaxRenderer on the wallpaper surface, moving with the device's tilt.
 */
public class LiveWallpaperService extends WallpaperService {
    /** True while a (non-preview) engine of this wallpaper is alive. */
    public static boolean isRunning;

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine();
    }

    public final class ParallaxEngine extends Engine implements SensorValueListener, RenderVisibilityListener,
            SharedPreferences.OnSharedPreferenceChangeListener {
        public EngineGLSurfaceView glView;
        public ParallaxRenderer renderer;
        public SensorTracker sensorTracker;
        public SharedPreferences prefs;

        /**
         * A GLSurfaceView that draws on the engine's surface instead of a window's: it registers
         * itself for that surface's callbacks.
         */
        final class EngineGLSurfaceView extends GLSurfaceView {
            EngineGLSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                // The view is never added to a window, so handing back the engine's holder makes
                // GL create its EGL surface on the wallpaper itself.
                return ParallaxEngine.this.getSurfaceHolder();
            }

            void release() {
                // GLSurfaceView stops its render thread in onDetachedFromWindow; no window ever
                // detaches this view, so the engine calls it directly.
                onDetachedFromWindow();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            Context context = LiveWallpaperService.this;
            renderer = new ParallaxRenderer(context.getApplicationContext(), this, false);
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Both sensitivities default to 0.5 when unset; onSharedPreferenceChanged uses the
            // same default, so the two must change together.
            renderer.sensitivityX = prefs.getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
            renderer.sensitivityY = prefs.getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
            // Registered after the first reads, so later edits to these keys reach the live
            // renderer.
            prefs.registerOnSharedPreferenceChangeListener(this);
            glView = new EngineGLSurfaceView(context);
            glView.setEGLContextClientVersion(2);
            // Asks GL to keep its context while paused, so its objects can survive the wallpaper
            // being hidden and shown again.
            glView.setPreserveEGLContextOnPause(true);
            glView.setRenderer(renderer);
            // No frame is drawn continuously; one is drawn only when requestRender is called.
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            sensorTracker = new SensorTracker(context, this);
            // Preview engines leave isRunning untouched, so it reflects only an applied wallpaper.
            if (!isPreview()) {
                isRunning = true;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // The sensor runs only while the wallpaper shows.
            if (visible) {
                renderer.resume();
                glView.onResume();
                if (sensorTracker.sensor != null) {
                    // Started only when a sensor exists; without one the picture never tilts.
                    sensorTracker.start();
                }
            } else {
                glView.onPause();
                if (sensorTracker.registered) {
                    // Unregistered directly and the flag cleared, so a second hide, such as the
                    // one onDestroy makes, does nothing.
                    sensorTracker.sensorManager.unregisterListener(sensorTracker);
                    sensorTracker.registered = false;
                }
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (key == null) {
                // Android passes a null key when the preferences are cleared; that case changes
                // nothing here.
                return;
            }
            // Any key with the picURL prefix marks the pictures for reload, and resume wakes the
            // renderer to load them.
            if (key.startsWith("picURL")) {
                renderer.needsReload = true;
                renderer.resume();
            } else if (key.equals("parallax_wallpaper_sensitivity_x")) {
                renderer.sensitivityX = prefs.getFloat(key, 0.5f);
            } else if (key.equals("parallax_wallpaper_sensitivity_y")) {
                renderer.sensitivityY = prefs.getFloat(key, 0.5f);
            }
        }

        @Override
        public void onOrientationChanged(float[] orientation) {
            // orientation must hold at least two values; the second is negated before it becomes
            // the vertical tilt.
            renderer.setTilt(orientation[0], -orientation[1]);
        }

        @Override
        public void setRenderingActive(boolean active) {
        }

        @Override
        public void requestRender() {
            glView.requestRender();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops the sensor and pauses GL before the listener and the GL thread are released.
            onVisibilityChanged(false);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            glView.release();
            // shutdown lets tasks already submitted finish but refuses any new ones.
            renderer.executor.shutdown();
            if (!isPreview()) {
                isRunning = false;
            }
        }
    }
}
