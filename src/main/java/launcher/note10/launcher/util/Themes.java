/*
 * Static helpers for a launcher: reading theme attributes, caching the app's version name, turning
 * path-data strings into a Path, setting a wallpaper from a resource, checking overlay permission,
 * and queueing shortcuts for apps in other user profiles. The class is also an abstract item
 * matcher: factory methods return anonymous subclasses that implement matches, and filterItemInfos
 * walks workspace items, calling matches on each shortcut, folder child and widget. Some static
 * state is kept between calls: a call counter and one-shot flag for checkPackage, a reflected
 * collection and a give-up flag for cleanAll, and a cached version name for getVersionName.
 */
package launcher.note10.launcher.util;

import a0.d_2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.window.embedding.f;

import com.bidding.ext.BiddingHelper;
import com.da.config.activity.AppRecommendActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.e;
import com.h5gamesdk.ext.ThirdH5GameInterstitialsActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import launcher.note10.launcher.FolderInfo;
import launcher.note10.launcher.InstallShortcutReceiver;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppWidgetInfo;
import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.SessionCommitReceiver;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.compat.LauncherActivityInfoCompat;
import launcher.note10.launcher.compat.UserManagerCompat;
import launcher.note10.launcher.shortcuts.ShortcutKey;

import o0.c;

import org.json.JSONObject;

public abstract class Themes {
    /**
     * Incremented on every checkPackage call; the check only runs once this passes 2, so from the
     * third call on.
     */
    static int S_COUNT = 0;
    /**
     * Set to false after checkPackage runs its check, so within one process the check runs at most
     * once.
     */
    public static boolean abxFlag = true;
    /**
     * Reflected collection, null until cleanAll has located it; once set it is reused without more
     * reflection.
     */
    public static AbstractCollection sPendingWorkFinishers;
    /**
     * Turned off after a failed reflective lookup, so cleanAll stops retrying and does nothing
     * from then on.
     */
    private static boolean sSupportHook = true;
    /**
     * "unknown" marks a name not yet resolved; getVersionName retries the package lookup on every
     * call while this sentinel is stored.
     */
    private static String sVersionName = "unknown";

    /**
     * Decides whether one item is selected; filterItemInfos passes a shortcut's target component
     * or a widget's provider as cn.
     */
    public abstract boolean matches(ItemInfo item, ComponentName cn);
    public static final String[] PARALLEL_SPACE_PKGS = {"com.lbe.parallel.intl", "com.parallel.space.pro", "com.parallel.space.lite", "com.ludashi.dualspace", "com.ludashi.superboost", "com.excelliance.multiaccounts.b32", "com.excelliance.multiaccounts"};

    /**
     * A null launcher does nothing; otherwise one fresh list, together with the launcher, goes to
     * both objects passed to t4.a_2.e.
     */
    public static void bindCommonShortcut(Launcher launcher) {
        if (launcher != null) {
            ArrayList arrayList = new ArrayList();
            t4.a_2.e(new b_2(arrayList, launcher), new e(launcher, arrayList));
        }
    }

    /**
     * Same shape as bindCommonShortcut, but the second object is an f built with 3 plus the same
     * launcher and list.
     */
    public static void bindFavoriteShortcut(Launcher launcher) {
        if (launcher != null) {
            ArrayList arrayList = new ArrayList();
            t4.a_2.e(new a_2(arrayList, launcher), new f(3, launcher, arrayList));
        }
    }

