/*
 * Walks the user through two kid-zone setup steps: making this launcher the default home, and
 * saving an unlock pattern. refreshSteps reads both conditions and sets each step's background.
 * Step 1 gets guide_btn_ok while this launcher is not the default home and guide_btn_no once it
 * is. Step 2 gets guide_btn_no when a pattern is saved and guide_btn_ok otherwise. It then
 * attaches a click listener to each step. onResume refreshes, and once both conditions hold it
 * broadcasts ACTION_KIDZONE_ACTIVITY, starts KidZoneActivity and finishes, so returning from the
 * second completed step ends the guide.
 */
package launcher.note10.kidzone;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.midelor.launcherguide.HomeReset;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;

import unnamed.ActionClickListener2;
import unnamed.ClickRouter;

public class KidZoneGuide extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout step1Layout;
    public LinearLayout step2Layout;
    /**
     * Stored by refreshSteps. onResume reads it right after refreshing, so it reflects the
     * preference at resume time.
     */
    public String unlockPattern;

    public final void refreshSteps() {
        // Uses the same default preferences file and key that KidZoneActivity and AppListView
        // check. MODE_MULTI_PROCESS picks up a pattern saved by another process of the app.
        unlockPattern = getSharedPreferences(getPackageName() + "_preferences", MODE_MULTI_PROCESS).getString("pref_common_change_unlock_pattern", "");
        this.step1Layout = (LinearLayout) this.findViewById(R.id.kidzone_guide_step1);
        this.step2Layout = (LinearLayout) this.findViewById(R.id.kidzone_guide_step2);
        boolean isDefaultHome = HomeReset.isDefaultHome(LauncherApplication.getContext());
        LinearLayout step1 = this.step1Layout;
        Drawable okBackground;
        Drawable doneBackground;
        if (!isDefaultHome) {
            okBackground = this.getDrawable(R.drawable.guide_btn_ok);
            step1.setBackground(okBackground);
        } else {
            doneBackground = this.getDrawable(R.drawable.guide_btn_no);
            step1.setBackground(doneBackground);
        }

        step1 = this.step1Layout;
        // The listeners are created again on every refresh and replace the previous ones.
        ActionClickListener2 step1Listener = new ActionClickListener2(this, 10);
        step1.setOnClickListener(step1Listener);
        if (!this.unlockPattern.isEmpty() && !this.unlockPattern.equals("")) {
            doneBackground = this.getDrawable(R.drawable.guide_btn_no);
            this.step2Layout.setBackground(doneBackground);
        } else {
            doneBackground = this.getDrawable(R.drawable.guide_btn_ok);
            this.step2Layout.setBackground(doneBackground);
        }

        LinearLayout step2 = this.step2Layout;
        ClickRouter step2Listener = new ClickRouter(this, 6);
        step2.setOnClickListener(step2Listener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        this.setContentView(R.layout.kidzone_app_guide);
        Window window = this.getWindow();
        // The window draws its own status bar background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // On API 23+, translucent status stays cleared and dark status icons are used. Older releases get
        // color 805306368, which is black at alpha 0x30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(805306368);
        }

        this.refreshSteps();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.refreshSteps();
        // Both conditions must hold. If either is missing, the guide stays open so the remaining
        // step can be done. The broadcast is limited to this app's package.
        if (HomeReset.isDefaultHome(LauncherApplication.getContext()) && !TextUtils.isEmpty(this.unlockPattern)) {
            Intent intent = new Intent("launcher.note10.launcher.ACTION_KIDZONE_ACTIVITY");
            this.sendBroadcast(intent.setPackage("launcher.note10.launcher"));
            KidZoneActivity.start(this);
            this.finish();
        }
    }
}
