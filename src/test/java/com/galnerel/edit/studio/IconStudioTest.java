/*
 * Walks the icon studio end to end inside a running launcher with one installed app. The launcher
 * is started first so the app is known. The studio's logo sheet changes the logo size, the save
 * dialog writes the project under a name, and the build step writes an icon pack folder with an
 * appfilter entry and a PNG for the app. The test then resumes the home screen so its pack list
 * shows the new pack, applies it, and polls until the theme package changes. Each step depends on
 * the files and state left by the one before it, so the order cannot change.
 */
package com.galnerel.edit.studio;

import static launcher.note10.launcher.theme.ThemeTests.findText;
import static launcher.note10.launcher.theme.ThemeTests.poll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welrovan.theme.ThemeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.theme.LauncherThemeUtil;
import unnamed.LogoEditBottomFragment;

/** A studio project is edited, saved, built into an icon pack and applied. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconStudioTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aProjectIsSavedBuiltIntoAnIconPackAndApplied() throws Exception {
        // Resets the launcher's static theme package before any launcher starts.
        LauncherThemeUtil.S_THEME_PKG = "";
        TestApps.install(app, "com.example.mail", "Mail");
        // The launcher is started as the HOME activity and left to settle, so the installed Mail
        // app is loaded before the studio builds icons for it.
        Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The create button's intent is read from the shadow and used to start the studio itself.
        home.get().binding.createButton.performClick();
        MainActivity studio = Robolectric.buildActivity(MainActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();

        // The logo sheet's size slider makes the app's icon half the tile.
        studio.binding.iconPackButton.performClick();
        TestApps.settle();
        LogoEditBottomFragment logo = (LogoEditBottomFragment) studio.getSupportFragmentManager().findFragmentByTag("LogoEditBottomFragment");
        // A progress of 50 is read back as a logo size of 0.5 in the current config.
        logo.getBinding().sizeItem.seekBarLayout.seekBar.setProgress(50);
        assertEquals(0.5f, studio.viewModel.currentConfig.getValue().getLogo().getSize(), 0.001f);

        studio.binding.saveButton.performClick();
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(save.getWindow().getDecorView()).setText("Mine");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File config = new File(MainActivity.configsDir(app), "Mine/config.json");
        // The save may finish after the click returns, so the test polls for the file before
        // reading it.
        poll(config::isFile);
        assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("\"size\":0.5"));

        studio.binding.buildButton.performClick();
        File pack = new File(MainActivity.studioDir(app), "iconpack/Mine");
        // The pack folder is named after the saved project, "Mine". For the Mail component
        // com.example.mail/com.example.mail.Main, the PNG is com_example_mail__main.png.
        String appfilter = new String(Files.readAllBytes(new File(pack, "appfilter.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(appfilter.contains("ComponentInfo{com.example.mail/com.example.mail.Main}"));
        assertTrue(new File(pack, "com_example_mail__main.png").isFile());

        // Pausing and resuming the home screen makes it show the newly built pack.
        home.pause().resume();
        View list = home.get().binding.iconPackList;
        // The list is measured and laid out at a 1080 by 1920 size by hand, so its rows exist as
        // child views for `findText`.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(findText(list, "Mine") != null);
        home.get().binding.applyButton.performClick();
        poll(() -> "launcher.note10.launcher.3dLive".equals(ThemeUtil.getThemePackageName(app)));
    }

    /**
     * Depth-first, in child order, returns the first `EditText` found under the view, or null if
     * the tree has none. A dialog's decor view is searched this way to reach its text field.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
