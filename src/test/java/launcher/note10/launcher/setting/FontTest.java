/*
 * Robolectric test of the icon font setting, from the font list dialog to the home screen. A
 * FontListPreference is placed on a preference screen built in a bare AppCompatActivity, and the
 * test picks a row in its dialog. It then checks the stored value and the summary. Next it resumes
 * a launcher paused earlier and expects the process to be killed. A freshly built launcher must
 * then draw icon labels in the picked typeface.
 */
package launcher.note10.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.setting.pref.FontListPreference;

@RunWith(RobolectricTestRunner.class)
public class FontTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFontPickedFromTheListLabelsTheIcons() {
        // The launcher runs behind the settings.
        TestApps.install(app, "com.example.notes", "Notes");
        ActivityController<Launcher> running = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().pause();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        androidx.preference.PreferenceManager manager = new androidx.preference.PreferenceManager(activity);
        FontListPreference fonts = new FontListPreference(activity);
        // This key ties the preference to the stored value read back below.
        fonts.setKey("pref_theme_select_font");
        manager.createPreferenceScreen(activity).addPreference(fonts);
        // Nothing picked yet: the default font.
        assertEquals("DEFAULT NORMAL", fonts.getSummary().toString());

        fonts.showDialog(null);
        ShadowLooper.idleMainLooper();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_fonts);
        // Robolectric does not lay out the dialog's list, and RecyclerView creates children only
        // for the area it fills. A tall 5000 pixel layout is meant to give every font row a view
        // for the loop to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View monospaceBold = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleId);
            if ("MONOSPACE BOLD".equals(title.getText().toString())) {
                monospaceBold = list.getChildAt(i);
            }
        }
        // If no row had that title, this fails with a NullPointerException.
        monospaceBold.performClick();
        ShadowLooper.idleMainLooper();
        // The stored value is a semicolon-separated record, compared here as one whole string.
        assertEquals("MONOSPACE;BOLD;system;null;null;",
                PreferenceManager.getDefaultSharedPreferences(app).getString("pref_theme_select_font", null));
        assertEquals("MONOSPACE BOLD", fonts.getSummary().toString());
        // Back on the home screen the running launcher restarts to take the font.
        running.resume();
        // 200 ms of simulated time lets a delayed restart run before the process check.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        // The always-true filter returns the first item view the workspace finds.
        BubbleTextView icon = (BubbleTextView) launcher.getWorkspace().getFirstMatch((v, info) -> true);
        assertEquals(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD), icon.getTypeface());
        assertEquals(Typeface.BOLD, icon.getTypeface().getStyle());
        // Shows the equality check above is not satisfied by just any bold typeface.
        assertNotEquals(Typeface.create(Typeface.SERIF, Typeface.BOLD), icon.getTypeface());
    }
}
