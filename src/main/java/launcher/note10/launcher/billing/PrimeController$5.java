package launcher.note10.launcher.billing;

import android.app.Activity;
import android.view.View;

import launcher.note10.launcher.setting.fragment.AboutPreFragment;

/**
 * Rate button of the close-ad rate dialog: opens the rate dialog of the settings and notes the
 * time of the press, which Security.checkHasRate judges.
 */
final class PrimeController$5 implements View.OnClickListener {
    final Activity activity;

    PrimeController$5(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutPreFragment.showNoticesPrefDialog(activity);
        Security.sRateNoAdPressedTimes = System.currentTimeMillis();
    }
}
