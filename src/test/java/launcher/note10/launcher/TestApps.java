package launcher.note10.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Installs launchable apps into Robolectric's package manager, as a device would have them. */
public final class TestApps {
    private TestApps() {
    }

    /** Installs a package with one launchable activity, named pkg + ".Main", labelled label. */
    public static ComponentName install(Context context, String pkg, String label) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = appInfo;
        activity.exported = true;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = appInfo;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        ComponentName cn = new ComponentName(pkg, activity.name);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, filter);
        return cn;
    }

    /** Removes the package and its activity, as uninstalling it does. */
    public static void uninstall(Context context, String pkg) {
        shadowOf(context.getPackageManager()).removeActivity(new ComponentName(pkg, pkg + ".Main"));
        shadowOf(context.getPackageManager()).removePackage(pkg);
    }

    /** The Play Store's billing service, as a device with the store has it: billing binds to it. */
    public static void installPlayStore(Context context) throws Exception {
        String action = "com.android.vending.billing.InAppBillingService.BIND";
        ComponentName cn = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = cn.getPackageName();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = cn.getPackageName();
        packageInfo.applicationInfo = appInfo;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        ServiceInfo service = new ServiceInfo();
        service.packageName = cn.getPackageName();
        service.name = cn.getClassName();
        service.applicationInfo = appInfo;
        shadowOf(context.getPackageManager()).addOrUpdateService(service);
        shadowOf(context.getPackageManager()).addIntentFilterForService(cn, new IntentFilter(action));
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(action).setPackage(cn.getPackageName()).setComponent(cn), cn, new Binder());
    }

    /** Lets the model's worker thread and then the main thread finish what they were given. */
    public static void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorker.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Creates the manifest's providers, as a device does when the app starts (Robolectric makes
     * one only when asked): androidx.startup's provider runs the app's initializers.
     */
    public static void createProviders() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "launcher.note10.launcher.androidx-startup");
    }
}
