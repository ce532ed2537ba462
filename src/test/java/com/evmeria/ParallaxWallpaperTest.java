/*
 * Tests the parallax live wallpaper end to end. Each test writes small PNG files, saves their
 * paths under "picURL", and attaches the engine. It then checks the renderer once its loadFuture
 * finishes: the number of pendingLayers, targetX after rotation-vector events, and sensitivity
 * read from the default preferences. The static LiveWallpaperService.isRunning and the sensor
 * listener follow the engine from attach to onDestroy.
 */
package com.evmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import unnamed.BitmapColorUtil;
import unnamed.ParallaxRenderer;

/** 3D parallax live wallpaper: the applied layer pictures move with the device's tilt. */
@RunWith(RobolectricTestRunner.class)
public class ParallaxWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Writes a blank 9 by 16 PNG into the app's files dir and returns its path, for use as a
     * layer.
     */
    private String picture(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Does the host's part: the engine is attached as the wallpaper itself, not a preview. */
    private LiveWallpaperService.ParallaxEngine attachEngine() throws Exception {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        LiveWallpaperService.ParallaxEngine engine = (LiveWallpaperService.ParallaxEngine) service.onCreateEngine();
        // Unsafe's allocateInstance makes the hidden engine wrapper class without running its
        // constructor. Putting that object in mIWallpaperEngine lets the engine run as attached
        // with no real wallpaper host.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class)
                .invoke(unsafe, Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        Field attached = WallpaperService.Engine.class.getDeclaredField("mIWallpaperEngine");
        attached.setAccessible(true);
        attached.set(engine, wrapper);
        // onCreate is called only after the field is set, so it runs on an engine that already
        // looks attached.
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    /**
     * Rotation-vector values for a turn of radians about the z axis: x and y are 0, and z and w
     * are the sine and cosine of half the angle; 0 gives {0, 0, 0, 1}.
     */
    private static float[] turnedBy(double radians) {
        return new float[] {0f, 0f, (float) Math.sin(radians / 2), (float) Math.cos(radians / 2)};
    }

    @Test
    public void appliedLayersMoveWithTheTilt() throws Exception {
        // The manifest must declare the service for the wallpaper service action.
        assertTrue(app.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0)
                .stream().anyMatch(info -> info.serviceInfo.name.equals(LiveWallpaperService.class.getName())));
        BitmapColorUtil.saveUrls(new ArrayList<>(Arrays.asList(picture("back.png"), picture("front.png"))), prefs, "picURL");
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        shadowSensors.addSensor(rotation);

        LiveWallpaperService.ParallaxEngine engine = attachEngine();
        assertTrue(LiveWallpaperService.isRunning);
        engine.onVisibilityChanged(true);
        ParallaxRenderer renderer = engine.renderer;
        // Blocks until the background load ends, so both saved pictures are counted.
        renderer.loadFuture.get();
        assertEquals(2, renderer.pendingLayers.size());
        assertTrue(shadowSensors.hasListener(engine.sensorTracker, rotation));

        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, turnedBy(0)).build());
        // The first event at rest sets the reference, so targetX stays 0.
        assertEquals(0f, renderer.targetX, 0f);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, turnedBy(0.1)).build());
        // Sensitivity 0.5: a turn of 0.1 rad moves the front layer about a fifth of its range.
        assertEquals(0.196f, Math.abs(renderer.targetX), 0.005f);

        engine.onDestroy();
        assertFalse(LiveWallpaperService.isRunning);
        // The one-argument hasListener checks for the listener on any sensor, so the engine must
        // have unregistered fully.
        assertFalse(shadowSensors.hasListener(engine.sensorTracker));
    }

    @Test
    public void savedSensitivityAndNewPicturesReachTheRunningWallpaper() throws Exception {
        LiveWallpaperService.ParallaxEngine engine = attachEngine();
        // commit writes at once, and the running renderer already sees the new value with no
        // restart.
        prefs.edit().putFloat("parallax_wallpaper_sensitivity_y", 0.85f).commit();
        assertEquals(0.85f, engine.renderer.sensitivityY, 0f);
        engine.onVisibilityChanged(true);
        engine.renderer.loadFuture.get();
        // Nothing was saved under picURL in this test, so the first load finds no layers.
        assertTrue(engine.renderer.pendingLayers.isEmpty());
        BitmapColorUtil.saveUrls(new ArrayList<>(Arrays.asList(picture("one.png"))), prefs, "picURL");
        // Saving new paths starts a new load, so loadFuture is read again and refers to that load.
        engine.renderer.loadFuture.get();
        assertEquals(1, engine.renderer.pendingLayers.size());
        engine.onDestroy();
    }
}
