/*
 * Keeps the purchase and subscription flags in default shared preferences and decides, for users
 * who are not prime, whether to show a rating prompt or the prime screen. The prompt methods share
 * the static counter sCount and two click timestamps. A rate-button click records the current
 * time. A later call to checkHasRate turns a timestamp older than ten seconds into the .rate_prime
 * marker file and sets show_prime_rate_flag to false. Once that marker exists, isRateFileExist
 * makes every prompt method return early. The two boolean prompt methods return false only when
 * they opened a dialog or the prime screen, and true otherwise.
 */
package launcher.note10.launcher.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.File;
import java.io.IOException;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.setting.fragment.AboutPreFragment;
import launcher.note10.launcher.util.AppUtil;
import launcher.note10.launcher.util.FileUtil;

import p2.b_2;

/**
 * combine prime related logic.
 * manage preference, properties, etc.
 */
public final class PrimeController {

    /**
     * Time of the last rate click in the count-based dialogs, or -1 when none is pending;
     * checkHasRate reads it and resets it.
     */
    public static long sRatePressedTimes = -1;
    /**
     * Same as sRatePressedTimes, but for the dialog opened by tryShowRateByPopupAd.
     */
    public static long sRateNoAdPressedTimes = -1;

    /**
     * call when really user prime.
     */
    public static void setPruchased(Context context) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);

        KKStoreTabHostActivity.k = true;
        wallpaper3dStoreMain.s();
        // The old is_purchased value is read before the write below, so this check sees the state
        // before this purchase.
        boolean currentValue = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_purchased", false);
        // the broadcast is disabled for purchases
        if (false && !currentValue) {
            Intent intent = new Intent("launcher.note10.launcher.user_got_prime_ACTION");
            intent.setPackage("launcher.note10.launcher");
            context.sendBroadcast(intent);
        }

        // commit() writes synchronously, so the flag is stored before the method returns.
        preference.edit().putBoolean("is_purchased", true).commit();
    }


    /**
     * KKStoreTabHostActivity.k is only ORed with subscribed, so passing false never clears it. The
     * broadcast goes out only when is_subscribed changes from false to true.
     */
    public static void setSubscribed(Context context, boolean subscribed) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);

        KKStoreTabHostActivity.k |= subscribed;
        if (subscribed) {
            wallpaper3dStoreMain.s();
            boolean currentValue = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_subscribed", false);
            if (!currentValue) {
                Intent intent = new Intent("launcher.note10.launcher.user_got_prime_ACTION");
                intent.setPackage("launcher.note10.launcher");
                context.sendBroadcast(intent);
            }
        }

        // Written after the check above, so that check sees the previous value. Unlike the branch,
        // this line also runs for false, which clears is_subscribed.
        preference.edit().putBoolean("is_subscribed", subscribed).commit();
    }

    /**
     * Count of eligible prompt calls, shared by showPrimeDialog and showSomePrimeDialog and saved
     * as show_prime_rate_click through b_2. A value of 0 also means it has not been loaded yet.
     */
    private static int sCount;

    /**
     * Returns true for prime users, a null activity, a disabled rate flag or an existing rate
     * marker. Without the prime_random_free preference it opens PrimeActivity and returns false.
     * Otherwise it shows the rate dialog on every fifth eligible call, returning false then and
     * true on the other calls.
     */
    public static boolean showPrimeDialog(final Activity activity) {
        if (AppUtil.isPrimeUser(activity)) {
            return true;
        }

        if (activity == null) {
            return true;
        }

        if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("prime_random_free", false)) {
            PrimeActivity.start(activity);
            return false;
        }

        boolean isEnableRateDialog = b_2.y(activity).c("launcher_extra_pre_name", "show_prime_rate_flag", true);
        if (!isEnableRateDialog) {
            return true;
        }

        if (isRateFileExist(activity)) {
            return true;
        }

        // A stored count of 0 leaves sCount at 0, so the load repeats until the first increment,
        // and the dialog shows on that first call.
        if (sCount == 0) {
            sCount = b_2.y(activity).g(0, "launcher_extra_pre_name", "show_prime_rate_click");
        }
        final int count = sCount;
        // Example: counts 0, 5 and 10 show the dialog. With a stored count of 3, the calls see 3
        // and 4 and pass, then see 5 and show the dialog.
        if (count % 5 == 0) {
            final PrimeRateDialog dialog = new PrimeRateDialog(activity, 2131558836);
            dialog.show();
            dialog.setRateClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AboutPreFragment.showNoticesPrefDialog(activity);
                    sRatePressedTimes = System.currentTimeMillis();
                }
            });
            dialog.setLatterClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The count is advanced and saved whatever the user picks, so the next dialog comes
            // five eligible calls later.
            sCount++;
            b_2.y(activity).q(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return false;
        } else {
            sCount++;
            b_2.y(activity).q(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return true;
        }
    }

    /**
     * Same flow as showPrimeDialog but without the prime_random_free check, so it never opens
     * PrimeActivity. It also replaces the dialog's title and message text after show().
     */
    public static boolean showSomePrimeDialog(final Activity activity) {
        if (AppUtil.isPrimeUser(activity)) {
            return true;
        } 

        if (activity == null) {
            return true;
        }

        boolean isEnableRateDialog = b_2.y(activity).c("launcher_extra_pre_name", "show_prime_rate_flag", true);
        if (!isEnableRateDialog) {
            return true;
        }

        if (isRateFileExist(activity)) {
            return true;
        }

        if (sCount == 0) {
            sCount = b_2.y(activity).g(0, "launcher_extra_pre_name", "show_prime_rate_click");
        }
        final int count = sCount;
        if (count % 5 == 0) {
            final PrimeRateDialog dialog = new PrimeRateDialog(activity, 2131558836);
            dialog.show();
            TextView textView = (TextView) dialog.findViewById(2131362854);
            textView.setText("Free some prime features");
            textView = (TextView) dialog.findViewById(2131362853);
            textView.setText("We have free some prime features,  hope you will like them,\ncould you please give us a 5 stars rating? thanks a lot!");
            dialog.setRateClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AboutPreFragment.showNoticesPrefDialog(activity);
                    sRatePressedTimes = System.currentTimeMillis();
                }
            });
            dialog.setLatterClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            sCount++;
            b_2.y(activity).q(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return false;
        } else {
            sCount++;
            b_2.y(activity).q(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return true;
        }
    }

    /**
     * Shows the no-ad rate dialog on a time interval instead of a count. Before the first showing,
     * the interval is 2 hours; after it, the interval is 48 hours. Returns early for prime users,
     * a null launcher, a disabled rate flag, prime_random_free being set, or an existing marker.
     */
    public static void tryShowRateByPopupAd(final Launcher launcher) {
        if (AppUtil.isPrimeUser(launcher)) {
            return;
        }

        if (launcher == null) {
            return;
        }

        boolean isEnableRateDialog = b_2.y(launcher).c("launcher_extra_pre_name", "show_prime_rate_flag", true);
        if (!isEnableRateDialog) {
            return;
        }

        boolean prime_random_free = PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("prime_random_free", false);
        if (prime_random_free) {
            return;
        }

        if(isRateFileExist(launcher)) {
            return;
        }

        long lastShowTime = b_2.y(launcher).h("launcher_extra_pre_name", "show_popup_ad_times");
        // -1 means the dialog was never shown here. After the first showing it is set to 0 and not
        // changed again in this class, so it only selects the longer interval.
        int count = b_2.y(launcher).g(-1, "launcher_extra_pre_name", "show_popup_ad_times_count");
        int intervalTimes = 2;
        if (count != -1) {
            intervalTimes = 48;
        }

        // Example: 48 hours gives 48*60*60*1000 = 172,800,000 ms, and the L suffix makes the
        // product long. lastShowTime is saved before the dialog appears, so a dismissed dialog
        // still starts the wait.
        if (System.currentTimeMillis() - lastShowTime > intervalTimes * 60 * 60 * 1000L) {
            b_2.y(launcher).s("launcher_extra_pre_name", "show_popup_ad_times", System.currentTimeMillis());
            final PrimeRateDialog dialog = new PrimeRateDialog(launcher, 2131558520);
            dialog.show();
            dialog.setRateClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AboutPreFragment.showNoticesPrefDialog(launcher);
                    sRateNoAdPressedTimes = System.currentTimeMillis();
                }
            });
            dialog.setLatterClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (count == -1) {
                b_2.y(launcher).q(0, "launcher_extra_pre_name", "show_popup_ad_times_count");
            }
        }
    }

    /**
     * A rate click made more than 10 seconds ago counts as done: the rate flag is set to false
     * through b_2 and the .rate_prime marker is created. Both timestamps are reset on every call,
     * so each click is judged once, and a call within 10 seconds discards it.
     */
    public static void checkHasRate(Context context) {
        boolean isRate = false;
        if ((sRatePressedTimes != -1 &&  System.currentTimeMillis() - sRatePressedTimes > 10000) || (sRateNoAdPressedTimes != -1 && System.currentTimeMillis() - sRateNoAdPressedTimes > 10000)) {
            isRate = true;
        }
        if(isRate) {
            b_2.y(context).n("launcher_extra_pre_name", "show_prime_rate_flag", false);
            File file = new File(FileUtil.getBasePath() + "/.rate_prime/");
            if(!file.exists()){
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    // A failed file creation is only logged. The flag written above still turns
                    // off the prompts that check it.
                    e.printStackTrace();
                }
            }
        }
        sRatePressedTimes = -1;
        sRateNoAdPressedTimes = -1;
    }

    /**
     * When the marker is found, this also writes the rate flag as false, so later calls stop at
     * the earlier flag check. Any exception is swallowed and treated as no marker.
     */
    private static boolean isRateFileExist(Activity activity) {
        try {
            String filepath = FileUtil.getBasePath() + "/.rate_prime/";
            File file = new File(filepath);
            if (file.exists()) {
                b_2.y(activity).n("launcher_extra_pre_name", "show_prime_rate_flag", false);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns true at most once per 12 hours (43,200,000 ms) for each type key, and always false
     * for prime users. The time is stored through b_2 under a name from b_2.d when true is
     * returned, so each true result is used up at once.
     */
    public static boolean showPrimeActivityTips(Context context, String type) {
        if (AppUtil.isPrimeUser(context)) {
            return false;
        }
        boolean b = false;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        long lastTime = b_2.y(context).h(b_2.d(context), type);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastTime > 12 * 60 * 60 * 1000) {
            b_2.y(context).s(b_2.d(context), type, currentTimeMillis);
            b = true;
        }
        return b;
    }
}
