/*
 * Runs the kid-zone session screen. onStart starts KidZoneService for its countdown, and onResume
 * rebuilds AppListView's items from the key_applist_selected preference and restarts the service
 * with a reload flag. When not locked, a tap on the background image broadcasts
 * ACTION_TIME_BEGINE, sets timeStarted and reveals the control button. Static flags shared with
 * AppListView and KidZoneService are reset in onDestroy, except remainingTime. Leaving is
 * resisted: the search key is always swallowed, back is swallowed while kid zone is enabled, and
 * onPause moves the task back to the front unless a game was just launched.
 */
package launcher.note10.kidzone;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.midelor.ToolbarActivity;
import com.midelor.compat.ComponentKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import launcher.note10.kidzone.layout.KidTimerView;
import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.setting.SettingsActivity;

import unnamed.AppEntry;
import unnamed.KidZoneAppInfo;
import unnamed.ActionClickListener2;
import unnamed.ControllerAdapter;
import unnamed.DialogAction;
import unnamed.Dispatcher;
import unnamed.FileDeleter;
import unnamed.MainTaskRunnable;
import unnamed.MaterialDialogThemeResolver;
import unnamed.MultiActionReceiver;
import unnamed.PasswordDialogListener;
import unnamed.PinPadView;
import unnamed.PrefsHelper;
import unnamed.ScreenMetrics;
import unnamed.TaskHolder;

