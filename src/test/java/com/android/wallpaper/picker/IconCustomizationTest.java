/*
 * Robolectric tests that drive CustomizationPickerActivity by its visible labels and then check
 * the results. Each test taps a shape, an outline colour and an icon pack (and, in one test, a
 * decoration), then presses apply. It then polls until the results show up in the grid_control
 * provider's rows, the default preferences, the stored theme package or the launcher's icon
 * bitmaps. Each test calls ContentRouting.install before building any activity. The launcher tests
 * also clear the static LauncherThemeUtil.S_THEME_PKG first, because that field outlives a single
 * activity.
 */
package com.android.wallpaper.picker;

import static launcher.note10.launcher.theme.ThemeTests.findText;
import static launcher.note10.launcher.theme.ThemeTests.poll;
import static launcher.note10.launcher.theme.ThemeTests.workspaceIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.welrovan.theme.ThemeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.ItemInfoWithIcon;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.theme.LauncherThemeUtil;
import unnamed.ColorPickerViews;

/**
 * The icon customization's picks are written as rows of the
 * launcher's grid_control provider, which an outside picker reads and writes the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconCustomizationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    /**
     * Returns column 0 of the first row the provider gives for path, and try-with-resources closes
     * the cursor. Neither moveToFirst's result nor a null cursor is checked, so callers must ask
     * only for paths that return a row.
     */
    private String row(String path) {
        try (Cursor c = resolver.query(Uri.parse("content://launcher.note10.launcher.grid_control/" + path), null, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * Clicks the row that holds the label, not the TextView that findText returns.
     */
    private static void tap(View root, String text) {
        ((View) findText(root, text).getParent()).performClick();
    }

    @Test
    public void appliedPicksAreTheProvidersRowsAndRedrawTheIcons() throws Exception {
        ContentRouting.install();
        // This field is static, so it is cleared before the launcher starts and the launcher does
        // not keep a theme package set by an earlier test.
        LauncherThemeUtil.S_THEME_PKG = "";
        TestApps.install(app, "com.example.mail", "Mail");
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        // This is the icon before any pick; the last poll of the first part needs the redrawn icon
        // to differ from it.
        Bitmap galaxy = workspaceIcon(launcher, "Mail");

        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        View root = picker.getWindow().getDecorView();
        // The picker fills its lists after setup returns, so the test waits until both entries are
        // on screen before tapping.
        poll(() -> findText(root, "circle") != null && findText(root, "Cube 3d") != null);
        // Each shape shows its preview beside its name.
        assertNotNull(((ImageView) ((View) findText(root, "circle").getParent()).findViewById(R.id.icon)).getDrawable());
        // The order is shape, then the Blue row's right_icon for the outline colour, then the
        // pack, and apply last, so that apply writes all three picks.
        tap(root, "circle");
        ((View) findText(root, "Blue").getParent()).findViewById(R.id.right_icon).performClick();
        tap(root, "Cube 3d");
        root.findViewById(R.id.action_apply_theme).performClick();
        // The rows hold JSON text, and contains keeps the check to the shape name and the
        // strokeShape flag.
        poll(() -> row("icon_shape_name").contains("circle") && row("icon_stroke_name").contains("\"strokeShape\":true"));
        // Apply has two visible effects: the theme package name is stored, and Mail's workspace
        // icon is redrawn, so it is no longer the same as the bitmap saved before.
        poll(() -> "launcher.note10.launcher.cube_3d_theme".equals(ThemeUtil.getThemePackageName(app))
                && !workspaceIcon(launcher, "Mail").sameAs(galaxy));

        // An outside picker writes a row and reads it back.
        ContentValues shadow = new ContentValues();
        shadow.put("name", "{\"name\":\"soft\"}");
        // One row is reported as updated, it reads back exactly as written, and the shape and
        // stroke rows still hold their values, so writing the shadow row leaves the other rows
        // alone.
        assertEquals(1, resolver.update(Uri.parse("content://launcher.note10.launcher.grid_control/icon_shadow_name"), shadow, null, null));
        assertEquals("{\"name\":\"soft\"}", row("icon_shadow_name"));
        assertTrue(row("icon_shape_name").contains("circle"));
        assertFalse(row("icon_stroke_name").isEmpty());
    }

    @Test
    public void appliedPackNameIsStored() throws Exception {
        ContentRouting.install();
        View root = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get().getWindow().getDecorView();
        poll(() -> findText(root, "Cube 3d") != null);
        tap(root, "Cube 3d");
        root.findViewById(R.id.action_apply_theme).performClick();
        // When only a pack is applied, its display name is stored under theme_icon_pack.
        poll(() -> "Cube 3d".equals(PreferenceManager.getDefaultSharedPreferences(app).getString("theme_icon_pack", "")));
    }

    @Test
    public void colourPickerSheetComesBackAfterARecreate() throws Exception {
        ContentRouting.install();
        ActivityController<CustomizationPickerActivity> controller = Robolectric.buildActivity(CustomizationPickerActivity.class).setup();
        new ColorPickerViews(R.layout.color_picker_hue_bottom_layout).show(controller.get().getSupportFragmentManager(), "ColorPickerBottomSheetFragment");
        // This commits the show before recreate; a transaction still pending would not be part of
        // the state that is saved.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        controller.recreate();
        // The fragment is looked up in the new activity's fragment manager, so it must have been
        // restored under the same tag.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("ColorPickerBottomSheetFragment"));
    }

    /**
     * Takes the icon from the tag of the hotseat view that carries the label, so that tag must be
     * an ItemInfoWithIcon.
     */
    private static Bitmap dockIcon(Launcher launcher, String label) {
        View v = findText(launcher.mHotseat, label);
        return ((ItemInfoWithIcon) v.getTag()).iconBitmap;
    }

    /**
     * Searches the model's all-apps list, whose titles are CharSequence, hence contentEquals. It
     * fails the test when no entry matches.
     */
    private Bitmap drawerIcon(String label) {
        for (AppInfo info : LauncherAppState.getInstance(app).getModel().mBgAllAppsList.data) {
            if (label.contentEquals(info.title)) {
                return info.iconBitmap;
            }
        }
        throw new AssertionError("no " + label + " in the drawer");
    }

    /**
     * Cut to the circle, with the outline (Green) just inside its top, around the 3D pack's picture,
     * which the decoration (dot_red, near the top right) leaves in sight.
     */
    private static boolean dressed(Bitmap icon) {
        // All points use w for both axes, so the icon is taken to be square. For w = 96 the checks
        // are: (12,12) is fully transparent, outside the circle; (48,4) is exactly the outline
        // colour; (28,28) is strongly blue and weakly red, the pack's picture; and (72,24) is
        // strongly red and weakly blue, the decoration.
        int w = icon.getWidth();
        return Color.alpha(icon.getPixel(w / 8, w / 8)) == 0 && icon.getPixel(w / 2, w / 20) == 0xFFA0E426
                && Color.blue(icon.getPixel(w * 3 / 10, w * 3 / 10)) > 0xE0 && Color.red(icon.getPixel(w * 3 / 10, w * 3 / 10)) < 0x80
                && Color.red(icon.getPixel(w * 3 / 4, w / 4)) > 0xC0 && Color.blue(icon.getPixel(w * 3 / 4, w / 4)) < 0x60;
    }

    @Test
    public void appliedShapeOutlineDecorationAnd3dPackDrawTheIconsOnDesktopDockAndDrawer() throws Exception {
        ContentRouting.install();
        LauncherThemeUtil.S_THEME_PKG = "";
        // Five apps are installed; Album is checked in the dock, and Mail on the desktop and in
        // the drawer.
        for (String label : new String[]{"Album", "Books", "Camera", "Dial", "Mail"}) {
            TestApps.install(app, "com.example." + label.toLowerCase(), label);
        }
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();

        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        View root = picker.getWindow().getDecorView();
        poll(() -> findText(root, "circle") != null && findText(root, "Neon 3d") != null);
        tap(root, "circle");
        ((View) findText(root, "Green").getParent()).findViewById(R.id.right_icon).performClick();
        tap(root, "Neon 3d");
        // the pack is downloaded, then picked
        poll(() -> "Neon 3d".equals(PreferenceManager.getDefaultSharedPreferences(app).getString("theme_icon_pack_preview", "")));
        // The decoration row appears only after the pack is picked, so the test waits for it
        // before clicking its first container.
        poll(() -> root.findViewById(R.id.dec_container_1) != null);
        root.findViewById(R.id.dec_container_1).performClick();
        root.findViewById(R.id.action_apply_theme).performClick();
        // Only the desktop icon is polled; the dock and drawer icons are then expected to be
        // redrawn as well.
        poll(() -> dressed(workspaceIcon(controller.get(), "Mail")));
        assertTrue(dressed(dockIcon(controller.get(), "Album")) && dressed(drawerIcon("Mail")));

        // a restart reads the theme and the picks again
        LauncherThemeUtil.S_THEME_PKG = "";
        // The theme field and the icon cache are both cleared, so after recreate the icons can
        // only come from the stored theme and picks, not from memory.
        LauncherAppState.getInstance(app).getIconCache().clearAnddestroy();
        controller.recreate();
        TestApps.settle();
        assertTrue(dressed(workspaceIcon(controller.get(), "Mail")) && dressed(dockIcon(controller.get(), "Album")));
    }
}
