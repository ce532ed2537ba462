/*
 * Checks the toolbox screen and the flows it opens. It covers what each tool starts, the pattern
 * gate in front of hidden apps, and the DIY wallpaper across launcher restarts until a picture is
 * set as wallpaper. setUp stores the rated flag, so a tap goes straight to its tool. tools() lays
 * the grid out so that view holders exist for adapter positions. Positions 0 and 3 are hide apps
 * and DIY wallpaper, in the order the first test asserts.
 */
package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.RenmeRiaActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.WallpaperPickerTest;

import launcher.note10.launcher.hideapp.HideAppsShowActivity;
import launcher.note10.launcher.locker.UnlockPatternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A user who has rated the app: the tools behind the rate prompt open at the first tap.
        app.getSharedPreferences("launcher_extra_pre_name", Context.MODE_PRIVATE).edit()
                .putBoolean("show_prime_rate_flag", false).commit();
    }

    /**
     * measure(0, 0) is UNSPECIFIED in both directions. The layout to 1080 by 2000 px makes the
     * RecyclerView create and bind holders for the items that fit. Without it,
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView tools(ToolboxActivity box) {
        RecyclerView grid = box.findViewById(R.id.toolbox_content);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        return grid;
    }

    @Test
    public void theToolboxListsThisFlavoursToolsAndEachOpensItsScreen() {
        ToolboxActivity box = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        RecyclerView grid = tools(box);
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            TextView tool = (TextView) grid.findViewHolderForAdapterPosition(i).itemView;
            tool.performClick();
            // Idling after each click runs anything the click posted, so its started intent is
            // recorded before it is read.
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity takes the oldest intent not yet read, so each tap sees only
            // its own. Null is written as "-".
            Intent next = shadowOf(box).getNextStartedActivity();
            // getShortClassName drops the component's own package, so
            // launcher.note10.launcher.hideapp.HideAppsShowActivity prints as
            // ".hideapp.HideAppsShowActivity". An intent without a component prints its action.
            opened.append(tool.getText()).append('=').append(next == null ? "-" : next.getComponent() != null
                    ? next.getComponent().getShortClassName() : next.getAction()).append('\n');
        }
        assertEquals("Hide apps=.hideapp.HideAppsShowActivity\n"
                + "App usage=com.example.application.usetime.AppStatsApplicationActivity\n"
                + "Kid zone=launcher.note10.kidzone.KidZoneGuide\n"
                + "DIY wallpaper=com.renmeria.RenmeRiaActivity\n"
                + "Round corner=rounded.corners.roundcorner.MainActivity\n"
                + "Apps manager=android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS\n"
                + "Page effect=-\n"
                + "Eye protection=.eyeprotect.EyeProtectionActivity\n"
                + "3D parallax wallpaper=com.evmeria.store.wallpaper3dStoreMain\n"
                + "Feedback=android.intent.action.SENDTO\n", opened.toString());
        // "Page effect" closes the toolbox with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(box).getResultCode());
    }

    @Test
    public void hiddenAppsAskForThePatternOnlyWhenTheyAreLocked() {
        // A stored pattern alone does not gate the screen: with the lock preference unset, the tap
        // starts HideAppsShowActivity directly.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_common_change_unlock_pattern", "1236").commit();
        ToolboxActivity box = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        tools(box).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(HideAppsShowActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_common_lock_hidden_app", true).commit();
        tools(box).findViewHolderForAdapterPosition(0).itemView.performClick();

        // With the lock on, the tap only asks for the pattern. The hidden-apps screen is started
        // after the result comes back.
        Intent unlock = shadowOf(box).getNextStartedActivityForResult().intent;
        assertEquals(UnlockPatternActivity.class.getName(), unlock.getComponent().getClassName());
        // Feeding back RESULT_OK acts as a correctly drawn pattern. The next started activity is
        // the hidden-apps screen, carrying the request code extra.
        shadowOf(box).receiveResult(unlock, Activity.RESULT_OK, null);
        Intent hidden = shadowOf(box).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), hidden.getComponent().getClassName());
        assertEquals(1001, hidden.getIntExtra("extra_request_code", 0));
    }

    @Test
    public void theDiyWallpaperAppliedFromTheToolboxShowsAgainAfterARestartUntilAPictureIsSet() throws Exception {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
        ToolboxActivity box = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        tools(box).findViewHolderForAdapterPosition(3).itemView.performClick();
        Robolectric.buildActivity(RenmeRiaActivity.class, shadowOf(box).getNextStartedActivity()).setup().get()
                .findViewById(R.id.diy_apply).performClick();
        TestApps.settle();
        assertNotNull(Launcher.getLiveWallpaperView(home.get()));

        // recreate() replaces the Launcher instance. The DIY view must be attached to the new
        // instance's root view, which shows it is rebuilt at start-up.
        home.recreate();
        TestApps.settle();
        assertSame(home.get().mLauncherRootView, Launcher.getLiveWallpaperView(home.get()).getParent());

        // The store's "mine" page, as edit mode's wallpaper button reaches it (WallpaperPickerTest): a photo
        // picked there is cropped and set, and the system reports the new wallpaper.
        MineTabActivity mine = Robolectric.buildActivity(MineTabActivity.class).setup().get();
        // Tapping the first grid item asks for a picture for a result. A 900 by 300 picture is
        // returned, then cropped and set through the cropper.
        mine.wallpaperView.gridView.performItemClick(null, 0, 0);
        shadowOf(mine).receiveResult(shadowOf(mine).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(WallpaperPickerTest.picture(900, 300)));
        WallpaperPickerTest.setAs(WallpaperPickerTest.openCropper(shadowOf(mine).getNextStartedActivity()), 0);
        // The view is taken before the broadcast, so its removal from the old parent can be
        // checked after WALLPAPER_CHANGED.
        View diy = Launcher.getLiveWallpaperView(home.get());
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        assertNull(diy.getParent());

        // After a further restart no DIY view comes back, so setting the picture ended the DIY
        // wallpaper for later starts too.
        home.recreate();
        TestApps.settle();
        assertNull(Launcher.getLiveWallpaperView(home.get()));
    }
}