public class KidZoneActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Set by AppListView just before it launches an app so onPause skips pulling this task
     * forward. onResume clears it when the user comes back.
     */
    public static boolean gameLaunched;
    /**
     * While true, onResume leaves the timer text alone, and KidZoneService neither reloads
     * config_time nor posts its countdown. KidZoneService.onDestroy and this onDestroy clear it.
     */
    public static boolean suppressTimer;
    /**
     * Written into the timer text by onResume only when showRemaining is set. The flag is then
     * cleared, so the value is shown once.
     */
    public static int remainingTime;
    /**
     * Set when the session starts from the background-image tap. Until then AppListView refuses to
     * launch apps and shows a toast instead.
     */
    public static boolean timeStarted;
    public static boolean showRemaining;
    /**
     * When true, a background-image tap asks for the PIN instead of starting the session, and
     * onResume keeps the start overlay and time controller hidden.
     */
    public boolean locked = false;
    public AppListView appList;
    public TextView backgroundImage;
    public TextView backgroundView;
    public ImageView controlButton;
    public Handler handler;
    /**
     * Set by onNewIntent. Once true, onStart no longer starts KidZoneService.
     */
    public boolean newIntentReceived;
    public LinearLayout timeController;
    public KidTimerView timerText;
    public MultiActionReceiver timesUpReceiver;

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KidZoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows a PIN pad inside a themed Material dialog. The pad's listener is a TaskHolder built
     * from the given action and the dialog, so each caller passes only its DialogAction.
     */
    public final void showDialog(final DialogAction action) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, MaterialDialogThemeResolver.resolveDialogTheme(this));
        final PinPadView pinPad = new PinPadView(this);
        builder.setView(pinPad);
        final AlertDialog dialog = builder.show();
        pinPad.listener = new TaskHolder(10, action, dialog);
    }

    @Override
    public final int getToolbarBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * Posts a MainTaskRunnable on the main-thread handler. The unlock path later removes every
     * pending callback from this handler before finishing.
     */
    public final void scheduleTimerUpdate() {
        MainTaskRunnable task = new MainTaskRunnable(this, 14);
        this.handler.post(task);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only request code 70 with RESULT_OK (-1) is handled. The ComponentKey list is
            // flattened to "package/class;" entries, for example
            // "com.a/com.a.Main;com.b/com.b.Main;", which onResume and KidZoneService split on
            // ';'.
            if (requestCode == 70 && resultCode == -1) {
                List keyList = data.getParcelableArrayListExtra("intent_key_apps");
                if (ScreenMetrics.isNotEmpty(keyList)) {
                    StringBuffer stringBuff = new StringBuffer();
                    Iterator iter = keyList.iterator();
                    while (iter.hasNext()) {
                        ComponentKey componentKey = (ComponentKey) iter.next();
                        StringBuffer appended = stringBuff.append(componentKey.componentName.flattenToString());
                        appended.append(";");
                    }
                    String flat = stringBuff.toString();
                    // commit() writes synchronously, and onActivityResult runs before onResume, so
                    // the onResume that follows reads the new selection.
                    this.getSharedPreferences("Kids_Zone", MODE_MULTI_PROCESS).edit().putString("key_applist_selected", flat).commit();
                }
            }
        } catch (Exception exception) {
        }
        // Any failure, such as a null data intent with RESULT_OK, is swallowed and the old
        // selection kept. super is still called.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backgroud_image) {
            if (this.locked) {
                DialogAction dialogAction = new PasswordDialogListener(this, 1);
                showDialog(dialogAction);

            } else {
                // Starting the session broadcasts the action KidZoneService listens for, sets
                // timeStarted so AppListView allows launches, and posts the timer update. It then
                // hides the start overlay and shows the control button.
                Context context = LauncherApplication.getContext();
                Intent intent = new Intent("launcher.note10.launcher.kidszone.ACTION_TIME_BEGINE");
                context.sendBroadcast(intent.setPackage("launcher.note10.launcher"));
                this.timeStarted = true;
                this.scheduleTimerUpdate();
                this.locked = false;
                if (this.backgroundView.getVisibility() == View.VISIBLE) {
                    this.backgroundView.setVisibility(View.GONE);
                    this.backgroundImage.setVisibility(View.GONE);
                }

                this.controlButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kidzoom_main_activity);
        this.handler = new Handler();
        ImageView button = (ImageView) this.findViewById(R.id.controlButton);
        this.controlButton = button;
        button.setOnClickListener(new ActionClickListener2(this, 9));
        this.timerText = (KidTimerView) this.findViewById(R.id.timer_text);
        PrefsHelper.getInstance(LauncherApplication.getContext());
        IntentFilter timesUpFilter = new IntentFilter("com.cool.kidszone.ACTION_TIMES_UP");
        MultiActionReceiver receiver = new MultiActionReceiver(this, 1);
        this.timesUpReceiver = receiver;
        // Registered as not exported, so only broadcasts from this app reach it. onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, receiver, timesUpFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        this.appList = (AppListView) this.findViewById(R.id.applist);
        this.backgroundView = (TextView) this.findViewById(R.id.backgroud_view);
        this.backgroundImage = (TextView) this.findViewById(R.id.backgroud_image);
        backgroundImage.setOnClickListener(this);
        this.timeController = (LinearLayout) this.findViewById(R.id.time_controller);

        // Hide the overflow menu key hint so the options menu shows in the toolbar
        try {
            ViewConfiguration configuration = ViewConfiguration.get(this);
            // Reflection on a private ViewConfiguration field. If the field is absent on a given
            // platform, the exception is printed and startup continues normally.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(configuration, false);
            }
        }  catch (Exception throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Objects.toString(menu);
        getMenuInflater().inflate(R.menu.kidzone_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        MultiActionReceiver receiver = this.timesUpReceiver;
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }
        // These statics outlive the activity, so they are reset here to make a new instance start
        // with no session running. remainingTime is left as it is.
        this.gameLaunched = false;
        this.suppressTimer = false;
        this.timeStarted = false;
        this.showRemaining = false;
        this.locked = false;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 84 is KeyEvent.KEYCODE_SEARCH and is always consumed. 4 is KEYCODE_BACK and is consumed
        // unless pref_common_enable_kidzone is false, which defaults to true. Any other key goes
        // to super.
        if (keyCode != 84) {
            if (keyCode != 4) {
                return super.onKeyDown(keyCode, event);
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            if (!prefs.getBoolean("pref_common_enable_kidzone", true)) {
                return super.onKeyDown(keyCode, event);
            }
        }

        return true;
    }
    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent makes getIntent return this intent. newIntentReceived stops later onStart
        // calls from starting KidZoneService again.
        this.setIntent(intent);
        this.newIntentReceived = true;
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Read from the default preferences file name (package name plus "_preferences") with
        // MODE_MULTI_PROCESS, so a value written by another process of the app is picked up.
        String unlockPattern = LauncherApplication.getContext().getSharedPreferences(LauncherApplication.getContext().getPackageName() + "_preferences", MODE_MULTI_PROCESS).getString("pref_common_change_unlock_pattern", "");
        int itemId = item.getItemId();
        // With a saved pattern, both settings and unlock require the PIN pad first. Without one,
        // settings open at once and unlock runs immediately.
        if (itemId == R.id.setting) {
            if (!unlockPattern.isEmpty() && !unlockPattern.equals("")) {
                DialogAction settingAction = new ControllerAdapter(this, 9);
                this.showDialog(settingAction);
            } else {
                SettingsActivity.startLauncherSetting(this, Boolean.FALSE);
            }
        } else if (itemId == R.id.unlock) {
            if (!unlockPattern.isEmpty() && !unlockPattern.equals("")) {
                DialogAction unlockAction = new Dispatcher(this, 14);
                this.showDialog(unlockAction);
            } else {
                // Unlock without a pattern clears reloadRequested and stops the service, only
                // printing any failure. It then drops every pending handler callback so no timer
                // update runs after finish, and broadcasts ACTION_KIDZONE_FINISH before finishing.
                KidZoneService.reloadRequested = false;
                Intent serviceIntent = new Intent(this, KidZoneService.class);
                serviceIntent.setPackage(this.getPackageName());
                try {
                    this.stopService(serviceIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.handler.removeCallbacksAndMessages(null);
                Intent finishIntent = new Intent("launcher.note10.launcher.ACTION_KIDZONE_FINISH");
                this.sendBroadcast(finishIntent.setPackage("launcher.note10.launcher"));
                this.finish();
            }
        }

        // super is called for every item, including those handled above, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unless AppListView has just launched an app, leaving this activity brings its task
        // straight back to the front.
        if (!this.gameLaunched) {
            ActivityManager activityManager = (ActivityManager) this.getApplicationContext().getSystemService("activity");
            if (activityManager != null) {
                int taskId = this.getTaskId();
                activityManager.moveTaskToFront(taskId, 0);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the timer is not suppressed, the text shows the configured config_time rather than
        // a running value.
        if (!this.suppressTimer) {
            KidTimerView timer = this.timerText;
            int configTime = this.getApplication().getSharedPreferences("Kids_Zone", MODE_MULTI_PROCESS).getInt("config_time", FileDeleter.clampInt(0, 30));
            String timeText = FileDeleter.formatTime(configTime);
            timer.setText(timeText);
        }

        String selectedApps = this.getSharedPreferences("Kids_Zone", MODE_MULTI_PROCESS).getString("key_applist_selected", "");
        if (selectedApps.equals("")) {
            this.timeController.setVisibility(View.GONE);
        }

        // With apps selected and not locked, the start overlay is shown until the session has
        // started, and the time controller is restored if onResume hid it earlier.
        if (!this.getSharedPreferences("Kids_Zone", MODE_MULTI_PROCESS).getString("key_applist_selected", "").equals("") && !this.locked) {
            if (!this.timeStarted) {
                this.backgroundView.setVisibility(View.VISIBLE);
                this.backgroundImage.setVisibility(View.VISIBLE);
            }
            if (this.timeController.getVisibility() == View.GONE) {
                this.timeController.setVisibility(View.VISIBLE);
            }
        }

        // Rebuilds the list in place from the selection. For example, "a/a.A;;b/b.B;" splits into
        // "a/a.A", "" and "b/b.B". Java drops the trailing empty piece, and the inner empty entry
        // is skipped.
        AppListView listView = this.appList;
        if (listView != null) {
            ArrayList items = listView.items;
            if (items != null) {
                items.clear();
            } else {
                listView.items = new ArrayList();
            }

            listView.selectedKey = listView.context.getSharedPreferences("Kids_Zone", MODE_MULTI_PROCESS).getString("key_applist_selected", (String) null);
            ArrayList selectedNames = listView.selectedNames;
            if (selectedNames != null) {
                selectedNames.clear();
            } else {
                listView.selectedNames = new ArrayList();
            }

            String selectedKey = listView.selectedKey;
            if (selectedKey != null) {
                String[] entries = selectedKey.split(";");

                for (int index = 0; index < entries.length; ++index) {
                    if (!entries[index].equals("")) {
                        ComponentName componentName = ComponentName.unflattenFromString(entries[index]);
                        listView.selectedNames.add(componentName);
                        String packageName = componentName.getPackageName();
                        KidZoneAppInfo appInfo;
                        resolved:
                        {
                            notFound:
                            {
                                try {
                                    // Prefer the cached entries; if present but missing the package, skip it
                                    if (ScreenMetrics.isNotEmpty(AppEntry.allEntries)) {
                                        for (int entryIndex = 0; ; ++entryIndex) {
                                            ArrayList cachedEntries = AppEntry.allEntries;
                                            if (entryIndex >= cachedEntries.size()) {
                                                break notFound;
                                            }

                                            AppEntry entry = (AppEntry) cachedEntries.get(entryIndex);
                                            if (TextUtils.equals(packageName, entry.packageName)) {
                                                String label = entry.label;
                                                appInfo = new KidZoneAppInfo(new BitmapDrawable(entry.icon), label, packageName);
                                                break resolved;
                                            }
                                        }
                                    }

                                    // When there is no cache, the label and icon come from
                                    // PackageManager. An uninstalled package throws
                                    // NameNotFoundException, lands in the catch, and is left out
                                    // of the list.
                                    PackageManager packageManager = listView.context.getPackageManager();
                                    PackageItemInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                                    CharSequence labelText = applicationInfo.loadLabel(listView.context.getPackageManager());
                                    Drawable icon = applicationInfo.loadIcon(listView.context.getPackageManager());
                                    String str = labelText.toString();
                                    appInfo = new KidZoneAppInfo(icon, str, packageName);
                                    break resolved;
                                } catch (Exception e) {
                                }
                            }

                            appInfo = null;
                        }

                        if (appInfo != null) {
                            listView.items.add(appInfo);
                        }
                    }
                }
            }

            // After the adapter is notified, KidZoneService is started with
            // extra_reload_unlimit_apps so it re-reads its allowed packages from the same
            // preference. reloadRequested is set just before the start.
            listView.adapter.notifyDataSetChanged();
            int seconds = KidZoneService.remainingSeconds;
            Intent serviceIntent = new Intent(this, KidZoneService.class);
            Intent reloadIntent = serviceIntent.putExtra("extra_reload_unlimit_apps", true);
            reloadIntent.setPackage(this.getPackageName());

            try {
                KidZoneService.reloadRequested = true;
                this.startService(reloadIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.gameLaunched) {
            // Cleared on return so the next onPause pulls the task forward again.
            this.gameLaunched = false;
        }

        // A one-shot request to show remainingTime, formatted by FileDeleter.formatTime, in place
        // of the configured time.
        if (this.showRemaining) {
            KidTimerView timer = this.timerText;
            int remaining = this.remainingTime;
            String remainingText = FileDeleter.formatTime(remaining);
            timer.setText(remainingText);
            this.showRemaining = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starts KidZoneService without the reload extra, which sends it down its countdown path.
        // This is skipped once onNewIntent has run, and start failures are ignored.
        if (!this.newIntentReceived) {
            int seconds = KidZoneService.remainingSeconds;
            Intent serviceIntent = new Intent(this, KidZoneService.class);
            serviceIntent.setPackage(this.getPackageName());

            try {
                KidZoneService.reloadRequested = true;
                this.startService(serviceIntent);
            } catch (Exception throwable) {
            }
        }
    }

    @Override
    public final void setTitleIconColor(int color) {
        // Ignores the requested color and always passes -16777216, which is Color.BLACK
        // (0xFF000000).
        super.setTitleIconColor(-16777216);
    }
}
