/*
 * Drives a Robolectric home-screen Launcher, built fresh before each test, through its live
 * effects. Saving an effect name in preferences and broadcasting the change decides which of two
 * views shows: the canvas surface view for edge lights and canvas effects, or the GL surface view
 * for particle and wave effects. Helpers find those views among the root view's direct children,
 * send touches at one fixed point, and count non-transparent pixels to prove a region was drawn.
 * Other tests read private fields through ReflectionHelpers to check the idle timeout, particle
 * motion, accelerometer tilt, ripples, and the effect panel's picks, including which picks lead to
 * the prime screen.
 */
package launcher.note10.launcher.liveEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Log;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.liveEffect.particle.Particle;
import launcher.note10.launcher.liveEffect.particle.ParticleProgram;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLight;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLightSettingActivity;
import launcher.note10.launcher.prime.PrimeActivity;

import pl.droidsonroids.gif.i;

import unnamed.ControllerAdapter;
import unnamed.LogConfig;
import unnamed.PrefsHelper;

/** The launcher's live effects: what is chosen is shown, drawn, paused when idle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveEffectTest {
    /**
     * Rebuilt by setUp for each test and kept so a test can pause and resume the launcher's
     * lifecycle.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void setUp() {
        // The launcher is started the way the system starts a home screen, with ACTION_MAIN and
        // CATEGORY_HOME, and TestApps.settle runs before any test body.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        controller = Robolectric.buildActivity(Launcher.class, home).setup();
        launcher = controller.get();
        TestApps.settle();
    }

    /**
     * Looks only at the direct children of the launcher's root view and returns the first one of
     * the requested type, or null when there is none; a view nested deeper is not found.
     */
    private <T extends View> T effectView(Class<T> type) {
        ViewGroup root = launcher.getRootView();
        for (int index = 0; index < root.getChildCount(); index++) {
            if (type.isInstance(root.getChildAt(index))) {
                return type.cast(root.getChildAt(index));
            }
        }
        return null;
    }

    /** What a settings screen does on Done: save, then tell the launcher. */
    private void save(String key, String name) {
        // The name goes into the preference file named by PrefsHelper.getPrefsName, not the
        // default shared preferences.
        PrefsHelper.getInstance(launcher).putString(PrefsHelper.getPrefsName(launcher), key, name);
        // Setting the package limits the broadcast to the launcher's own receivers.
        launcher.sendBroadcast(new Intent("action_change_live_effect_item").setPackage(launcher.getPackageName()));
        // The main looper is run so the receiver's work is finished before the caller checks the
        // views.
        ShadowLooper.idleMainLooper();
    }

    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        // One pointer at (100, 100) with down time and event time both now, dispatched through the
        // activity so the launcher's own touch handling sees it.
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 100, 0));
    }

    /**
     * Counts pixels whose alpha is above zero in the half-open box x0..x1 by y0..y1; for example,
     * (0, 100, 10, 300) checks a strip 10 wide and 200 high, 2000 pixels.
     */
    private static int countOpaque(Bitmap bitmap, int x0, int y0, int x1, int y1) {
        int count = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void savedEdgeLightIsDrawnAroundTheScreen() {
        LiveEffectSurfaceView surfaceView = effectView(LiveEffectSurfaceView.class);
        assertNotNull(surfaceView);
        // The canvas view exists from the start but stays hidden while no effect is saved.
        assertEquals(View.GONE, surfaceView.getVisibility());

        save("pref_edge_effect_name", "Marquee");
        assertEquals(View.VISIBLE, surfaceView.getVisibility());
        RGBLight light = surfaceView.getRGBLight();
        assertNotNull(light);
        Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        // The light is sized to 200 by 400, the same as the bitmap, so its path follows this
        // bitmap's edges.
        light.onSurfaceChanged(200, 400);
        light.draw(new Canvas(bitmap));
        // The light runs along the edges and leaves the middle clear.
        assertTrue(countOpaque(bitmap, 0, 100, 10, 300) > 0);
        // The band from x 40 to 160 leaves a 40 pixel margin on each side and must stay fully
        // transparent.
        assertEquals(0, countOpaque(bitmap, 40, 100, 160, 300));

        // Saving none drops the light object and hides the view again.
        save("pref_edge_effect_name", "none");
        assertNull(surfaceView.getRGBLight());
        assertEquals(View.GONE, surfaceView.getVisibility());
    }

    @Test
    public void chosenWeatherFallsInTheGlView() {
        LiveEffectGLSurfaceView glView = effectView(LiveEffectGLSurfaceView.class);
        // The weather kind is stored and the family set through i.setPrefLiveEffectName before
        // save, so one broadcast makes the launcher read both.
        PrefsHelper.getInstance(launcher).putString(PrefsHelper.getPrefsName(launcher), "pref_weather_live_effect_name", "snow");
        i.setPrefLiveEffectName(launcher, "weathers");
        // Saving none for the edge light is what sends the broadcast here; it also keeps the
        // canvas view hidden.
        save("pref_edge_effect_name", "none");
        assertEquals(View.VISIBLE, glView.getVisibility());
        assertEquals(View.GONE, effectView(LiveEffectSurfaceView.class).getVisibility());

        // The renderer is private to the GL view and is read by reflection; one weather gives
        // exactly one draw helper.
        LiveEffectRender render = ReflectionHelpers.getField(glView, "mLiveEffectRender");
        ArrayList<EffectDrawHelper> helpers = render.getEffectDrawHelpers();
        assertEquals(1, helpers.size());
        ParticleProgram program = ReflectionHelpers.getField(helpers.get(0), "program");
        // What onSurfaceChanged and onDrawFrame do past their GL calls.
        program.setSize(1080, 1920);
        // The first particle of the first group is watched across one update step.
        Particle flake = program.getGroups().get(0).particles.get(0);
        float y = flake.y;
        program.updateParticles(100);
        // Either the flake fell, so its y got smaller, or its active time is below the 100 ms just
        // added, so it was reset during the step.
        assertTrue(flake.y < y || flake.currentActiveTime < 100);
    }

    @Test
    public void effectStopsAfterTwentyIdleSecondsAndTouchStartsItAgain() {
        save("pref_edge_effect_name", "Marquee");
        LauncherLiveEffectManagerHelper helper = launcher.effectManagerHelper;
        LiveEffectSurfaceView surfaceView = effectView(LiveEffectSurfaceView.class);
        // The last touch lifts the finger, and the idle time starts.
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        // Right after the finger lifts, the surface view's running flag is still set.
        assertTrue(ReflectionHelpers.<Boolean>getField(surfaceView, "mStart"));

        // Nineteen seconds do not reach the twenty second limit; two more, 21 in all, pass it and
        // clear the flag.
        ShadowLooper.idleMainLooper(19, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(ReflectionHelpers.<Boolean>getField(surfaceView, "mStart"));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(ReflectionHelpers.<Boolean>getField(surfaceView, "mStart"));

        // A new press restarts the effect at once and leaves the helper's pending resume flag
        // cleared.
        touch(MotionEvent.ACTION_DOWN);
        assertTrue(ReflectionHelpers.<Boolean>getField(surfaceView, "mStart"));
        assertFalse(ReflectionHelpers.<Boolean>getField(helper, "needResumeEffect"));
    }

    @Test
    public void canvasEffectsDraw() {
        String[] names = {"lamb1", "water_drop", "Clock", "footprint_default", "footprint_paw", "pendulums", "gif_water"};
        // Each name pairs with the draw helper type at the same index; both footprint names use
        // type 6.
        int[] types = {3, 4, 5, 6, 6, 7, 8};
        for (int index = 0; index < names.length; index++) {
            // Helpers are built directly, with no view, so only what they draw is tested.
            EffectDrawHelper helper = new EffectDrawHelper(launcher, types[index], LiveEffectItemHelper.getItemByName(names[index]));
            helper.onSurfaceCreated();
            // Created and then sized to 300 by 500 before the first draw, matching the bitmap
            // below.
            helper.onSurfaceChanged(300, 500);
            Bitmap bitmap = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
            int drawn = 0;
            // Some effects fade in or lay their marks one after another.
            for (int frame = 0; frame < 10 && drawn == 0; frame++) {
                // Cleared every frame so pixels left by an earlier frame never count.
                bitmap.eraseColor(Color.TRANSPARENT);
                helper.draw(new Canvas(bitmap));
                drawn = countOpaque(bitmap, 0, 0, 300, 500);
                // Each frame is 700 ms of looper time apart; at most 10 frames gives a slow effect
                // up to 7 seconds to show.
                ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            assertTrue(names[index], drawn > 0);
            // Released before the next effect's helper is built.
            helper.release();
        }
    }

    @Test
    public void tiltSwingsTheWillowAgain() {
        PrefsHelper.getInstance(launcher).putString(PrefsHelper.getPrefsName(launcher), "pref_leaves_live_effect_name", "willow");
        i.setPrefLiveEffectName(launcher, "leaves");
        save("pref_edge_effect_name", "none");
        LiveEffectRender render = ReflectionHelpers.getField(effectView(LiveEffectGLSurfaceView.class), "mLiveEffectRender");
        ParticleProgram program = ReflectionHelpers.getField(render.getEffectDrawHelpers().get(0), "program");
        program.setSize(1080, 1920);
        Particle branch = program.getGroups().get(0).particles.get(0);
        // A 9000 ms step carries the branch's swing to its end.
        program.updateParticles(9000);
        // Still: the swing is over and waits for a tilt.
        assertTrue(branch.currentActiveTime >= 9000);
        // The launcher listens to the accelerometer while resumed.
        controller.pause();
        // The static instance is cleared while paused so resume creates a new one against the
        // sensor manager that holds the accelerometer added below.
        ReflectionHelpers.setStaticField(AccelerateSensor.class, "sInstance", null);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = Shadows.shadowOf(launcher.getSystemService(SensorManager.class));
        // The sensor is added before resume, so it is present when the launcher registers.
        sensors.addSensor(accelerometer);
        controller.resume();
        // A reading of 6 on x, 0 on y and 9.8 on z is delivered to every registered listener.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{6, 0, 9.8f}).build());
        // One 16 ms step copies the tilt into the branch: gravityX becomes 6 and its active time
        // drops below 9000, so the swing starts again.
        program.updateParticles(16);
        assertEquals(6, branch.gravityX, 0.001f);
        assertTrue(branch.currentActiveTime < 9000);
    }

    @Test
    public void aPlantedLoggerWritesTheSensorsLineUnderItsTag() {
        // One logger is installed in the static array for this test only; the finally block
        // empties the array so later tests do not log through it.
        LogConfig.loggers = new ControllerAdapter[]{new ControllerAdapter(16)};
        try {
            LogConfig.adapter.setTag("SensorLog");
            // Pausing the launcher is the step expected to write the line.
            controller.pause();
        } finally {
            LogConfig.loggers = new ControllerAdapter[0];
        }
        // get(0) throws if pausing logged nothing under the tag, so the test fails there rather
        // than on the checks below.
        ShadowLog.LogItem line = ShadowLog.getLogsForTag("SensorLog").get(0);
        assertEquals(Log.DEBUG, line.type);
        assertEquals("", line.msg);
    }

    @Test
    public void touchStartsARipple() {
        i.setPrefLiveEffectName(launcher, "wave");
        save("pref_edge_effect_name", "none");
        LiveEffectRender render = ReflectionHelpers.getField(effectView(LiveEffectGLSurfaceView.class), "mLiveEffectRender");
        // One press on the GL wave effect adds exactly one ripple.
        touch(MotionEvent.ACTION_DOWN);
        Object wave = ReflectionHelpers.getField(render.getEffectDrawHelpers().get(0), "program");
        assertEquals(1, ((launcher.note10.launcher.liveEffect.wave.Wave) wave).getRippleCount());
    }

    @Test
    public void aRippleFadesAfterItsTime() {
        i.setPrefLiveEffectName(launcher, "wave");
        save("pref_edge_effect_name", "none");
        LiveEffectRender render = ReflectionHelpers.getField(effectView(LiveEffectGLSurfaceView.class), "mLiveEffectRender");
        // The two timestamps taken around the press bound the moment the ripple started.
        long start = System.currentTimeMillis();
        touch(MotionEvent.ACTION_DOWN);
        long end = System.currentTimeMillis();
        launcher.note10.launcher.liveEffect.wave.Wave wave = ReflectionHelpers.getField(render.getEffectDrawHelpers().get(0), "program");
        // At the earliest possible start time the ripple is still alive.
        wave.removeFinishedRipples(start);
        assertEquals(1, wave.getRippleCount());
        // At least 1501 ms after the press the ripple is finished and removed.
        wave.removeFinishedRipples(end + 1501);
        assertEquals(0, wave.getRippleCount());
    }

    /** Clicks the cell at position of one of the effect panel's lists. */
    private void clickCell(int listId, int position) {
        RecyclerView list = launcher.findViewById(listId);
        // The list is measured and laid out at 4000 by 600 so the holder at the wanted position is
        // bound; without a layout findViewHolderForAdapterPosition returns null and the click
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 600);
        // The click goes to the cell's fl_item child, not to the row view itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_item).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void effectButtonOpensThePanelAndItsPicksAreShown() {
        // The effect button is clicked only after a long press on screen 0.
        launcher.mWorkspace.getScreenWithId(0).performLongClick();
        launcher.findViewById(R.id.effect_button).performClick();
        // The panel opens on the page transitions.
        assertTrue(launcher.findViewById(R.id.effect_transition_page).isShown());

        launcher.findViewById(R.id.effect_tab_desktop).performClick();
        // Desktop position 2 is water_drop, a canvas effect drawn by the surface view with one
        // helper.
        clickCell(R.id.effect_desktop_page, 2);
        assertEquals("water_drop", i.getPrefLiveEffectName(launcher));
        LiveEffectSurfaceView surfaceView = effectView(LiveEffectSurfaceView.class);
        assertEquals(View.VISIBLE, surfaceView.getVisibility());
        assertEquals(1, ReflectionHelpers.<ArrayList<?>>getField(surfaceView, "mEffectDrawHelpers").size());

        // Position 4 is wave: the canvas view hides and the GL view takes over with its one
        // helper.
        clickCell(R.id.effect_desktop_page, 4);
        assertEquals("wave", i.getPrefLiveEffectName(launcher));
        assertEquals(View.GONE, surfaceView.getVisibility());
        LiveEffectGLSurfaceView glView = effectView(LiveEffectGLSurfaceView.class);
        assertEquals(View.VISIBLE, glView.getVisibility());
        LiveEffectRender render = ReflectionHelpers.getField(glView, "mLiveEffectRender");
        assertEquals(1, render.getEffectDrawHelpers().size());

        // A family and the edge light open their settings screens.
        clickCell(R.id.effect_desktop_page, 1);
        // Position 1 starts the family's settings screen instead, with extra_type 0.
        Intent family = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(LiveEffectSettingActivity.class.getName(), family.getComponent().getClassName());
        assertEquals(0, family.getIntExtra("extra_type", -1));
        launcher.findViewById(R.id.effect_tab_edge).performClick();
        // Edge position 1 starts the RGB light settings screen.
        clickCell(R.id.effect_edge_page, 1);
        assertEquals(RGBLightSettingActivity.class.getName(),
                Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        launcher.findViewById(R.id.effect_tab_desktop).performClick();
        clickCell(R.id.effect_desktop_page, 0);
        // Position 0 turns effects off and hides the GL view; a second click on the effect button
        // closes the tabs.
        assertEquals(View.GONE, glView.getVisibility());
        launcher.findViewById(R.id.effect_button).performClick();
        assertFalse(launcher.findViewById(R.id.effect_tabs).isShown());
    }

    @Test
    public void primeOnlyPicksOfThePanelOpenThePrimeScreen() {
        launcher.mWorkspace.getScreenWithId(0).performLongClick();
        launcher.findViewById(R.id.effect_button).performClick();
        ViewGroup transitions = launcher.findViewById(R.id.effect_transition_list);
        // The third transition is prime-only: it opens PrimeActivity and leaves
        // pref_transition_effect unset, so the -1 default given here comes back.
        transitions.getChildAt(2).performClick();
        assertEquals(PrimeActivity.class.getName(), Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals("-1", PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_transition_effect", "-1"));
        // The first five desktop effects and the first three pictures are free; the edge lights all are.
        launcher.findViewById(R.id.effect_tab_desktop).performClick();
        // Desktop position 5 is the sixth effect, past the free five, so the prime screen opens
        // and the effect stays none.
        clickCell(R.id.effect_desktop_page, 5);
        assertEquals(PrimeActivity.class.getName(), Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals("none", i.getPrefLiveEffectName(launcher));
        launcher.findViewById(R.id.effect_tab_picture).performClick();
        // Picture position 3 is the fourth picture, past the free three.
        clickCell(R.id.effect_picture_page, 3);
        assertEquals(PrimeActivity.class.getName(), Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        launcher.findViewById(R.id.effect_tab_edge).performClick();
        // Edge position 2 is free and opens the effect settings screen, not the prime one.
        clickCell(R.id.effect_edge_page, 2);
        assertEquals(LiveEffectSettingActivity.class.getName(), Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
