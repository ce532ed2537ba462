/*
 * Shows a live parallax wallpaper preview on an OpenGL ES 2 surface, where a ParallaxRenderer
 * draws the frames and device motion steers it. The constructor uses the SensorTracker if it found
 * a sensor, and otherwise an OrientationListener on the rotation-vector sensor.
 * onOrientationChanged maps incoming values to tilt and, when that listener exists, to gravity,
 * swapping axes by screen orientation. Preference keys for sensitivity and the preview image
 * update the renderer or the view's visibility. release unregisters the listeners and stops the
 * renderer's background loading.
 */
package com.evmeria.store.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evmeria.store.Wallpaper3dPreview;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import launcher.note10.launcher.R;

import unnamed.CommonUtils;
import unnamed.ControllerAdapter;
import unnamed.LogConfig;
import unnamed.OrientationListener;
import unnamed.ParallaxRenderer;
import unnamed.RenderVisibilityListener;
import unnamed.SensorTracker;
import unnamed.SensorValueListener;
import unnamed.VisibilityRunnable;

public class PreviewGLSurfaceView extends GLSurfaceView implements SharedPreferences.OnSharedPreferenceChangeListener, SensorValueListener, RenderVisibilityListener {
    public final ParallaxRenderer renderer;
    public OrientationListener orientationListener;
    public final SharedPreferences prefs;
    public final SensorTracker sensorTracker;

    public PreviewGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Requests 8-bit RGBA colour, a 16-bit depth buffer and no stencil, and keeps the GL
        // context across pause.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setPreserveEGLContextOnPause(true);
        renderer = new ParallaxRenderer(context.getApplicationContext(), this, true);
        setRenderer(renderer);
        // The translucent format lets the alpha channel show through, and frames are drawn only on
        // request, not continuously.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        this.sensorTracker = new SensorTracker(context, this);
        if (this.sensorTracker.sensor != null) {
            try {
                this.sensorTracker.start();
            } catch (IllegalStateException e) {
                LogConfig.adapter.setForAllThreads("PreviewGLSurfaceView");
                e.getMessage();
                ControllerAdapter.forwardTrace();
            }
        } else {
            // Fallback when the tracker has no sensor: the listener reads the rotation-vector
            // sensor, and a toast reports when that sensor is also absent, leaving the preview
            // without motion input.
            OrientationListener orientation = new OrientationListener();
            orientation.registered = false;
            orientation.listener = this;
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            orientation.sensorManager = sensorManager;
            Sensor rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (rotationSensor == null) {
                CommonUtils.makeToast(context, 1, context.getText(R.string.toast_sensor_error)).show();
            }
            this.orientationListener = orientation;
            try {
                if (!this.orientationListener.registered && rotationSensor != null) {
                    try {
                        // sampling period in microseconds (about 60 Hz)
                        sensorManager.registerListener(this.orientationListener, rotationSensor, 16666);
                        // registered becomes true only after registerListener succeeds, so release
                        // unregisters only a listener that was actually registered.
                        this.orientationListener.registered = true;
                    } catch (IllegalStateException e) {
                        e.getMessage();
                        this.orientationListener.registered = false;
                    }
                }
            } catch (IllegalStateException e) {
                LogConfig.adapter.setForAllThreads("PreviewGLSurfaceView");
                e.getMessage();
                ControllerAdapter.forwardTrace();
            }
        }
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            this.prefs.registerOnSharedPreferenceChangeListener(this);
        } catch (Exception e2) {
        }

        // Both sensitivities are seeded from preferences, defaulting to 0.5, before any change
        // callback arrives.
        float sensitivityX = PreferenceManager.getDefaultSharedPreferences(getContext()).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
        if (this.renderer != null) {
            this.renderer.sensitivityX = sensitivityX;
        }
        float sensitivityY = PreferenceManager.getDefaultSharedPreferences(getContext()).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
        if (this.renderer != null) {
            this.renderer.sensitivityY = sensitivityY;
        }
    }

    @Override
    public final void setRenderingActive(boolean active) {
        // Queues the change on the view's UI thread instead of applying it on the calling thread.
        post(new VisibilityRunnable(this, active));
    }

    @Override
    public final void onOrientationChanged(float[] orientation) {
        // Orientation 2 is landscape, where the axes are swapped. For values [a, b, c], portrait
        // gives gravity (-c, b) and tilt (a, -b), while landscape gives gravity (b, c) and tilt
        // (b, -a).
        if (this.orientationListener != null) {
            if (getResources().getConfiguration().orientation == 2) {
                this.renderer.setGravity(orientation[1], orientation[2]);
            } else {
                this.renderer.setGravity(-orientation[2], orientation[1]);
            }
        }
        if (getResources().getConfiguration().orientation == 2) {
            this.renderer.setTilt(orientation[1], -orientation[0]);
        } else {
            this.renderer.setTilt(orientation[0], -orientation[1]);
        }
    }

    /**
     * Unregisters each motion listener only if it is registered and clears cached sensor values.
     * It then detaches the preference listener, cancels any in-flight load with interruption, and
     * shuts down the renderer's executor unless it already is.
     */
    public final void release() {
        if (this.orientationListener != null && this.orientationListener.registered) {
            this.orientationListener.sensorManager.unregisterListener(this.orientationListener);
            this.orientationListener.registered = false;
            this.orientationListener.lastValues = null;
        }
        if (this.sensorTracker != null) {
            if (this.sensorTracker.sensor != null && this.sensorTracker.registered) {
                this.sensorTracker.sensorManager.unregisterListener(this.sensorTracker);
                this.sensorTracker.registered = false;
            }
        }
        try {
            if (this.prefs != null) {
                this.prefs.unregisterOnSharedPreferenceChangeListener(this);
            }
        } catch (Exception e) {
        }
        if (this.renderer != null) {
            Future loadFuture = this.renderer.loadFuture;
            if (loadFuture != null) {
                loadFuture.cancel(true);
            }
            ExecutorService executor = this.renderer.executor;
            if (executor != null && !executor.isShutdown()) {
                this.renderer.executor.shutdown();
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A present picPreURL key flags the renderer to reload and shows the view, while a removed
        // key hides it. Neither the reload flag nor the hiding applies inside Wallpaper3dPreview.
        if (key.startsWith("picPreURL")) {
            if (prefs.contains(key)) {
                if (!(getContext() instanceof Wallpaper3dPreview) && this.renderer != null) {
                    this.renderer.needsReload = true;
                }
                setVisibility(View.VISIBLE);
                return;
            } else if (!(getContext() instanceof Wallpaper3dPreview)) {
                setVisibility(View.INVISIBLE);
                return;
            } else {
                return;
            }
        }
        float px;
        // The new value is re-read from the default preferences rather than from the prefs
        // argument, with 0.5 as the default.
        if (TextUtils.equals(key, "parallax_wallpaper_sensitivity_x")) {
            px = PreferenceManager.getDefaultSharedPreferences(getContext()).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
            if (this.renderer != null) {
                this.renderer.sensitivityX = px;
            }
        }
        if (TextUtils.equals(key, "parallax_wallpaper_sensitivity_y")) {
            px = PreferenceManager.getDefaultSharedPreferences(getContext()).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
            if (this.renderer != null) {
                this.renderer.sensitivityY = px;
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 0 is View.VISIBLE, so the renderer resumes. For any other visibility, a pending image
        // load is cancelled.
        if (visibility == 0) {
            this.renderer.resume();
        } else {
            Future loadFuture = this.renderer.loadFuture;
            if (loadFuture != null) {
                loadFuture.cancel(true);
            }
        }
    }
}
