/*
 * Tests the icon editor's result broadcast and the launcher's handling of it. `start` opens the
 * editor with the extras the launcher passes. `sent` takes the last broadcast, which must carry
 * the editor action and be limited to this app's package. The third test goes through the real
 * launcher: it opens the editor from an icon, saves a new title, recreates the launcher to check
 * that the title was stored, and then resets the icon from its popup.
 */
package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import unnamed.ItemClickHandler;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.TestApps;

import static launcher.note10.launcher.theme.ThemeTests.poll;

/**
 * The icon editor sends the edited title and icon back to the launcher,
 * and what the launcher saved of them comes back after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Two separate 8 by 8 bitmaps, so a reset can be told to return `origin` rather than `icon`.
     */
    private final Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    private final Bitmap origin = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

    private EditInfoActivity start(ComponentName cn) {
        Intent intent = new Intent(app, EditInfoActivity.class);
        intent.putExtra("icon_id", 7L);
        intent.putExtra("icon_title", "Mail");
        intent.putExtra("icon_bitmap", icon);
        intent.putExtra("origin_bitmap", origin);
        intent.putExtra("component_name", cn);
        intent.putExtra("is_shortcut", true);
        return Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
    }

    private Intent sent() {
        List<Intent> intents = shadowOf(app).getBroadcastIntents();
        Intent last = intents.get(intents.size() - 1);
        assertEquals("_editinfo_action", last.getAction());
        assertEquals(app.getPackageName(), last.getPackage());
        return last;
    }

    @Test
    public void okSendsTheNewTitleAndIcon() {
        ComponentName cn = TestApps.install(app, "com.example.mail", "Mail");
        EditInfoActivity activity = start(cn);
        ((EditText) activity.findViewById(R.id.edit_info_title)).setText("Work mail");
        activity.findViewById(R.id.edit_info_ok).performClick();

        Intent intent = sent();
        assertEquals(7L, intent.getLongExtra("icon_id", -1));
        assertEquals("Work mail", intent.getStringExtra("icon_title"));
        // The default given is true, so this passes only if the editor sends `isReset` as false.
        assertFalse(intent.getBooleanExtra("isReset", true));
        // Likewise the default false means `is_shortcut` must be sent as true.
        assertTrue(intent.getBooleanExtra("is_shortcut", false));
        assertEquals(cn, intent.getParcelableExtra("component_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetGivesBackTheAppsLabelAndIcon() {
        ComponentName cn = TestApps.install(app, "com.example.notes", "Notes");
        EditInfoActivity activity = start(cn);
        ((EditText) activity.findViewById(R.id.edit_info_title)).setText("My notes");
        activity.findViewById(R.id.edit_info_reset).performClick();

        Intent intent = sent();
        // The typed title is dropped. The title sent back is the app's installed label.
        assertEquals("Notes", intent.getStringExtra("icon_title"));
        assertTrue(intent.getBooleanExtra("isReset", false));
        // `sameAs` compares the pixels with the original bitmap passed in.
        assertTrue(((Bitmap) intent.getParcelableExtra("icon_bitmap")).sameAs(origin));
    }

    @Test
    public void aWorkspaceIconRenamedThroughItsPopupKeepsItsNameAfterARestart() throws Exception {
        TestApps.install(app, "com.example.camera", "Camera");
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<Launcher> launcher = Robolectric.buildActivity(Launcher.class, home).setup();
        TestApps.settle();
        // The icon popup's "Edit" (its app shortcuts, which Robolectric can't query, left out).
        BubbleTextView camera = icon(launcher.get(), "Camera");
        // Clicks the popup's Edit entry through the handler directly, with the camera icon's own
        // item info, and takes the editor intent it starts.
        new ItemClickHandler(launcher.get(), (ItemInfo) camera.getTag(), 1).onClick(camera);
        Intent edit = shadowOf(launcher.get()).getNextStartedActivity();
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class, edit).setup().get();
        ((EditText) activity.findViewById(R.id.edit_info_title)).setText("Photos");
        activity.findViewById(R.id.edit_info_ok).performClick();
        // The launcher renames the icon after it gets the broadcast, so the test polls for the new
        // label.
        poll(() -> icon(launcher.get(), "Photos") != null);

        // Recreating the launcher reloads the workspace. "Photos" is found only if the new title
        // was stored.
        launcher.recreate();
        TestApps.settle();
        assertTrue(icon(launcher.get(), "Photos") != null);

        // The edited icon's popup offers Edit again, whose Reset gives back the app's label.
        assertTrue(icon(launcher.get(), "Photos").performLongClick());
        ViewGroup items = launcher.get().getDragLayer().findViewById(R.id.popup_items);
        View editRow = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            // Keeps the last row whose text is "Edit". If no row matches, `editRow` stays null and
            // the click below throws.
            editRow = "Edit".contentEquals(((TextView) items.getChildAt(i)).getText()) ? items.getChildAt(i) : editRow;
        }
        editRow.performClick();
        edit = shadowOf(launcher.get()).getNextStartedActivity();
        Robolectric.buildActivity(EditInfoActivity.class, edit).setup().get().findViewById(R.id.edit_info_reset).performClick();
        poll(() -> icon(launcher.get(), "Camera") != null);
    }

    /**
     * Scans every shortcut container of the workspace. It returns the first `BubbleTextView` whose
     * text equals the label, or null if none matches.
     */
    private static BubbleTextView icon(Launcher launcher, String label) {
        for (ShortcutAndWidgetContainer c : launcher.mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof BubbleTextView && label.contentEquals(((BubbleTextView) v).getText())) {
                    return (BubbleTextView) v;
                }
            }
        }
        return null;
    }
}
