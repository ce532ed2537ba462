/*
 * Tests the live effect settings screens against a running launcher. setUp starts the launcher,
 * and each test opens a settings activity directly or through the launcher's effect panel, picks
 * items and presses Done or Cancel. The checks read the default preferences the screens write and
 * the launcher's effect views, reaching private renderer, light and clock fields through
 * ReflectionHelpers. start and clickItem give screens and lists a fixed size and layout so
 * RecyclerView holders exist to click. done idles the main looper so the launcher applies the
 * saved effect before the asserts run.
 */
package launcher.note10.launcher.liveEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.liveEffect.bezierclock.ClockSettingActivity;
import launcher.note10.launcher.liveEffect.particle.ParticleProgram;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLight;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLightSettingActivity;

import pl.droidsonroids.gif.i;

/** The effect settings screens: what Done saves, and that the launcher then shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectSettingsTest {
    private Launcher launcher;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        TestApps.settle();
        prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass retargets an intent that the launcher started, keeping its extras, at the
        // wanted activity.
        T activity = Robolectric.buildActivity(type, intent.setClass(launcher, type)).setup().get();
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 4000 layout gives every list on the screen room to bind its items.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return activity;
    }

    /** Clicks the item of a settings list at position. */
    private static void clickItem(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // findViewHolderForAdapterPosition returns only laid-out holders, so the list is measured
        // and laid out first; id selects the clickable view inside the item.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private <T extends View> T launcherView(Class<T> type) {
        // Searches only the direct children of the launcher's root view and returns the first of
        // the type, or null if there is none.
        ViewGroup root = launcher.getRootView();
        for (int index = 0; index < root.getChildCount(); index++) {
            if (type.isInstance(root.getChildAt(index))) {
                return type.cast(root.getChildAt(index));
            }
        }
        return null;
    }

    private static void done(Activity activity) {
        activity.findViewById(R.id.done).performClick();
        // Runs what Done posted, so the launcher has applied the effect before the checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void familyVariantPickedAndDoneSwitchesTheLauncher() {
        LiveEffectSettingActivity activity = start(LiveEffectSettingActivity.class,
                new Intent().putExtra("extra_type", 0).putExtra("extra_tab", 0));
        // Weathers: rain, snow, ...
        clickItem(activity.findViewById(R.id.recyclerview), 1, R.id.fl_item);
        // The pick is saved at once, before Done.
        assertEquals("snow", prefs.getString("pref_weather_live_effect_name", null));
        done(activity);
        // After Done, the effect name read back is the family "weathers", not the variant.
        assertEquals("weathers", i.getPrefLiveEffectName(launcher));
        LiveEffectGLSurfaceView glView = launcherView(LiveEffectGLSurfaceView.class);
        assertEquals(View.VISIBLE, glView.getVisibility());
        LiveEffectRender render = ReflectionHelpers.getField(glView, "mLiveEffectRender");
        // The first draw helper's private particle program is read by reflection.
        ParticleProgram program = ReflectionHelpers.getField(render.getEffectDrawHelpers().get(0), "program");
        assertEquals(R.drawable.le_snow, ((launcher.note10.launcher.liveEffect.particle.ParticleItem)
                LiveEffectItemHelper.getItemByName("snow")).getResourceIDs()[0]);
        // The snow variant's first group holds 50 particles.
        assertEquals(50, program.getGroups().get(0).particles.size());
    }

    @Test
    public void variantLeftWithCancelIsRestored() {
        prefs.edit().putString("pref_weather_live_effect_name", "rain").commit();
        ActivityController<LiveEffectSettingActivity> controller = Robolectric.buildActivity(LiveEffectSettingActivity.class,
                new Intent(launcher, LiveEffectSettingActivity.class).putExtra("extra_type", 0)).setup();
        LiveEffectSettingActivity activity = controller.get();
        // Position 2 saves "snowflake" over the stored "rain" straight away.
        clickItem(activity.findViewById(R.id.recyclerview), 2, R.id.fl_item);
        assertEquals("snowflake", prefs.getString("pref_weather_live_effect_name", null));
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        // The check runs only after the controller has destroyed the activity.
        controller.pause().stop().destroy();
        assertEquals("rain", prefs.getString("pref_weather_live_effect_name", null));
    }

    @Test
    public void edgeLightEditorSavesOnDoneAndKeepsOldValuesOnCancel() {
        RGBLightSettingActivity activity = start(RGBLightSettingActivity.class, new Intent());
        // A preset, then a border type and a width of one's own.
        clickItem(activity.findViewById(R.id.preset_recyclerview), 4, R.id.item);
        clickItem(activity.findViewById(R.id.border_type_recyclerview), 3, R.id.fl_item);
        ((SeekBar) activity.findViewById(R.id.sb_border_width)).setProgress(30);
        activity.findViewById(R.id.notch_switch).performClick();
        RGBLight preview = activity.<LiveEffectSurfaceView>findViewById(R.id.rgb_view).getRGBLight();
        // The preview takes the new width before anything is saved.
        assertEquals(30, (int) ReflectionHelpers.<Integer>getField(preview, "mBorderWidth"));
        done(activity);
        // Preset 4 is saved by name as Marquee5 under the Marquee effect, and border type position
        // 3 as the int 3.
        assertEquals("Marquee", prefs.getString("pref_edge_effect_name", null));
        assertEquals("Marquee5", prefs.getString("pref_marquee_preset_style_name", null));
        assertEquals(3, prefs.getInt("pref_marquee_border_type", 0));
        // 0xffffd2f3 is a negative int, so the expected prefix is its signed decimal form followed
        // by ';'.
        assertTrue(prefs.getString("pref_marquee_colors", "").startsWith(0xffffd2f3 + ";"));
        assertEquals(30, prefs.getInt("pref_marquee_border_width", 0));
        assertTrue(prefs.getBoolean("pref_marquee_notch_enable", false));
        // The launcher's own surface view builds its light from the saved values.
        RGBLight light = launcherView(LiveEffectSurfaceView.class).getRGBLight();
        assertNotNull(light);
        assertEquals(30, (int) ReflectionHelpers.<Integer>getField(light, "mBorderWidth"));

        RGBLightSettingActivity again = start(RGBLightSettingActivity.class, new Intent());
        ((SeekBar) again.findViewById(R.id.sb_border_width)).setProgress(12);
        // Cancel discards the width 12 set in the second editor, leaving the saved 30.
        again.findViewById(R.id.cancel).performClick();
        assertEquals(30, prefs.getInt("pref_marquee_border_width", 0));
    }

    @Test
    public void clockSettingsAreSavedAndTheClockRedraws() {
        // The clock is a prime pick of the effect panel: a purchase saved here opens its screen.
        prefs.edit().putBoolean("is_purchased", true).commit();
        // The long press, the effect button and the desktop tab lead to the list in which position
        // 7 starts the clock screen.
        launcher.mWorkspace.getScreenWithId(0).performLongClick();
        launcher.findViewById(R.id.effect_button).performClick();
        launcher.findViewById(R.id.effect_tab_desktop).performClick();
        clickItem(launcher.findViewById(R.id.effect_desktop_page), 7, R.id.fl_item);
        // The intent the launcher started is reused and retargeted by start.
        ClockSettingActivity activity = start(ClockSettingActivity.class, Shadows.shadowOf(launcher).getNextStartedActivity());
        clickItem(activity.findViewById(R.id.recyclerview_size), 2, R.id.fl_item);
        ((SeekBar) activity.findViewById(R.id.sb_position_y)).setProgress(50);
        // Progress 50 is saved as 0.5, and the first colour cell as 0xFFFF0000, as checked below.
        ViewGroup colors = activity.findViewById(R.id.grid_view);
        colors.getChildAt(0).findViewById(R.id.image).performClick();
        done(activity);
        assertEquals("Clock", i.getPrefLiveEffectName(launcher));
        assertEquals(2, prefs.getInt("pref_live_effect_clock_size", 0));
        assertEquals(0.5f, prefs.getFloat("pref_live_effect_clock_position_y", 0), 0.001f);
        assertEquals(0xFFFF0000, prefs.getInt("pref_live_effect_clock_color", 0));
        // The clock object is read untyped, and its private size and position are checked by
        // reflection.
        Object clock = launcherView(LiveEffectSurfaceView.class).getBezierClock();
        assertNotNull(clock);
        assertEquals(2, (int) ReflectionHelpers.<Integer>getField(clock, "mSize"));
        assertEquals(0.5f, ReflectionHelpers.<Float>getField(clock, "mPositionY"), 0.001f);
    }

    /**
     * Writes a 40 by 40 bitmap of one colour as a PNG in the cache dir and returns a file Uri, the
     * form the picker result carries below.
     */
    private Uri picture(String name, int color) throws Exception {
        File file = new File(launcher.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void pickedPicturesAreSavedAsPngsAndShown() throws Exception {
        // The effect panel's picture tab opens the screen.
        launcher.mWorkspace.getScreenWithId(0).performLongClick();
        launcher.findViewById(R.id.effect_button).performClick();
        launcher.findViewById(R.id.effect_tab_picture).performClick();
        clickItem(launcher.findViewById(R.id.effect_picture_page), 2, R.id.fl_item);
        PictureEffectSettingActivity activity = start(PictureEffectSettingActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity());
        // A shape picked before any picture leaves the screen open.
        clickItem(activity.findViewById(R.id.recyclerview_shape), 1, R.id.fl_item);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        // Four pictures in one ClipData: newRawUri takes the first and addItem the rest.
        ClipData picked = ClipData.newRawUri(null, picture("picked0.png", colors[0]));
        for (int index = 1; index < colors.length; index++) {
            picked.addItem(new ClipData.Item(picture("picked" + index + ".png", colors[index])));
        }
        // The style cell opens the system's picker; paper takes at most three pictures.
        clickItem(activity.findViewById(R.id.recyclerview_style), 0, R.id.fl_item);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent();
        result.setClipData(picked);
        // The picker result carries all four pictures through its ClipData.
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // Cancel in the picker keeps the pictures picked before.
        clickItem(activity.findViewById(R.id.recyclerview_style), 0, R.id.fl_item);
        pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        done(activity);
        assertEquals("picture_paper", prefs.getString("pref_photo_effect_name", null));
        String[] paths = i.getPrefPictureEffectPicturePath(launcher, "picture_paper");
        // Only three paths are stored for the four pictures picked.
        assertEquals(3, paths.length);
        for (String path : paths) {
            // Each path is a PNG copy under the app's external files dir, not the cache file that
            // was picked.
            assertTrue(path, path.startsWith(launcher.getExternalFilesDir(null).getAbsolutePath()) && path.endsWith(".png"));
            assertTrue(new File(path).isFile());
        }
        LiveEffectRender render = ReflectionHelpers.getField(launcherView(LiveEffectGLSurfaceView.class), "mLiveEffectRender");
        ParticleProgram program = ReflectionHelpers.getField(render.getEffectDrawHelpers().get(0), "program");
        // The launcher's particle program holds one bitmap for each saved picture.
        assertEquals(3, program.getGroups().get(0).bitmaps.length);
    }
}
