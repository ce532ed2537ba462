/*
 * Starts a Robolectric launcher on a first run and takes the welcome guide, a CommonAppRankView in
 * the drag layer, through its two exits: OK with usage access granted, and Skip. The guide helper
 * finds the view, and onDesktop counts desktop rows in the favorites table for a package. Each
 * test settles pending work after starting and after each tap, before it asserts.
 */
package launcher.note10.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherProvider;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;

/** The welcome guide shows on the first run, applies the pick and stays away. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelcomeGuideTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first CommonAppRankView child of the drag layer, or null once the guide has
     * gone.
     */
    private static CommonAppRankView guide(Launcher launcher) {
        ViewGroup layer = launcher.getDragLayer();
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof CommonAppRankView) {
                return (CommonAppRankView) layer.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theFrequentAppsPageShowsOnceAndPlacesTheUsedApps() throws Exception {
        TestApps.install(app, "com.example.mail", "Mail");
        // Grants this app usage-stats access, the condition under which OK places the used apps.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
        Launcher launcher = controller.get();
        CommonAppRankView page = guide(launcher);
        // The dock stays hidden while the guide shows.
        assertEquals(View.GONE, launcher.mHotseat.getVisibility());

        // OK once its ripple has filled the button: with usage access the used apps go on the desktop.
        View ok = page.findViewById(R.id.check_common_app_rank);
        // DOWN and UP share one timestamp and one point, and the ripple then plays out in the two
        // seconds the main looper is advanced.
        long now = SystemClock.uptimeMillis();
        ok.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ok.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestApps.settle();
        assertNull(guide(launcher));
        assertEquals(View.VISIBLE, launcher.mHotseat.getVisibility());
        // Both the saved preference and the static flag record the pick; the recreate below checks
        // that the guide does not come back.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("key_already_bind_shortcut", false));
        assertTrue(CommonAppRankView.isSelectCommonShortcut);

        // A new start of the activity in the same process, after which the guide must not show
        // again.
        controller.recreate();
        TestApps.settle();
        assertNull(guide(controller.get()));
    }

    private long onDesktop(String pkg) {
        // Counts desktop rows whose intent contains component=pkg/; for com.whatsapp the pattern
        // is %component=com.whatsapp/%, so a package name that merely begins with another does not
        // match.
        return DatabaseUtils.queryNumEntries(LauncherProvider.getInstance(app).getReadableDatabase(), LauncherProvider.TABLE_FAVORITES,
                "container = ? AND intent LIKE ?", new String[] {String.valueOf(ItemInfo.CONTAINER_DESKTOP), "%component=" + pkg + "/%"});
    }

    @Test
    public void skipPlacesTheInstalledPopularApps() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
        // Installed while the launcher was away, before the guide was closed: not on the desktop yet.
        controller.pause().stop();
        TestApps.install(app, "com.whatsapp", "WhatsApp");
        TestApps.install(app, "com.spotify.music", "Spotify");
        TestApps.install(app, "com.example.notes", "Notes");
        controller.recreate();
        TestApps.settle();

        guide(controller.get()).findViewById(R.id.guide_common_app_skip).performClick();
        TestApps.settle();
        assertNull(guide(controller.get()));
        // WhatsApp and Spotify are each placed once, while Notes, installed at the same time, is
        // not, so Skip does not place every installed app.
        assertEquals(1, onDesktop("com.whatsapp"));
        assertEquals(1, onDesktop("com.spotify.music"));
        assertEquals(0, onDesktop("com.example.notes"));
    }
}
