/*
 * Holds two app-level lookups and two Runnables that OsUtil.showPremiumDialog posts half a second
 * after it shows the launcher's loading layout. isPrimeUser forwards to OsUtil. getCalenderIntent
 * resolves the calendar activity through the PackageManager and falls back to a category intent.
 * Both Runnables remove the loading layout as their last step, so the layout never stays up,
 * whichever branch runs.
 */
package launcher.note10.launcher.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bidding.ext.BiddingHelper;
import com.da.config.activity.AppRecommendActivity;

import launcher.note10.launcher.Launcher;

import o0.a_2;
import o0.c;

/** App-level queries: the purchase state and the calendar app. Moved out of Themes. */
public final class AppUtil {
    private AppUtil() {
    }

    public static boolean isPrimeUser(Context context) {
        return OsUtil.isPrimeUser(context);
    }

    /**
     * Tries AllInOneActivity under its package name, then under the canonical name the
     * PackageManager maps that package to. Only when both lookups throw NameNotFoundException is
     * found cleared, which selects the generic APP_CALENDAR main intent.
     */
    public static Intent getCalenderIntent(PackageManager packageManager) {
        ComponentName[] componentNameArr = {new ComponentName("com.android.calendar", "com.android.calendar.AllInOneActivity")};
        ActivityInfo activityInfo;
        boolean found = true;
        try {
            activityInfo = packageManager.getActivityInfo(componentNameArr[0], 0);
        } catch (PackageManager.NameNotFoundException unused) {
            try {
                ComponentName componentName2 = componentNameArr[0];
                String[] currentToCanonicalPackageNames = packageManager.currentToCanonicalPackageNames(new String[]{componentName2.getPackageName()});
                activityInfo = packageManager.getActivityInfo(new ComponentName(currentToCanonicalPackageNames[0], componentName2.getClassName()), 0);
            } catch (PackageManager.NameNotFoundException unused2) {
                activityInfo = null;
                found = false;
            }
        }
        // Not found gives an intent with no component, left for the system to resolve to an app in
        // the calendar category. Found gives an explicit launcher intent from OsUtil.getIntent.
        if (!found) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.APP_CALENDAR");
            return intent;
        } else if (activityInfo != null) {
            return OsUtil.getIntent(activityInfo.packageName, activityInfo.name);
        } else {
            return null;
        }
    }

    /**
     * Edit mode's premium dialog, posted once the launcher's loading layout is up: the ad SDK's
     * interstitial for edit mode, then the loading layout goes.
     */
    public static final class AnonymousClass1 implements Runnable {
        private final Launcher launcher;
        private final Activity activity;

        public AnonymousClass1(Launcher launcher, Activity activity) {
            this.launcher = launcher;
            this.activity = activity;
        }

        @Override
        public void run() {
            // c.d runs only when showCpAd for edit_mode returns true.
            if (BiddingHelper.getInstance().showCpAd("edit_mode")) {
                c.d(activity);
            }
            // Runs whether or not the ad showed.
            launcher.removeChayeLoadingLayout();
        }
    }

    /**
     * Edit mode's premium dialog without an interstitial: the cross-promotion's app, or its H5 game
     * when it names no app, then the loading layout goes.
     */
    public static final class AnonymousClass2 implements Runnable {
        private final a_2 info;
        private final Activity activity;
        private final Launcher launcher;

        public AnonymousClass2(a_2 info, Activity activity, Launcher launcher) {
            this.info = info;
            this.activity = activity;
            this.launcher = launcher;
        }

        @Override
        public void run() {
            i6.b_2.a(activity);
            if (TextUtils.isEmpty(info.a)) {
                h0.a_2.K(activity, info.d);
            } else {
                AppRecommendActivity.h(activity, info);
            }
            launcher.removeChayeLoadingLayout();
        }
    }
}
