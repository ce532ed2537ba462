package launcher.note10.launcher.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.midelor.launcherguide.HomeReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import launcher.note10.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class SetDefaultPromptTest {

    @Test
    public void tryAgainButtonStartsTheHomeChooser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(HomeReset.isDefaultHome(activity));
        TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(activity);
        dialog.setOnButtonClickListener(() -> {
            dialog.dismiss();
            HomeReset.resetDefaultHome(activity);
        });
        dialog.show();

        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        // The second home screen is on only while the chooser is asked for.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(activity, HomeReset.class)));
    }
}
