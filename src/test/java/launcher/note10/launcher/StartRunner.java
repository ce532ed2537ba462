/*
 * Starts one activity the way a device would and captures what it shows. start() first readies the
 * environment: routing, the manifest's providers, the billing service, twelve sample apps, and a
 * day of usage for each. It then builds the intent from system properties and runs the activity to
 * resumed. After the model's worker and main loopers settle, it lays the decor view out at display
 * size and draws it onto a PNG. Last, it prints every visible non-empty text in tree order. APPS
 * feeds both the installs and useAppsToday, so the usage records name exactly the installed
 * packages.
 */
package launcher.note10.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * The start: does the host's part. It installs a few apps, sends an intent to an activity (by
 * default HOME to the launcher), lays the window out, saves it as target/start.png and prints the
 * texts on screen. Run: mvn -q test -Dtest=StartRunner [-Dstart.activity=CLASS] [-Dstart.action=ACTION]
 * [-Dstart.extras=key=value,key2=value2] [-Dstart.sidebar=true]. The code's http(s) URLs go to the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    /**
     * Each label becomes package "com.example." plus the lowercased label, e.g.
     * "com.example.phone". The array order also sets foreground time in useAppsToday, with earlier
     * entries used longest.
     */
    private static final String[] APPS = {"Phone", "Messages", "Browser", "Camera", "Calendar",
            "Clock", "Gallery", "Mail", "Maps", "Music", "Notes", "Weather"};

    @Test
    public void start() throws Exception {
        ContentRouting.install();
        Context context = RuntimeEnvironment.getApplication();
        // Providers are created before any app is installed or the activity built, so the app's
        // initializers have already run when the launcher starts.
        TestApps.createProviders();
        TestApps.installPlayStore(context);
        for (String app : APPS) {
            TestApps.install(context, "com.example." + app.toLowerCase(), app);
        }
        // Usage is recorded before the activity is built, so anything that reads usage stats while
        // starting up already finds the twelve entries.
        useAppsToday(context);
        String activity = System.getProperty("start.activity", Launcher.class.getName());
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        // Only the launcher gets the HOME category. Any other class named by start.activity
        // receives just the action, which defaults to ACTION_MAIN.
        if (activity.equals(Launcher.class.getName())) {
            intent.addCategory(Intent.CATEGORY_HOME);
        }
        intent.setComponent(new ComponentName(context, activity));
        putExtras(intent, System.getProperty("start.extras", ""));
        // asSubclass throws ClassCastException for a class that is not an Activity, so the run
        // ends before anything is built.
        Class<? extends Activity> cls = Class.forName(activity).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(cls, intent).setup().get();
        TestApps.settle();
        // Boolean.getBoolean is true only when the property's text is "true", ignoring case. The
        // sidebar is opened only when the started activity is a Launcher.
        if (Boolean.getBoolean("start.sidebar") && started instanceof Launcher) {
            // The sidebar, as a drag from the left edge opens it.
            ((Launcher) started).getSlidingMenu().showMenu(false);
            TestApps.settle();
        }

        View root = started.getWindow().getDecorView();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The explicit EXACTLY measure and the layout give every view bounds at the full display
        // size before drawing. This keeps the bitmap and the drawn content the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // No wallpaper under Robolectric: a dark colour stands in behind the window.
        canvas.drawColor(Color.rgb(0x22, 0x33, 0x55));
        // The window is drawn on top of the colour already painted, so any transparent parts show
        // that colour.
        root.draw(canvas);
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + activity + "; window saved to " + out.getAbsolutePath());
        System.out.println("Texts on screen:");
        printTexts(root);
    }

    /** String extras from "key=value,key2=value2"; a whole number is put as an int. */
    private static void putExtras(Intent intent, String extras) {
        // An empty property splits to one empty string, which has no '=' and is skipped.
        // "count=5,name=x" puts int 5 and string "x". "=v" (eq is 0) is skipped. "a=b=c" puts key
        // "a" with value "b=c".
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            // At most nine digits keeps parseInt from overflowing. "1234567890" does not match, so
            // it is put as a String.
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so a visible child of an invisible or gone
        // parent is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** The device's usage history: usage access granted and some minutes of each app today. */
    private static void useAppsToday(Context context) {
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        // Foreground time is (12 - i) * 300000 ms. Phone (i = 0) gets 3600000 ms, or 60 minutes,
        // and Weather gets 300000 ms, or 5 minutes. Both timestamps fall within the last second.
        for (int i = 0; i < APPS.length; i++) {
            shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                    UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                            .setPackageName("com.example." + APPS[i].toLowerCase()).setFirstTimeStamp(now - 1000)
                            .setLastTimeStamp(now - 500).setTotalTimeInForeground((APPS.length - i) * 300000L).build());
        }
    }
}
