package launcher.note10.launcher.quickball.accessibility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Started by the quick ball menu buttons when the accessibility service is off: with the action
 * "action_start_accessibility_setting" it opens the system accessibility settings, then closes.
 */
public class QuickBallAccessibilityServiceOpenHelper extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.equals(getIntent().getStringExtra("action"), "action_start_accessibility_setting")) {
            try {
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
