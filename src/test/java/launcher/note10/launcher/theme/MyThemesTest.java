/*
 * Plays two flows through the theme store beside a Robolectric launcher. In the first, a theme
 * folder placed under the theme directory shows in My themes next to the built-in themes, opens
 * ThemeApplyActivity, is applied and is then deleted. In the second, a folder on the SD card theme
 * path opens the same screen. The first test tells which theme is live by comparing Mail's
 * workspace icon with the app's own icon and with the galaxy icon, and it checks that a system
 * wallpaper is set. ThemeTests.poll waits for each change, since none of them lands at once.
 */
package launcher.note10.launcher.theme;

import static launcher.note10.launcher.theme.ThemeTests.findText;
import static launcher.note10.launcher.theme.ThemeTests.poll;
import static launcher.note10.launcher.theme.ThemeTests.workspaceIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.welrovan.theme.ThemeUtil;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.ThemeApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.util.FileUtil;
import unnamed.FileDeleter;

/** My themes lists, applies and uninstalls the themes on the device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyThemesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aDownloadedThemeIsListedAppliedAndUninstalled() throws Exception {
        ContentRouting.install();
        // Clears the cached theme package so that this launcher resolves its theme afresh, as
        // LauncherThemeTest does before each test.
        LauncherThemeUtil.S_THEME_PKG = "";
        TestApps.install(app, "com.example.mail", "Mail");
        // Ocean was downloaded before: its folder holds its wallpaper.
        File ocean = new File(FileDeleter.themeDir, "Ocean");
        ocean.mkdirs();
        // A 40 by 40 solid blue image saved as a JPEG at quality 90 gives the apply step a
        // wallpaper file to set.
        Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(ocean, "wallpaper.jpg"))) {
            blue.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        // The galaxy theme draws the app's icon on its tile; Ocean, a zip theme, keeps it.
        Bitmap own = Utilities.createIconBitmap(app.getPackageManager().getDefaultActivityIcon(), app);
        Bitmap galaxy = workspaceIcon(launcher, "Mail");
        // Under galaxy the icon differs from the plain one; the bitmap is kept so the fallback
        // after uninstalling can be matched exactly.
        assertFalse(galaxy.sameAs(own));

        ActivityController<MineTabActivity> mine = Robolectric.buildActivity(MineTabActivity.class).setup();
        View root = mine.get().getWindow().getDecorView();
        // The list fills after setup, so poll waits for Ocean before the built-in entries are
        // checked.
        poll(() -> findText(root, "Ocean") != null);
        for (String builtIn : new String[]{"Galaxy", "Round", "Native"}) {
            assertNotNull(builtIn, findText(root, builtIn));
        }
        ((View) findText(root, "Ocean").getParent()).performClick();
        // The click only starts ThemeApplyActivity; the intent it sends is reused below to build
        // that screen twice.
        Intent open = shadowOf(mine.get()).getNextStartedActivity();
        assertEquals(ThemeApplyActivity.class.getName(), open.getComponent().getClassName());
        // My themes is paused and stopped as if the apply screen covered it, then restarted after
        // applying.
        mine.pause().stop();

        ThemeApplyActivity apply = Robolectric.buildActivity(ThemeApplyActivity.class, open).setup().get();
        apply.findViewById(R.id.theme_apply).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // Applying is done once Mail shows its own icon again and a system wallpaper bitmap has
        // been set.
        poll(() -> workspaceIcon(launcher, "Mail").sameAs(own)
                && shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals("com.welrovan.theme.Ocean", ThemeUtil.getThemePackageName(app));
        mine.restart().resume();

        // Uninstalled while applied: the first theme takes its place and its files go.
        ThemeApplyActivity again = Robolectric.buildActivity(ThemeApplyActivity.class, open).setup().get();
        // Deletes the theme that is currently applied.
        again.findViewById(R.id.theme_delete).performClick();
        // Waits until the folder is gone and My themes, resumed again, no longer lists Ocean.
        poll(() -> !ocean.exists() && findText(root, "Ocean") == null);
        // The fallback is the galaxy theme's package, and the next poll waits for the icon to
        // match the galaxy bitmap taken before applying.
        assertEquals("launcher.note10.launcher.galaxy", ThemeUtil.getThemePackageName(app));
        poll(() -> workspaceIcon(launcher, "Mail").sameAs(galaxy));
        assertFalse(ocean.exists());
    }

    @Test
    public void aThemeKeptOnTheSdCardOpensToApply() throws Exception {
        ContentRouting.install();
        // Removes any Ocean folder under the theme directory, so the Ocean listed can only come
        // from the SD card path.
        FileDeleter.deleteDirectory(new File(FileDeleter.themeDir, "Ocean").getPath());
        File ocean = new File(FileUtil.getSDCardThemePath(), "Ocean");
        ocean.mkdirs();
        MineTabActivity mine = Robolectric.buildActivity(MineTabActivity.class).setup().get();
        View root = mine.getWindow().getDecorView();
        poll(() -> findText(root, "Ocean") != null);
        ((View) findText(root, "Ocean").getParent()).performClick();
        // The click has already started the activity checked next, so the folder can be removed
        // first and no SD card files are left behind.
        FileDeleter.deleteDirectory(ocean.getPath());
        assertEquals(ThemeApplyActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
