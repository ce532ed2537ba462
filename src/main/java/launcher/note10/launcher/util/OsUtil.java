/*
 * Gathers launcher helpers: launch and store intents started with a fallback, the prime check with
 * a cached test-package flag, memory figures, a rounded-rect path, the welcome guide's desktop
 * shortcuts and the premium dialog. The premium dialog picks between the ad SDK and a
 * cross-promotion by the place it is asked from. In edit mode it shows the launcher's loading
 * layout and posts one of AppUtil's Runnables, which removes the layout again. Shortcut binding
 * filters package lists down to launchable apps, marks the binding as done in preferences and
 * hands the apps to the launcher model.
 */
package launcher.note10.launcher.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.bidding.ext.BiddingHelper;
import com.da.config.activity.AppRecommendActivity;
import com.h5gamesdk.ext.ThirdH5GameInterstitialsActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.Utilities;

import o0.c;

import unnamed.ToastMaker;

/** Intents for apps and the store, and the purchase ("prime") state. */
public final class OsUtil {
    /**
     * Cached result of the test-package lookup: -1 means not yet looked up, 0 means absent, 1
     * means installed. Only isPrimeUser writes it.
     */
    private static int TEST_PRIME = -1;

    public static Intent getIntent(String packageName, String className) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // NEW_TASK lets a non-activity context start the intent. RESET_TASK_IF_NEEDED starts the
        // app the way a home-screen tap does, reusing its existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setComponent(new ComponentName(packageName, className));
        return intent;
    }

    public static Intent getIntentURI(String scheme, String host) {
        if (scheme != null) {
            try {
                Intent parseUri = Intent.parseUri(scheme + "://" + host + "/", 0);
                parseUri.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return parseUri;
            } catch (URISyntaxException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Tries the store app first with a market details URI. If no activity takes it, it tries the
     * package's web details page with no package set. A toast shows only when both fail. On the
     * IS_3D_CN build the package is not pinned, so any app handling market links may answer.
     */
    public static void gotoGooglePlay(Context context, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=" + packageName));
        if (!Utilities.IS_3D_CN) {
            intent.setPackage("com.android.vending");
        }
        if (!MyStartActivity(context, intent)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.setPackage(null);
            if (!MyStartActivity(context, intent)) {
                ToastMaker.makeToast(context, Toast.LENGTH_SHORT, context.getString(2131952487)).show();
            }
        }
    }

    public static void gotoGooglePlayByUrl(Launcher launcher) {
        Intent intent = new Intent("android.intent.action.VIEW");
        PackageManager packageManager = launcher.getPackageManager();
        if (packageManager != null) {
            // The store package is pinned only when it has a launch intent, that is, when it is
            // installed and launchable.
            if (packageManager.getLaunchIntentForPackage("com.android.vending") != null) {
                intent.setPackage("com.android.vending");
            }
        }
        intent.setData(Uri.parse(null));
        if (!MyStartActivity(launcher, intent)) {
            ToastMaker.makeToast(launcher, Toast.LENGTH_SHORT, launcher.getString(2131952487)).show();
        }
    }

    /**
     * IS_3D_CN and IS_3D_DROID_LAUNCHER builds always count as prime. Otherwise either stored flag
     * is enough. Failing both, the presence of launcher.prime.test decides; it is looked up once
     * and kept in TEST_PRIME for later calls.
     */
    public static boolean isPrimeUser(Context context) {
        if (Utilities.IS_3D_CN || Utilities.IS_3D_DROID_LAUNCHER) {
            return true;
        }
        // Prime is bought (is_purchased) or subscribed (is_subscribed); both flags are written by
        // billing/Security once a purchase is verified.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_purchased", false)) {
            if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_subscribed", false)) {
                int testPrime = TEST_PRIME;
                if (testPrime >= 0) {
                    return testPrime > 0;
                }
                PackageManager packageManager = context.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent. That
                    // is the normal false path, caught by the broad catch below.
                    packageManager.getPackageInfo("launcher.prime.test", 1);
                    TEST_PRIME = 1;
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    TEST_PRIME = 0;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * First starts the intent as given. On any exception it adds NEW_TASK, which a non-activity
     * context needs, and tries once more. It returns false only if that second try throws
     * ActivityNotFoundException; any other exception from it propagates to the caller.
     */
    private static boolean MyStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception unused) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException unused2) {
                return false;
            }
        }
        return true;
    }

    public static long getAvailMemorytoLong(Context context) {
        // If getMemoryInfo throws, availMem keeps its default of 0.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        try {
            activityManager.getMemoryInfo(memoryInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return memoryInfo.availMem;
    }

    public static long getTotalMemorytoLong() {
        long total = 0;
        try {
            // Only the first line of /proc/meminfo is read, in the form "MemTotal: <n> kB".
            // split[1] is the kB count, and times 1024 it gives bytes: "MemTotal: 3800000 kB"
            // gives 3891200000. An IOException returns 0.
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            String[] split = bufferedReader.readLine().split("\\s+");
            int length = split.length;
            for (int i = 0; i < length; i++) {
            }
            total = Integer.valueOf(split[1]).intValue() * 1024L;
            bufferedReader.close();
        } catch (IOException unused) {
        }
        return total;
    }

    /**
     * Traces a rectangle clockwise from just below its top-left corner, rounding each corner with
     * a quadratic curve whose control point is the sharp corner. The subtracted inset is 0, so the
     * path fills rectF exactly. For rectF (0,0,100,50) and radius 10, it starts at (0,10) and
     * curves to (10,0).
     */
    public static void setRoundPath(Path path, RectF rectF, float radius) {
        path.reset();
        float width = rectF.width() - 0.0f;
        float height = rectF.height() - 0.0f;
        float left = ((rectF.width() - width) / 2.0f) + rectF.left;
        float right = width + left;
        float top = ((rectF.height() - height) / 2.0f) + rectF.top;
        float bottom = height + top;
        path.moveTo(left, top + radius);
        path.quadTo(left, top, left + radius, top);
        path.lineTo(right - radius, top);
        path.quadTo(right, top, right, top + radius);
        path.lineTo(right, bottom - radius);
        path.quadTo(right, bottom, right - radius, bottom);
        path.lineTo(left + radius, bottom);
        path.quadTo(left, bottom, left, bottom - radius);
        path.close();
    }

    /**
     * Splits a ';'-separated list of flattened component names, skipping the empty pieces left by
     * doubled or trailing ';'. An empty input gives an empty list. A piece that
     * unflattenFromString can't parse adds null.
     */
    public static ArrayList getComponentNameList(String str) {
        ArrayList arrayList = new ArrayList();
        if (!str.equals("")) {
            String[] split = str.split(";");
            for (int i = 0; i < split.length; i++) {
                if (!split[i].equals("") && !split[i].equals(";")) {
                    arrayList.add(ComponentName.unflattenFromString(split[i]));
                }
            }
        }
        return arrayList;
    }

    /**
     * Sets the drawable resId of res (a theme package's) as the wallpaper, scaled to the screen
     * (also as the lock screen's from API 24). Moved out of Themes.
     */
    public static void setWallpaperByResId(Context context, android.content.res.Resources res, int resId) {
        // resId 0 is treated as no resource. A null bitmap, from that or from a failed decode,
        // means nothing is set or announced.
        android.graphics.Bitmap bitmap = resId == 0 ? null : android.graphics.BitmapFactory.decodeResource(res, resId);
        if (bitmap != null) {
            android.graphics.PointF size = unnamed.WallpaperUtils.getScreenSize((android.view.WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
            android.graphics.Bitmap scaled = unnamed.WallpaperUtils.scaleToScreen(bitmap, size);
            unnamed.WallpaperUtils.applyWallpaper(context, scaled, size);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                unnamed.WallpaperUtils.applyWallpaperWithFlags(context, scaled, size, 2);
            }
            unnamed.WallpaperUtils.notifyWallpaperChanged(context.getApplicationContext());
        }
    }

    /**
     * The welcome guide's frequent apps: the apps used longest over the last week (usage access)
     * go on the desktop; then onBound runs (may be null). Moved out of Themes.
     */
    public static void bindCommonShortcut(Launcher launcher, Runnable onBound) {
        if (launcher == null) {
            return;
        }
        final ArrayList<String> packages = new ArrayList<>();
        android.app.usage.UsageStatsManager usage = (android.app.usage.UsageStatsManager) launcher.getSystemService(Context.USAGE_STATS_SERVICE);
        // The window is the 7 days before now, in milliseconds, and INTERVAL_BEST lets the system
        // pick the bucket size. Without usage access the query comes back empty, so no apps are
        // added from it.
        long now = System.currentTimeMillis();
        java.util.List<android.app.usage.UsageStats> stats = usage == null ? null
                : usage.queryUsageStats(android.app.usage.UsageStatsManager.INTERVAL_BEST, now - 7 * 24 * 3600 * 1000L, now);
        if (stats != null) {
            // Sorted by foreground time, longest first. Entries with zero time are dropped, and so
            // are repeats of a package across buckets; each package keeps the place of its largest
            // entry.
            java.util.Collections.sort(stats, (a, b) -> Long.compare(b.getTotalTimeInForeground(), a.getTotalTimeInForeground()));
            for (android.app.usage.UsageStats stat : stats) {
                if (stat.getTotalTimeInForeground() > 0 && !packages.contains(stat.getPackageName())) {
                    packages.add(stat.getPackageName());
                }
            }
        }
        bindShortcuts(launcher, packages, onBound);
    }

    /** The welcome guide's default apps: the popular apps of the asset rank list that are installed. */
    public static void bindFavoriteShortcut(Launcher launcher, Runnable onBound) {
        if (launcher == null) {
            return;
        }
        bindShortcuts(launcher, FileUtil.readAssetsRankPkgFile(launcher), onBound);
    }

    /**
     * Keeps, in order, at most 8 packages that have a launch intent and are not the launcher
     * itself. The preference is set before the model call, so the guide counts as bound even with
     * an empty list. onBound goes on to addAppsToWorkspace.
     */
    private static void bindShortcuts(Launcher launcher, java.util.List packages, Runnable onBound) {
        ArrayList<String> first = new ArrayList<>();
        for (Object name : packages) {
            if (first.size() < 8 && !launcher.getPackageName().equals(name)
                    && launcher.getPackageManager().getLaunchIntentForPackage((String) name) != null) {
                first.add((String) name);
            }
        }
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("key_already_bind_shortcut", true).apply();
        LauncherAppState.getInstance(launcher).getModel().addAppsToWorkspace(first, onBound);
    }

    public static void showPremiumDialog(Activity activity, String str) {
        if (Utilities.IS_3D_CN) {
            return;
        }
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, and any other value counts as
        // portrait. Nothing is shown in landscape or to prime users.
        boolean portrait = activity.getResources().getConfiguration().orientation != 2;
        if (portrait && !isPrimeUser(activity)) {
            // In edit mode, AnonymousClass1 is posted when the ad SDK has an ad. Otherwise
            // AnonymousClass2 is posted if o0.b_2.d returns non-null. The activity is cast to
            // Launcher, so this source has to come from the launcher.
            if (TextUtils.equals(str, "edit_mode")) {
                if (BiddingHelper.getInstance().hasCpAd()) {
                    Launcher launcher = (Launcher) activity;
                    launcher.showChayeLoadingLayout();
                    // Runs 500 ms later on the UI thread through the decor view.
                    launcher.getWindow().getDecorView().postDelayed(new AppUtil.AnonymousClass1(launcher, activity), 500L);
                    return;
                }
                o0.a_2 info = o0.b_2.d(activity);
                if (info != null) {
                    Launcher launcher2 = (Launcher) activity;
                    launcher2.showChayeLoadingLayout();
                    // The loading layout is shown only when a Runnable is posted that removes it
                    // again.
                    launcher2.getWindow().getDecorView().postDelayed(new AppUtil.AnonymousClass2(info, activity, launcher2), 500L);
                }
                return;
            }
            // The setting source makes the same choice as edit mode, but at once and without the
            // loading layout. When the ad SDK has an ad, only i6.b_2.a runs.
            if (TextUtils.equals(str, "setting")) {
                if (BiddingHelper.getInstance().hasCpAd()) {
                    i6.b_2.a(activity);
                    return;
                }
                o0.a_2 info3 = o0.b_2.d(activity);
                if (info3 != null) {
                    i6.b_2.a(activity);
                    if (TextUtils.isEmpty(info3.a)) {
                        int interstitialFlag = ThirdH5GameInterstitialsActivity.b;
                        h0.a_2.K(activity, info3.d);
                        return;
                    } else {
                        AppRecommendActivity.h(activity, info3);
                        return;
                    }
                }
                return;
            }
            // For any other source, the ad SDK path calls c.d only if showCpAd for that source
            // returns true. Otherwise the cross-promotion path runs as it does for settings.
            if (BiddingHelper.getInstance().hasCpAd()) {
                if (!BiddingHelper.getInstance().showCpAd(str)) {
                    return;
                }
                c.d(activity);
                return;
            }
            o0.a_2 info4 = o0.b_2.d(activity);
            if (info4 != null) {
                i6.b_2.a(activity);
                if (!TextUtils.isEmpty(info4.a)) {
                    AppRecommendActivity.h(activity, info4);
                } else {
                    int interstitialFlag = ThirdH5GameInterstitialsActivity.b;
                    h0.a_2.K(activity, info4.d);
                }
            }
        }
    }

    /**
     * Reads one theme attribute as a color, giving 0 when the theme does not define it. The
     * TypedArray is recycled before returning.
     */
    public static int getAttrColor(int attr, Context context) {
        android.content.res.TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /** The name of the process with this pid, from the running processes; null when not found. */
    public static String getProcessName(int pid, Context context) {
        // On newer Android releases getRunningAppProcesses lists only this app's own processes, so
        // another app's pid gives null.
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<android.app.ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** The calendar app's intent (AppUtil.getCalenderIntent), as the widgets ask it here. */
    public static Intent getCalenderIntent(PackageManager packageManager) {
        return AppUtil.getCalenderIntent(packageManager);
    }

    /**
     * ActionRunnable 1: the prime test package's lookup (TEST_PRIME), made ahead off the main
     * thread; a saved purchase needs none.
     */
    public static void loadTestPrimeFlag() {
        // Called for its side effect. When neither purchase flag is set, the first call does the
        // package lookup and fills TEST_PRIME, so later isPrimeUser calls return the cached
        // result.
        isPrimeUser(launcher.note10.launcher.LauncherApplication.getContext());
    }
}
