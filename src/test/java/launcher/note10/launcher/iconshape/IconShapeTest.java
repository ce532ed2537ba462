/*
 * Checks the icon shape setting under native graphics, so real pixels can be sampled. Picking the
 * circle shows at once in the screen's preview icon and is stored. Destroying the screen sends the
 * apply broadcast, after which a recreated launcher draws every home icon cut to the circle. A
 * second test checks that the picked radio button stays checked when tapped again.
 */
package launcher.note10.launcher.iconshape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;

import com.welrovan.theme.ThemeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.ItemInfoWithIcon;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.theme.LauncherThemeUtil;

/** A shape picked on the icon shape screen cuts the icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconShapeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Cut to a circle: the corner is clear, the top middle drawn. */
    private static void assertCircle(Bitmap icon) {
        // On a 100-pixel bitmap the samples are (5, 5) and (50, 5); a circle filling the bitmap
        // has radius 50 about (50, 50), so (5, 5), about 64 pixels from the centre, falls outside
        // it and (50, 5), 45 away, falls inside.
        assertEquals(0, Color.alpha(icon.getPixel(icon.getWidth() / 20, icon.getHeight() / 20)));
        assertEquals(255, Color.alpha(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 20)));
    }

    @Test
    public void pickedShapeShowsInThePreviewAndCutsEveryIconOnceApplied() {
        LauncherThemeUtil.S_THEME_PKG = "";
        // The theme package is set before the launcher builds any icons.
        ThemeUtil.setThemePackageName(app, "launcher.note10.launcher.Native");
        for (String name : new String[]{"Mail", "Camera", "Browser", "Clock", "Music"}) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<Launcher> launcher = Robolectric.buildActivity(Launcher.class, home).setup();
        TestApps.settle();

        ActivityController<IconShapeSettingActivity> screen = Robolectric.buildActivity(IconShapeSettingActivity.class).setup();
        IconShapeSettingActivity activity = screen.get();
        // The screen's first preview icon, taken before any shape is picked.
        Bitmap own = ((ItemInfoWithIcon) activity.iconInfos.get(0)).iconBitmap;
        // The app's own icon fills its square.
        assertEquals(255, Color.alpha(own.getPixel(own.getWidth() / 20, own.getHeight() / 20)));
        activity.findViewById(R.id.shape_circle).performClick();
        // Idles every looper, not only the main one, so icon work queued on other loopers
        // finishes; the main looper is then idled again for anything that work posted back.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        ShadowLooper.idleMainLooper();
        assertEquals("circle", PreferenceManager.getDefaultSharedPreferences(app).getString("internal_icon_shape", ""));
        assertCircle(((ItemInfoWithIcon) activity.iconInfos.get(0)).iconBitmap);

        // Leaving the screen asks the launcher to apply it; after the restart every icon is cut.
        screen.pause().stop().destroy();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast is the one sent when the screen was destroyed.
        assertEquals("launcher.note10.launcher.ACTION_APPLY_THEME", sent.get(sent.size() - 1).getAction());
        // Clears cached icons so the recreated launcher draws them again with the new shape
        // instead of reusing old bitmaps.
        LauncherAppState.getInstance(app).getIconCache().reset();
        launcher.recreate();
        TestApps.settle();
        int icons = 0;
        for (ShortcutAndWidgetContainer c : launcher.get().mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof BubbleTextView) {
                    assertCircle(((ItemInfoWithIcon) v.getTag()).iconBitmap);
                    icons++;
                }
            }
        }
        // Makes sure the loop checked at least one icon.
        assertTrue(icons > 0);
    }

    @Test
    public void tappingThePickedShapeAgainKeepsItChecked() {
        RadioButton circle = Robolectric.buildActivity(IconShapeSettingActivity.class).setup().get().findViewById(R.id.shape_circle);
        circle.performClick();
        circle.performClick();
        assertTrue(circle.isChecked());
    }
}
