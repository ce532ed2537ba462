/*
 * Drives a Robolectric home launcher with one installed app, Mail, and reads pixels of Mail's
 * workspace icon to tell which theme drew it. Each test starts the launcher with startLauncher and
 * then finds the icon with mailIcon, so startLauncher must run before any icon is read. setUp
 * clears the cached theme package so that each start resolves its theme afresh. The tests cover
 * the flavour's starting theme, a switch to the round theme, two icon packs applied by broadcast,
 * the native theme that keeps the app's own icon, and the tip shown over the launcher while a
 * theme applies.
 */
package launcher.note10.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.welrovan.theme.ThemeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.ItemInfoWithIcon;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.iconshape.IconThemeApplyTips;

/** The applied theme's icon pack draws the launcher's icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherThemeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startLauncher; mailIcon, recreate and the tip test read it, so each test must start
     * the launcher first.
     */
    private ActivityController<Launcher> controller;

    @Before
    public void setUp() {
        // The theme is resolved once per process; each test is a new start.
        LauncherThemeUtil.S_THEME_PKG = "";
        // Installs the app whose icon every test inspects; mailIcon looks up the icon by this
        // label.
        TestApps.install(app, "com.example.mail", "Mail");
    }

    private void startLauncher() {
        // A MAIN intent with the HOME category, so the launcher starts as the home screen does.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        controller = Robolectric.buildActivity(Launcher.class, home).setup();
        // Lets pending work finish so the workspace holds its icons before mailIcon searches it.
        TestApps.settle();
    }

    private Bitmap mailIcon() {
        // Searches every container the workspace returns, checking each child's label against
        // Mail.
        for (ShortcutAndWidgetContainer c : controller.get().mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof BubbleTextView && "Mail".contentEquals(((BubbleTextView) v).getText())) {
                    // Returns the bitmap held by the item's info, which is what the icon cache
                    // built under the current theme, not a capture of the view.
                    return ((ItemInfoWithIcon) v.getTag()).iconBitmap;
                }
            }
        }
        // Failing here keeps a missing icon from passing itself off as a wrong pixel.
        throw new AssertionError("no Mail icon");
    }

    /**
     * Samples a pixel on a grid of tenths: for a 100-pixel icon, tenths (1, 1) read pixel (10,
     * 10), and tenths (5, 5) read the centre (50, 50).
     */
    private static int alphaAt(Bitmap icon, int tenthX, int tenthY) {
        return Color.alpha(icon.getPixel(icon.getWidth() * tenthX / 10, icon.getHeight() * tenthY / 10));
    }

    @Test
    public void appliedThemeDrawsIconsOnItsIconBackCutToItsMask() {
        // This flavour starts with its galaxy theme: a rounded tile, so only the very corner is cut.
        startLauncher();
        Bitmap icon = mailIcon();
        // A transparent corner pixel with an opaque point a tenth inward marks a rounded tile
        // rather than a disc.
        assertEquals(0, Color.alpha(icon.getPixel(0, 0)));
        assertEquals(255, alphaAt(icon, 1, 1));
        assertEquals(255, alphaAt(icon, 5, 5));

        // Applying the round theme and starting again cuts every icon to a disc.
        ThemeUtil.setThemePackageName(app, "launcher.note10.launcher.Android_ROUND");
        // Dropping the cached bitmaps drawn under the old theme keeps the recreated launcher from
        // reusing them, which would hide the round mask.
        LauncherAppState.getInstance(app).getIconCache().reset();
        // Recreating the activity is the new start that reads the theme set just above.
        controller.recreate();
        TestApps.settle();
        icon = mailIcon();
        // The point a tenth in from both edges lies outside a disc centred in the icon, about 0.57
        // of the half-width from the centre, so it turns transparent while the centre stays
        // opaque.
        assertEquals(0, alphaAt(icon, 1, 1));
        assertEquals(255, alphaAt(icon, 5, 5));
    }

    @Test
    public void defaultAndCube3dPacksDrawIconsOnTheirAppfiltersTiles() throws Exception {
        startLauncher();
        // "Default" of the 3D packs is the 3dLive theme (appfilter_3d): an indigo tile.
        app.sendBroadcast(new Intent("apply_icon_pack").putExtra("extra_icon_pack", "Default").setPackage(app.getPackageName()));
        // The pack is applied after the broadcast rather than at once, so poll waits until the
        // pixel at the middle of row 1 takes the tile's colour; mailIcon is called again on each
        // check so that it sees the rebuilt icon.
        ThemeTests.poll(() -> mailIcon().getPixel(mailIcon().getWidth() / 2, 1) == 0xFF5C6BC0);
        // "Cube 3d" (appfilter_android_cube_3d): a teal tile.
        app.sendBroadcast(new Intent("apply_icon_pack").putExtra("extra_icon_pack", "Cube 3d").setPackage(app.getPackageName()));
        ThemeTests.poll(() -> mailIcon().getPixel(mailIcon().getWidth() / 2, 1) == 0xFF26A69A);
    }

    @Test
    public void nativeThemeKeepsTheAppsOwnIcons() {
        // Set before the launcher starts, so the native theme is the one its first resolve reads.
        ThemeUtil.setThemePackageName(app, "launcher.note10.launcher.Native");
        startLauncher();
        LauncherThemeUtil theme = LauncherAppState.getInstance(app).getIconCache().getThemeUtil();
        // The native theme still names an appfilter but gives no icon background, so nothing is
        // drawn behind the app's icon.
        assertEquals("appfilter_android_l", theme.mAppFilter);
        assertNull(theme.getIconBackgroundDrawable(null));
        Drawable own = app.getPackageManager().getDefaultActivityIcon();
        // Compares against the default activity icon put through the same bitmap conversion; equal
        // bitmaps mean no theme tile or mask was applied.
        assertTrue(mailIcon().sameAs(Utilities.createIconBitmap(own, app)));
    }

    @Test
    public void applyTipCoversTheLauncherUntilTapped() {
        startLauncher();
        // Built on the launcher activity, so its tip goes into that launcher's drag layer.
        IconThemeApplyTips tips = new IconThemeApplyTips(controller.get());
        tips.showTips("Applying");
        // The drag layer's last child is taken as the tip that showTips has just added.
        View tip = controller.get().getDragLayer().getChildAt(controller.get().getDragLayer().getChildCount() - 1);
        assertEquals("Applying", ((TextView) tip.findViewById(R.id.icon_theme_apply_tips_tv)).getText().toString());
        tip.findViewById(R.id.icon_theme_apply_tips_layout).performClick();
        // Advances the main looper by one second so that any delayed removal after the tap has run
        // before the parent is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A null parent means the tap took the tip out of the layout.
        assertNull(tip.getParent());
    }
}
