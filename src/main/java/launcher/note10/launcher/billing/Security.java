/*
 * Decides when to prompt non-prime users with a rate dialog, records whether they rated, verifies
 * Play purchase signatures, and stores purchase or subscription state. The two counter prompts
 * share the static sCount, mirrored into the launcher_extra_pre_name preferences, and show a
 * PrimeRateDialog when the count is a multiple of five. Prompts stop once show_prime_rate_flag is
 * false or the rate tag file exists. checkHasRate turns a rate press older than ten seconds into
 * that permanent flag and file.
 */
package launcher.note10.launcher.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import launcher.note10.launcher.R;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.util.FileUtil;
import launcher.note10.launcher.util.OsUtil;

import unnamed.BitmapLoader;
import unnamed.Checks;
import unnamed.PrefsHelper;
import unnamed.ThrowUtils;

/**
 * Purchase signature checks and prime rate prompts.
 */
public abstract class Security {
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
    /**
     * Decoded by generatePublicKey as a Base64, X.509-encoded RSA public key; if decoding fails,
     * verifyPurchase returns false.
     */
    private static final String PLAY_LICENSE_KEY = "YOUR_PLAY_LICENSE_KEY";
    private static final String PREF_SHOW_PRIME_RATE = "show_prime_rate_flag";
    private static final String PREF_SHOW_PRIME_RATE_CLICK = "show_prime_rate_click";
    public static final String LAUNCHER_EXTRA_PRE_NAME = "launcher_extra_pre_name";
    public static final String PREF_NO_SHOW_POPUP_PRIME = "no_show_popup_prime";
    /**
     * Appended to FileUtil.getBasePath(). If a file exists at that path, every prompt is
     * suppressed and show_prime_rate_flag is set to false.
     */
    public static final String RATE_TAG_FILE = "/.rate_prime/";

    private final static String PREF_SHOW_POPUP_AD_TIMES = "show_popup_ad_times";
    private final static String PREF_SHOW_POPUP_AD_TIMES_COUNTS = "show_popup_ad_times_count";
    /**
     * Millisecond timestamps of rate-button presses, with -1 meaning unset. checkHasRate compares
     * them with the current time and then always resets them.
     */
    public static long sRateNoAdPressedTimes = -1;
    public static long sRatePressedTimes = -1;
    /**
     * Process-wide prompt counter. A value of 0 means it has not been loaded, so it is reloaded
     * from preferences while it is 0. showPrimeDialog and showSomePrimeDialog both advance this
     * same cycle.
     */
    private static int sCount;

    /**
     * Returns true when the caller may go on without a prompt, and false when it opened
     * PrimeActivity or showed the rate dialog.
     */
    public static boolean showPrimeDialog(Activity context) {
        if (OsUtil.isPrimeUser(context) || context == null) {
            return true;
        }
        // Unless prime_random_free is set, non-prime users go straight to PrimeActivity and never
        // reach the counter.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prime_random_free", false)) {
            PrimeActivity.start(context);
            return false;
        }

        if (!PrefsHelper.getInstance(context).getBoolean(LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_PRIME_RATE, true) || isRateFileExist(context)) {
            return true;
        }
        if (sCount == 0) {
            sCount = PrefsHelper.getInstance(context).getInt(0, LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_PRIME_RATE_CLICK);
        }

