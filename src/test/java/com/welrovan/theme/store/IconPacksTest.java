/*
 * Runs the launcher under Robolectric with native graphics and checks that applying an icon-pack
 * app from the MineTabActivity icon page changes the Mail icon both on the workspace and in the
 * all-apps list, and that choosing the default theme entry puts the first icon back. The helpers
 * share the application object. installIconPack registers an app as a pack, pick drives the page's
 * grid and its dialog, and drawerIcon reads the launcher model. The test compares bitmaps with
 * sameAs against two references: the icon the launcher drew at start, and one built from the
 * package manager's default activity icon.
 */
package com.welrovan.theme.store;

import static launcher.note10.launcher.theme.ThemeTests.findText;
import static launcher.note10.launcher.theme.ThemeTests.poll;
import static launcher.note10.launcher.theme.ThemeTests.workspaceIcon;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.theme.LauncherThemeUtil;

/** An installed icon pack draws the launcher's icons, the default undoes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPacksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** An icon-pack app as ADW-style launchers find it: its activity answers their theme intent. */
    private void installIconPack(String pkg, String label) {
        // TestApps.install returns the component of the installed app, and the filter is attached
        // to that component.
        ComponentName cn = TestApps.install(app, pkg, label);
        // Only the theme action is registered on the activity, so a query for that action finds
        // this app while the other installed apps stay out of the pack list.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, new IntentFilter("org.adw.launcher.THEMES"));
    }

    private Bitmap drawerIcon(String label) {
        // Scans the model's all-apps list in order and returns the bitmap of the first entry whose
        // title matches, so only the first of two apps with the same label is seen.
        for (AppInfo info : LauncherAppState.getInstance(app).getModel().mBgAllAppsList.data) {
            // contentEquals compares by characters, so the title may be any CharSequence rather
            // than a String.
            if (label.contentEquals(info.title)) {
                return info.iconBitmap;
            }
        }
        // A missing label fails the test here instead of handing null to the sameAs calls in the
        // polls.
        throw new AssertionError("no " + label + " in the drawer");
    }

    /** Taps the pack named name on the icon packs page and picks Apply. */
    private static void pick(MineIconPackView view, String name) {
        // The grid position is taken to be the index in iconPacks, so the two must stay in the
        // same order. The loop does not stop at a match, so a duplicated name is clicked once per
        // copy. If no name matches, nothing is clicked, and row 0 of whatever dialog was shown
        // last is picked afterwards.
        GridView grid = view.findViewById(R.id.icon_pack_grid);
        for (int i = 0; i < view.iconPacks.size(); i++) {
            if (name.equals(view.iconPacks.get(i).name)) {
                grid.performItemClick(null, i, i);
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    @Test
    public void anInstalledIconPackRedrawsTheIconsAndTheDefaultUndoesIt() throws Exception {
        LauncherThemeUtil.S_THEME_PKG = "";
        TestApps.install(app, "com.example.mail", "Mail");
        installIconPack("com.example.neonicons", "Neon icons");
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        // This is the icon drawn before any pack is applied. It serves as the reference for
        // undoing the pack at the end.
        Bitmap galaxy = workspaceIcon(launcher, "Mail");
        Bitmap own = Utilities.createIconBitmap(app.getPackageManager().getDefaultActivityIcon(), app);
        // The starting icon must differ from the default activity icon, otherwise the two polls
        // below could not tell the pack state from the default state.
        assertFalse(galaxy.sameAs(own));

        MineTabActivity mine = Robolectric.buildActivity(MineTabActivity.class,
                new Intent(app, MineTabActivity.class).putExtra("EXTRA_CURRENT_THEME", 1)).setup().get();
        // The pack label may not be on the page right after setup, so poll retries until findText
        // finds it before pick taps it.
        poll(() -> findText(mine.iconPackView, "Neon icons") != null);
        pick(mine.iconPackView, "Neon icons");
        // The workspace and the all-apps model must both change. A redraw of only one of them
        // keeps the poll waiting.
        poll(() -> workspaceIcon(launcher, "Mail").sameAs(own) && drawerIcon("Mail").sameAs(own));

        // The default entry is looked up by its string resource, so it matches the label in any
        // locale the test runs under.
        pick(mine.iconPackView, app.getString(R.string.galaxy_theme));
        poll(() -> workspaceIcon(launcher, "Mail").sameAs(galaxy) && drawerIcon("Mail").sameAs(galaxy));
    }
}
