/*
 * Checks when the loader's results reach the screen and how restoring apps are shown. The shown
 * page binds after the first resume, the other pages after the activity is visible, and the loaded
 * apps stay in AppEntry.allEntries. An app whose install session runs while the launcher is away
 * comes back as a promise icon, both on the desktop and in the drawer. restoringF sets up that
 * state. The two promise tests then follow it either with progress and a finished install, or with
 * a tap, a long press and a failed session.
 */
package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppEntry;

@RunWith(RobolectricTestRunner.class)
public class LoaderBindTest {
    /**
     * One home intent is shared by every test; each test builds its own controller from it.
     */
    private static final Intent HOME = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String... names) {
        for (String name : names) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
    }

    /**
     * Counts the views on the page with this screen id; the page must exist, or the call fails.
     */
    private static int iconsOn(Launcher launcher, long screenId) {
        return launcher.mWorkspace.getScreenWithId(screenId).getShortcutsAndWidgets().getChildCount();
    }

    private static View icon(Launcher launcher, String title) {
        return launcher.getWorkspace().getFirstMatch((v, info) -> title.contentEquals(info.title));
    }

    /**
     * Opens the drawer with its handle and scans only the first page of the apps view for an item
     * tagged PromiseAppInfo.
     */
    private static boolean drawerShowsAPromise(Launcher launcher) {
        launcher.findViewById(R.id.all_apps_handle).performClick();
        TestApps.settle();
        CellLayout page = (CellLayout) launcher.getAppsView().mAppsCustomizePagedView.getPageAt(0);
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            if (page.getShortcutsAndWidgets().getChildAt(i).getTag() instanceof PromiseAppInfo) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void thePageShownBindsFirstAndTheOthersAfterItsFirstFrameWhileTheAppListIsKeptForTheKidZone() {
        // One row of two cells a page and a dock of two: A and B in the dock, C, D on page 0, E, F on page 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ui_desktop_grid_layout", "1x2").commit();
        install("A", "B", "C", "D", "E", "F");
        // Only create() runs here, so the check below sees the load settled while nothing has been
        // bound yet.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, HOME).create();
        TestApps.settle();
        Launcher launcher = controller.get();
        // Loaded before the first resume: the binds wait for it (Launcher$43 among them).
        assertEquals(0, iconsOn(launcher, 0));

        controller.start().resume();
        TestApps.settle();
        // After resume, page 0 holds C and D while page 1 is still empty.
        assertEquals(2, iconsOn(launcher, 0));
        assertEquals(0, iconsOn(launcher, 1));

        // visible() shows the window so a first frame can follow; after it, page 1 gets E and F.
        controller.visible();
        TestApps.settle();
        assertEquals(2, iconsOn(launcher, 1));

        // Launcher$47 keeps the loaded apps for the kid zone and the app picker.
        List<String> labels = new ArrayList<>();
        for (Object entry : AppEntry.allEntries) {
            labels.add(((AppEntry) entry).label);
        }
        // The list kept is in name order, A to F, dock apps included.
        assertEquals(Arrays.asList("A", "B", "C", "D", "E", "F"), labels);
    }

    /**
     * The launcher of controller saw A to F; while it was away F was uninstalled and the store
     * brings it back (an install session of its package runs); it is back. The session's id.
     */
    private int restoringF(ActivityController<Launcher> controller) throws Exception {
        // The first setup saves F among the favorites. Uninstalling F while the launcher is
        // stopped, then opening a full-install session for com.example.f, means the reload on
        // recreate finds F's item with no package installed but a session running.
        install("A", "B", "C", "D", "E", "F");
        controller.setup();
        TestApps.settle();
        controller.pause().stop();
        TestApps.uninstall(app, "com.example.f");
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName("com.example.f");
        int session = app.getPackageManager().getPackageInstaller().createSession(params);
        controller.recreate();
        TestApps.settle();
        // The session id lets callers report progress or failure for it.
        return session;
    }

    @Test
    public void anAppBeingRestoredKeepsItsIconAsAPromiseThatShowsProgressUntilItIsInstalled() throws Exception {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, HOME);
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        int session = restoringF(controller);

        Launcher launcher = controller.get();
        // F's item is kept and marked as a promise rather than dropped.
        assertTrue(((ShortcutInfo) icon(launcher, "F").getTag()).isPromise());

        // Progress reported while the launcher is away shows once it is back (Launcher$52).
        controller.pause();
        // Progress 0.5 set while paused leaves the icon at level 0; after resume the level reads
        // 50, which is 0.5 as a percentage.
        shadowOf(installer).setSessionProgress(session, 0.5f);
        TestApps.settle();
        assertEquals(0, ((BubbleTextView) icon(launcher, "F")).getIcon().getLevel());
        controller.resume();
        assertEquals(50, ((BubbleTextView) icon(launcher, "F")).getIcon().getLevel());
        // The drawer shows the promise too (PromiseAppInfo).
        assertTrue(drawerShowsAPromise(launcher));

        // The real install plus the package-added broadcast turn F back into a plain shortcut and
        // remove the drawer's promise.
        TestApps.install(app, "com.example.f", "F");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.f")));
        TestApps.settle();
        assertFalse(((ShortcutInfo) icon(launcher, "F").getTag()).isPromise());
        assertFalse(drawerShowsAPromise(launcher));
    }

    @Test
    public void aPromiseOpensNoPopupButTheStorePageAndGoesWhenItsInstallFails() throws Exception {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, HOME);
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        int session = restoringF(controller);
        Launcher launcher = controller.get();

        // performLongClick returns false, so the long press on a promise is not handled.
        assertFalse(icon(launcher, "F").performLongClick());
        icon(launcher, "F").performClick();
        // The tap opens the store page for F's package as a market details URI.
        assertEquals("market://details?id=com.example.f", shadowOf(launcher).getNextStartedActivity().getDataString());

        // The session is opened and marked failed; the result is read after resume.
        installer.openSession(session);
        shadowOf(installer).setSessionFails(session);
        TestApps.settle();
        controller.resume();
        assertEquals(null, icon(launcher, "F"));
        // Five icons remain across page 0 and the dock: A to E, with F gone.
        assertEquals(5, launcher.mWorkspace.getScreenWithId(0).getShortcutsAndWidgets().getChildCount()
                + launcher.mHotseat.getShortcutsAndWidgets().getChildCount());
    }
}
