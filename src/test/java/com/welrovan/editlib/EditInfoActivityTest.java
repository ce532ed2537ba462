package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;

/** Job 8 of the themes area: the icon editor sends the edited title and icon back to the launcher. */
@RunWith(RobolectricTestRunner.class)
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
}