        // Starting from a stored 0, the first call shows the dialog and saves 1. The next four
        // calls return true and save 2 through 5. The sixth call shows the dialog again because 5
        // % 5 == 0.
        if (sCount % 5 == 0) {
            sCount++;
            PrimeRateDialog dialog = new PrimeRateDialog(context, R.layout.prime_rate_dialog);
            dialog.show();
            dialog.setRateClickListener(new PrimeController$3(context));
            dialog.setLatterClickListener(new PrimeController$4());
            PrefsHelper.getInstance(context).putInt(sCount,
                    LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_PRIME_RATE_CLICK);
            return false;
        } else {
            sCount++;
            PrefsHelper.getInstance(context).putInt(sCount,
                    LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_PRIME_RATE_CLICK);
            return true;
        }
    }

    /**
     * Uses the same counter cycle as showPrimeDialog but has no prime_random_free gate, and it
     * replaces the dialog's title and message text.
     */
    public static boolean showSomePrimeDialog(Activity context) {
        if (OsUtil.isPrimeUser(context) || context == null) {
            return true;
        }
        if (!PrefsHelper.getInstance(context).getBoolean(LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_PRIME_RATE, true) || isRateFileExist(context)) {
            return true;
        }
        if (sCount == 0) {
            sCount = PrefsHelper.getInstance(context).getInt(0, LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_PRIME_RATE_CLICK);
        }

        if (sCount % 5 == 0) {
            sCount++;
            PrimeRateDialog dialog = new PrimeRateDialog(context, R.layout.prime_rate_dialog);
            dialog.show();
            // The casts assume that prime_rate_dialog holds rate_title and rate_msg as TextViews.
            TextView title = (TextView) dialog.findViewById(R.id.rate_title);
            title.setText("Free some prime features");
            TextView content = (TextView) dialog.findViewById(R.id.rate_msg);
            content.setText("We have free some prime features,  hope you will like them," + "\n" + "could you please give us a 5 stars rating? thanks a lot!");
            dialog.setRateClickListener(new PrimeController$1(context));
            dialog.setLatterClickListener(new PrimeController$2(0));
            PrefsHelper.getInstance(context).putInt(sCount,
                    LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_PRIME_RATE_CLICK);
            return false;
        } else {
            sCount++;
            PrefsHelper.getInstance(context).putInt(sCount,
                    LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_PRIME_RATE_CLICK);
            return true;
        }
    }

    /**
     * Shows the close_ad_rate_dialog variant at most once per interval, and only when check allows
     * it.
     */
    public static void tryShowRateByPopupAd(Activity context) {
        if (check(context)) {
            PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
            // Reads the preferences file straight from PrefsHelper's cache to get the stored long
            // timestamp, and fills the cache on a miss.
            HashMap prefsCache = (HashMap) prefsHelper.prefsCache;
            SharedPreferences prefs = (SharedPreferences) prefsCache.get(LAUNCHER_EXTRA_PRE_NAME);
            if (prefs == null) {
                prefs = ((Context) prefsHelper.context).getSharedPreferences(LAUNCHER_EXTRA_PRE_NAME, 0);
                prefsCache.put(LAUNCHER_EXTRA_PRE_NAME, prefs);
            }
            // The value is -1 when the dialog has never been shown, so the time test below always
            // passes the first time.
            long preTime = prefs.getLong(PREF_SHOW_POPUP_AD_TIMES, -1);
            int displayCounts = PrefsHelper.getInstance(context).getInt(-1,
                    LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_POPUP_AD_TIMES_COUNTS);
            // The interval is 2 hours while the count is -1. After the first show the count is 0,
            // so the interval becomes 48 hours, which is 48*60*60*1000 = 172,800,000 ms.
            long intervalHours = displayCounts == -1 ? 2 : 48;
            if (System.currentTimeMillis() - preTime > intervalHours * 60 * 60 * 1000) {
                // The timestamp is stored before the dialog is built, so the next interval starts
                // counting from this call.
                PrefsHelper.getInstance(context).putLong(LAUNCHER_EXTRA_PRE_NAME,
                        PREF_SHOW_POPUP_AD_TIMES, System.currentTimeMillis());
                PrimeRateDialog dialog = new PrimeRateDialog(context, R.layout.close_ad_rate_dialog);
                dialog.show();
                dialog.setRateClickListener(new PrimeController$5(context));
                dialog.setLatterClickListener(new PrimeController$2(1));
                // This method only ever moves the count from -1 to 0, so the count acts as a
                // shown-once marker.
                if (displayCounts == -1) {
                    PrefsHelper.getInstance(context).putInt(0,
                            LAUNCHER_EXTRA_PRE_NAME, PREF_SHOW_POPUP_AD_TIMES_COUNTS);
                }
            }
        }
    }

    /**
     * Returns true at most once per 12 hours for each name, and only for non-prime users. The time
     * is stored under that name in the preferences file given by PrefsHelper.getPrefsName.
     */
    public static boolean showPrimeActivityTips(AppCompatActivity context, String name) {

        if (!OsUtil.isPrimeUser(context)) {
            PreferenceManager.getDefaultSharedPreferences(context);
            PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
            String prefsName = PrefsHelper.getPrefsName(context);
            HashMap prefsCache = (HashMap) prefsHelper.prefsCache;
            SharedPreferences prefs = (SharedPreferences) prefsCache.get(prefsName);
            if (prefs == null) {
                prefs = ((Context) prefsHelper.context).getSharedPreferences(prefsName, 0);
                prefsCache.put(prefsName, prefs);
            }
            long preTime = prefs.getLong(name, -1);
            long curTime = System.currentTimeMillis();
            // 12 hours is 43,200,000 ms, and a name never seen before reads -1, so it passes.
            if (curTime - preTime > 12 * 60 * 60 * 1000) {
                PrefsHelper.getInstance(context).putLong(PrefsHelper.getPrefsName(context),
                        name, curTime);
                return true;
            }
        }
        return false;
    }

    /**
     * Finding the file also writes the flag as false, so later callers that test the flag first
     * stop before reaching this file check. Any exception counts as no file.
     */
    private static boolean isRateFileExist(Activity context) {
        try {
            String path = FileUtil.getBasePath() + RATE_TAG_FILE;
            File file = new File(path);
            if (file.exists()) {
                PrefsHelper.getInstance(context).putBoolean(LAUNCHER_EXTRA_PRE_NAME,
                        PREF_SHOW_PRIME_RATE, false);
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static void checkHasRate(AppCompatActivity activity) {
        // Each timestamp is tested on its own: it must be set and more than 10,000 ms old. For
        // example, with a press at t and this call at t+12s, the flag is cleared and the file is
        // created; with the call at t+5s nothing is recorded.
        if (sRatePressedTimes != -1 && (System.currentTimeMillis() - sRatePressedTimes) > 10000
                || sRateNoAdPressedTimes != -1 && (System.currentTimeMillis() - sRateNoAdPressedTimes) > 10000) {
            PrefsHelper.getInstance(activity).putBoolean(LAUNCHER_EXTRA_PRE_NAME,
                    PREF_SHOW_PRIME_RATE, false);
            File file = new File(FileUtil.getBasePath() + RATE_TAG_FILE);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The reset runs on every call, so a press is judged only by the first checkHasRate that
        // follows it.
        sRatePressedTimes = -1;
        sRateNoAdPressedTimes = -1;
    }

    private static boolean check(Activity context) {
        // True only for a non-prime user whose flag is still on, with prime_random_free off and no
        // tag file. This is the reverse of showPrimeDialog, which prompts only when
        // prime_random_free is set.
        if (OsUtil.isPrimeUser(context) || !PrefsHelper.getInstance(context).getBoolean(LAUNCHER_EXTRA_PRE_NAME,
                PREF_SHOW_PRIME_RATE, true) || PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prime_random_free", false)
                || isRateFileExist(context)) {
            return false;
        }
        return true;
    }

    /**
     * Verifies that the data was signed with the given signature.
     *
     * @param signedData the signed string (signed, not encrypted)
     * @param signature  the Base64 signature for the data
     */
    public static boolean verifyPurchase(String signedData, String signature) throws IOException {
        // Empty data, an empty key or an empty signature gives false rather than an exception.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(PLAY_LICENSE_KEY) ||
                TextUtils.isEmpty(signature)) {
            return false;
        }

        PublicKey publicKey = generatePublicKey(PLAY_LICENSE_KEY);
        if (publicKey == null) {
            return false;
        }
        return verify(publicKey, signedData, signature);
    }

    /**
     * Generates a PublicKey instance from a string containing the Base64-encoded public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     */
    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        byte[] decodedKey;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and the last catch
            // handles it.
            decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            Checks.rethrow(e);
            return null;
        } catch (InvalidKeySpecException e) {
            ThrowUtils.throwPrefixedIoException(e, "Invalid key specification: ");
            return null;
        } catch (IllegalArgumentException e) {
            // A key that is not Base64 verifies nothing.
            return null;
        }
    }

    /**
     * Verifies the signature against the data.
     * Returns true if the data is correctly signed.
     *
     * @param publicKey  public key to verify with
     * @param signedData signed data
     * @param signature  Base64 signature
     * @return true if the data and signature match
     */
    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // A signature that is not valid Base64 is treated as not verified.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureAlgorithm.initVerify(publicKey);
            // String.getBytes() uses the platform default charset, so the data must be encoded the
            // same way it was when signed.
            signatureAlgorithm.update(signedData.getBytes());
            return signatureAlgorithm.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            Checks.rethrow(e);
        } catch (InvalidKeyException | SignatureException e) {
        }
        return false;
    }

    public static void setPruchased(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // The three static hasPrime flags are set before preferences are touched, so in-process
        // checks see prime right away.
        KKStoreTabHostActivity.hasPrime = true;
        BitmapLoader.hasPrime = true;
        wallpaper3dStoreMain.hasPrime = true;

        // The broadcast goes out only on the change to purchased.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_purchased", false)) {
            Intent intent = new Intent("launcher.note10.launcher.user_got_prime_ACTION");
            // setPackage limits delivery to receivers in this app's package.
            intent.setPackage("launcher.note10.launcher");
            context.sendBroadcast(intent);
        }
        // commit writes synchronously, so is_purchased is stored before this method returns.
        prefs.edit().putBoolean("is_purchased", true).commit();
    }

    public static void setSubscribed(AppCompatActivity activity, boolean isSubscribed) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Because of the compound OR, a false isSubscribed never clears these two flags, even
        // though is_subscribed is written as false below.
        BitmapLoader.hasPrime = KKStoreTabHostActivity.hasPrime |= isSubscribed;
        if (isSubscribed) {
            wallpaper3dStoreMain.hasPrime = true;

            // The broadcast goes out only when the stored state changes from not subscribed to
            // subscribed.
            if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_subscribed", false)) {
                Intent intent = new Intent("launcher.note10.launcher.user_got_prime_ACTION");
                intent.setPackage("launcher.note10.launcher");
                activity.sendBroadcast(intent);
            }
        }
        prefs.edit().putBoolean("is_subscribed", isSubscribed).commit();
    }
}
