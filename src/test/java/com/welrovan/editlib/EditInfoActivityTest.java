package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.ChangeIconPreference;
import launcher.note10.launcher.ItemInfoWithIcon;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.TestApps;

/**
 * Job 8 of the themes area: the icon editor sends the edited title and icon back to the launcher,
 * and what the launcher saved of them comes back after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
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
        assertFalse(intent.getBooleanExtra("isReset", true));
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
        assertEquals("Notes", intent.getStringExtra("icon_title"));
        assertTrue(intent.getBooleanExtra("isReset", false));
        assertTrue(((Bitmap) intent.getParcelableExtra("icon_bitmap")).sameAs(origin));
    }

    @Test
    public void savedTitleAndIconComeBackAfterARestart() {
        ComponentName cn = TestApps.install(app, "com.example.camera", "Camera");
        // What the launcher keeps of an edited app icon (as _editinfo_action saves it).
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ChangeIconPreference.getInstance(app).setValue(cn.getPackageName(), cn.getClassName(), "Photos");
        ChangeIconPreference.saveBmp(red, cn.getPackageName(), cn.getClassName());

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<Launcher> launcher = Robolectric.buildActivity(Launcher.class, home).setup();
        TestApps.settle();
        BubbleTextView icon = null;
        for (ShortcutAndWidgetContainer c : launcher.get().mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof BubbleTextView && "Photos".contentEquals(((BubbleTextView) v).getText())) {
                    icon = (BubbleTextView) v;
                }
            }
        }
        Bitmap bitmap = ((ItemInfoWithIcon) icon.getTag()).iconBitmap;
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }
}
