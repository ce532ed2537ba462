package launcher.note10.launcher.billing;

import android.app.Activity;
import android.view.View;

import launcher.note10.launcher.setting.fragment.AboutPreFragment;

/**
 * Rate button of the prime rate dialog: opens the rate dialog of the settings and notes the time
 * of the press, which Security.checkHasRate judges.
 */
final class PrimeController$1 implements View.OnClickListener {
    final Activity activity;

    PrimeController$1(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutPreFragment.showNoticesPrefDialog(activity);
        Security.sRatePressedTimes = System.currentTimeMillis();
    }
}