    /**
     * Calls the hidden AppOpsManager.checkOp through reflection with op 24, the calling uid and
     * this package, and treats only a returned mode of 0 (MODE_ALLOWED) as granted; if the method
     * is missing or any call throws, the result is false.
     */
    public static boolean checkFloatWindowPermission(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        boolean allowed = false;
        try {
            Object invoke = AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, 24, Integer.valueOf(Binder.getCallingUid()), context.getPackageName());
            if (((Integer) invoke).intValue() == 0) {
                allowed = true;
            }
            return allowed;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Before API 23 there is no runtime overlay permission to query, so the answer is always true.
     */
    public static boolean checkWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    // Clears the pending finishers of android.app.QueuedWork, found by reflection
    public static void cleanAll() {
        // Reflection runs only while nothing is cached and no earlier attempt failed; the field
        // name and collection type depend on the API level.
        if (sPendingWorkFinishers == null && sSupportHook) {
            try {
                AbstractCollection collection;
                if (Build.VERSION.SDK_INT >= 26) {
                    Class<?> cls = Class.forName("android.app.QueuedWork");
                    Field declaredField = cls.getDeclaredField("sFinishers");
                    declaredField.setAccessible(true);
                    collection = (LinkedList) declaredField.get(cls);
                } else {
                    Class<?> cls2 = Class.forName("android.app.QueuedWork");
                    Field declaredField2 = cls2.getDeclaredField("sPendingWorkFinishers");
                    declaredField2.setAccessible(true);
                    collection = (ConcurrentLinkedQueue) declaredField2.get(cls2);
                }
                sPendingWorkFinishers = collection;
            } catch (Exception unused) {
                // Any lookup failure, such as a renamed field or blocked access, disables all
                // later attempts.
                sSupportHook = false;
            }
        }
        AbstractCollection abstractCollection = sPendingWorkFinishers;
        if (abstractCollection != null) {
            abstractCollection.size();
            // The framework's own collection is cleared in place, so every finisher queued so far
            // is removed from it.
            sPendingWorkFinishers.clear();
        }
    }

    /**
     * Cuts the string at each command letter, skipping 'e' and 'E' so exponents like 1e-3 stay
     * inside numbers, and parses the numbers in each piece. For "M1,2L3 4Z" the pieces are "M1,2"
     * giving [1,2] and "L3 4" giving [3,4]; the trailing "Z" is added after the loop by the tail
     * check.
     */
    public static Path createPathFromPathData(String pathData) {
        int end;
        Path path = new Path();
        ArrayList arrayList = new ArrayList();
        int index = 1;
        int start = 0;
        while (index < pathData.length()) {
            // Advance to the next command letter
            while (true) {
                if (index >= pathData.length()) {
                    end = index;
                    break;
                }
                char charAt = pathData.charAt(index);
                // Product of the distances to both ends is zero or negative only when the
                // character lies in 'A'..'Z'; the lowercase test below works the same way.
                if ((charAt - 'Z') * (charAt - 'A') <= 0 && charAt != 'E') {
                    end = index;
                    break;
                }
                end = index;
                if ((charAt - 'a') * (charAt - 'z') <= 0 && charAt != 'e') {
                    break;
                } else {
                    index = end + 1;
                }
            }
            String substring = pathData.substring(start, end);
            float[] values = null;
            // Close commands z and Z take no numbers and get an empty array.
            if (!(substring.charAt(0) == 'z' | substring.charAt(0) == 'Z')) {
                // Sized to the piece length as an upper bound, since a piece cannot hold more
                // numbers than characters; copyOf later trims it to count.
                float[] parsed = new float[substring.length()];
                int valueStart = 1;
                int count = 0;
                while (true) {
                    int indexOf = substring.indexOf(32, valueStart);
                    int indexOf2 = substring.indexOf(',', valueStart);
                    // Picks whichever of space or comma comes first, so both separators work and
                    // can be mixed.
                    if (indexOf == -1 || (indexOf2 != -1 && indexOf2 <= indexOf)) {
                        indexOf = indexOf2;
                    }
                    if (indexOf < 0) {
                        break;
                    }
                    // Empty gaps between consecutive separators, like ", ", are skipped rather
                    // than parsed.
                    if (valueStart < indexOf) {
                        parsed[count] = Float.parseFloat(substring.substring(valueStart, indexOf));
                        count++;
                    }
                    valueStart = indexOf + 1;
                }
                // The last number has no separator after it, so it is parsed from valueStart to
                // the end of the piece.
                if (valueStart < substring.length()) {
                    parsed[count] = Float.parseFloat(substring.substring(valueStart, substring.length()));
                    count++;
                }
                values = Arrays.copyOf(parsed, count);
            }
            arrayList.add(new PathUtils.PathDataNode(substring.charAt(0), values != null ? values : new float[0]));
            index = end + 1;
            start = end;
        }
        // A lone final command letter ends the outer loop before it is read, so it is added here
        // with no numbers.
        if (index - start == 1 && start < pathData.length()) {
            arrayList.add(new PathUtils.PathDataNode(pathData.charAt(start), new float[0]));
        }
        PathUtils.PathDataNode[] nodesFromPathData = (PathUtils.PathDataNode[]) arrayList.toArray(new PathUtils.PathDataNode[arrayList.size()]);
        if (nodesFromPathData != null) {
            PathUtils.PathDataNode.nodesToPath(nodesFromPathData, path);
            return path;
        }
        return null;
    }

    /**
     * Removes files first and recurses into subfolders, because File.delete fails on a non-empty
     * directory; a missing path returns at once and every exception is swallowed.
     */
    public static void deleteFolder(String str) {
        try {
            File file = new File(str);
            if (!file.exists()) {
                return;
            }
            try {
                File[] listFiles = new File(str).listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        if (file2.isFile()) {
                            file2.delete();
                        } else {
                            deleteFolder(file2.getAbsolutePath());
                        }
                    }
                }
            } catch (Exception unused) {
            }
            file.delete();
        } catch (Exception unused2) {
        }
    }

    /**
     * Looks the attribute up in the context's theme, returning false when it is not set.
     */
    public static boolean getAttrBoolean(int attr, Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{attr});
        boolean value = obtainStyledAttributes.getBoolean(0, false);
        obtainStyledAttributes.recycle();
        return value;
    }

    /**
     * Returns 0, a fully transparent color, when the attribute is not set in the theme.
     */
    public static int getAttrColor(int attr, Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{attr});
        int color = obtainStyledAttributes.getColor(0, 0);
        obtainStyledAttributes.recycle();
        return color;
    }

    /**
     * Returns 0 when the current theme defines the attribute, otherwise a fixed style resource id;
     * the finally recycles the array even on the early return.
     */
    public static int getMaterialDialogTheme(Context context) {
        int[] attrs = {2130969488};
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs);
        try {
            try {
                if (obtainStyledAttributes.hasValue(0)) {
                    return 0;
                }
            } finally {
                obtainStyledAttributes.recycle();
            }
        } catch (Exception unused) {
        }
        return 2132017514;
    }

    /**
     * After one successful lookup the cached name is returned without touching the package
     * manager.
     */
    public static String getVersionName(Context context) {
        String cached = sVersionName;
        if (cached != null && !cached.equals("unknown")) {
            return sVersionName;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            if (packageInfo != null) {
                sVersionName = packageInfo.versionName;
            }
        } catch (Throwable unused) {
        }
        // A package may declare no versionName; restoring the sentinel keeps the cache from
        // holding null and lets a later call retry.
        if (sVersionName == null) {
            sVersionName = "unknown";
        }
        return sVersionName;
    }






    /**
     * With checkItemInList true, items whose id is a key in itemIds match; with false, only items
     * absent from it match. The component is ignored.
     */
    public static Themes ofItemIds(final LongArrayMap itemIds, final Boolean checkItemInList) {
        return new Themes() {

            @Override
            public Object get() {
                return null;
            }

            @Override
            public boolean matches(ItemInfo item, ComponentName cn) {
                return checkItemInList.equals(Boolean.valueOf(itemIds.containsKey(item.id)));
            }
        };
    }


    /**
     * Matches when the ShortcutKey built from the item is in the set, so it depends on ShortcutKey
     * equality and hashing.
     */
    public static Themes ofShortcutKeys(final HashSet shortcutKeys) {
        return new Themes() {

            @Override
            public Object get() {
                return null;
            }

            @Override
            public boolean matches(ItemInfo item, ComponentName cn) {
                return shortcutKeys.contains(ShortcutKey.fromItemInfo(item));
            }
        };
    }


    /**
     * Runs only for a profile other than the calling user's, and at most once per profile serial,
     * since the key for that serial is checked first.
     */
    public static void onAllAppsLoaded(Context context, List<LauncherActivityInfoCompat> apps, UserHandle user) {
        if (android.os.Process.myUserHandle().equals(user)) {
            return;
        }
        new ArrayList();
        UserManagerCompat userManager = UserManagerCompat.getInstance(context);
        long serialNumber = userManager.getSerialNumberForUser(user);
        // Apps whose first install time is before the profile's creation time plus a fixed
        // 28800000 ms are queued; an app installed 1000 ms after creation qualifies.
        long offsetMillis = userManager.getUserCreationTime(user) + 28800000L;
        String prefKey = d_2.h("user_folder_", serialNumber);
        if (context.getSharedPreferences("launcher.pref.launcher.managedusers.prefs", 0).contains(prefKey)) {
            return;
        }
        if (Utilities.ATLEAST_OREO) {
            int sessionCommitFlag = SessionCommitReceiver.a;
            // On Oreo and later, with the add-icon preference off, the key and -1 are passed to
            // j3.a_2 and no shortcuts are queued.
            if (!context.getSharedPreferences("launcher.pref.launcher.prefs", 0).getBoolean("pref_add_icon_to_home", true)) {
                j3.a_2.r(context).o("launcher.pref.launcher.managedusers.prefs", prefKey, -1L);
                return;
            }
        }
        InstallShortcutReceiver.enableInstallQueue(4);
        for (LauncherActivityInfoCompat launcherActivityInfo : apps) {
            if (launcherActivityInfo.getFirstInstallTime() < offsetMillis) {
                InstallShortcutReceiver.queueActivityInfo(launcherActivityInfo, context);
            }
        }
        // Follow-up work is posted to the model's worker looper rather than run on the calling
        // thread.
        new Handler(LauncherModel.getWorkerLooper()).post(new FingerprintCore.AnonymousClass3(context, 1));
    }

    /**
     * Scales each channel by its component over 255; for 0x80FF0000 the scales are red 1, green 0,
     * blue 0 and alpha 128/255, about 0.502.
     */
    public static void setColorScaleOnMatrix(int color, ColorMatrix matrix) {
        matrix.setScale(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
    }

    public static void setWallpaperByResId(Context context, Resources resources, int resId) {
        Bitmap bitmapDecodeResource = null;
        // A resId of 0 or a failed decode leaves the bitmap null, and nothing else happens.
        if (resId != 0) {
            try {
                bitmapDecodeResource = BitmapFactory.decodeResource(resources, resId);
            } catch (Exception unused) {
            }
        }
        if (bitmapDecodeResource != null) {
            try {
                context.getResources();
                // The bitmap and the size from l3.f.b go through the l3.f helpers; the call with 2
                // runs only on API 24 and up. Exceptions are printed, not rethrown.
                PointF size = l3.f.b((WindowManager) context.getApplicationContext().getSystemService("window"));
                Bitmap scaled = l3.f.a(bitmapDecodeResource, size);
                l3.f.c(context, scaled, size);
                if (Build.VERSION.SDK_INT >= 24) {
                    l3.f.d(context, scaled, size, 2);
                }
                l3.f.f(context.getApplicationContext());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Package name check: builds whose reversed name matches none of the known prefixes are reported and closed
    public static void checkPackage(Activity activity) {
        S_COUNT++;
        if (S_COUNT > 2 && abxFlag) {
            // Dots are removed, the name is reversed, and the first five characters are dropped
            // before comparing: "a.bcd.efgh" becomes "hgfedcba", then "cba".
            String strReplace = activity.getPackageName().replace(".", "");
            String strSubstring = new StringBuffer(strReplace).reverse().toString();
            if (strSubstring.length() > 5) {
                strSubstring = strSubstring.substring(5);
            }
            if (!strSubstring.startsWith("ualeiprehcnual") && !strSubstring.startsWith("ualimrehcnual") && !strSubstring.startsWith("cnualimrehcnual") && !strSubstring.startsWith("hrehcnuald3drehcnual") && !strSubstring.startsWith("uald3drehcnual") && !strSubstring.startsWith("ualtceffed3drehcnual") && !strSubstring.startsWith("ual31diordd3drehcnual") && !strSubstring.startsWith("ual01etonrehcnual")) {
                activity.sendBroadcast(new Intent("launcher.note10.launcher.broadcast.action_b_launcher").setPackage("launcher.note10.launcher"));
                // Launcher activities stay open; any other activity is finished after the
                // broadcast.
                if (!(activity instanceof Launcher)) {
                    activity.finish();
                }
            }
            abxFlag = false;
        }
    }

    /**
     * Returns matching shortcuts, matching children of folders (never the folder itself) and
     * widgets matched by provider; items with a null component or provider are skipped, and the
     * set removes duplicates.
     */
    public HashSet filterItemInfos(Iterable<? extends ItemInfo> itemInfos) {
        HashSet hashSet = new HashSet();
        for (ItemInfo item : itemInfos) {
            if (item instanceof ShortcutInfo) {
                ShortcutInfo shortcutInfo = (ShortcutInfo) item;
                ComponentName targetComponent = shortcutInfo.getTargetComponent();
                if (targetComponent != null && matches(shortcutInfo, targetComponent)) {
                    hashSet.add(item);
                }
            } else if (item instanceof FolderInfo) {
                for (ShortcutInfo shortcutInfo2 : ((FolderInfo) item).contents) {
                    ComponentName targetComponent2 = shortcutInfo2.getTargetComponent();
                    if (targetComponent2 != null && matches(shortcutInfo2, targetComponent2)) {
                        hashSet.add(shortcutInfo2);
                    }
                }
            } else if (item instanceof LauncherAppWidgetInfo) {
                LauncherAppWidgetInfo launcherAppWidgetInfo = (LauncherAppWidgetInfo) item;
                if (launcherAppWidgetInfo.providerName != null && matches(launcherAppWidgetInfo, launcherAppWidgetInfo.providerName)) {
                    hashSet.add(launcherAppWidgetInfo);
                }
            }
        }
        return hashSet;
    }
}
