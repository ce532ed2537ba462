/*
 * Shows the kid-zone apps in a grid and handles taps on them. initView inflates the layout and
 * hands the items list to an AppListAdapter. KidZoneActivity.onResume fills items, selectedKey and
 * selectedNames and then notifies the adapter, so this view does no loading itself. A tap at
 * position items.size() opens settings, going through a PIN pad when an unlock pattern is saved. A
 * tap on an app launches it and broadcasts its package, but only once the session timer has
 * started; before that it shows a toast.
 */
package launcher.note10.kidzone;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.setting.SettingsActivity;

import unnamed.KidZoneAppInfo;
import unnamed.AppListAdapter;
import unnamed.MaterialDialogThemeResolver;
import unnamed.PinPadView;
import unnamed.PrefsHelper;
import unnamed.TaskHolder;
import unnamed.ToastMaker;
import unnamed.TypedHolder;

public class AppListView extends LinearLayout implements AdapterView.OnItemClickListener {
    public AppListAdapter adapter;
    public Context context;
    public GridView gridView;
    /**
     * Holds KidZoneAppInfo entries and is the same list instance the adapter reads. Clearing and
     * refilling it in place keeps the adapter in sync, while assigning a new list would leave the
     * adapter showing the old one.
     */
    public ArrayList items;
    /**
     * The raw selection string, made of flattened component names separated by ';', read from the
     * Kids_Zone preferences by KidZoneActivity.
     */
    public String selectedKey;
    public ArrayList selectedNames;

    public AppListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    public AppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        PrefsHelper.getInstance(this.context);
        ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.kidzone_app_list_view, this);
        this.gridView = (GridView) this.findViewById(R.id.grid_view);
        // items
        this.items = new ArrayList();

        // adapter
        Context adapterContext = this.context;
        ArrayList adapterItems = this.items;
        AppListAdapter listAdapter = new AppListAdapter(0);
        listAdapter.context = adapterContext;
        listAdapter.items = adapterItems;
        listAdapter.inflater = (LayoutInflater) adapterContext.getSystemService("layout_inflater");
        this.adapter = listAdapter;

        GridView grid = this.gridView;
        if (grid != null) {
            grid.setAdapter(this.adapter);
            grid.setOnItemClickListener(this);
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Position items.size() is one past the last app, so a tap there is handled as the
        // settings tile rather than an app.
        if (position == this.items.size()) {
            String unlockPattern = LauncherApplication.getContext().getSharedPreferences(LauncherApplication.getContext().getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS).getString("pref_common_change_unlock_pattern", "");
            // An empty stored pattern means no lock is set, so settings open directly. Otherwise a
            // PIN pad dialog is shown, and a TaskHolder built from the callback and the dialog
            // becomes the pad's listener.
            if (!unlockPattern.isEmpty() && !unlockPattern.equals("")) {
                TypedHolder callback = new TypedHolder(this, 2);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.getContext(), MaterialDialogThemeResolver.resolveDialogTheme(this.getContext()));
                PinPadView pinPad = new PinPadView(this.getContext());
                builder.setView(pinPad);
                AlertDialog dialog = builder.show();
                pinPad.listener = new TaskHolder(0, callback, dialog);
            } else {
                SettingsActivity.startLauncherSetting(context, Boolean.FALSE);
            }
        } else if (KidZoneActivity.timeStarted) {
            KidZoneActivity.gameLaunched = true;
            KidZoneAppInfo appInfo = (KidZoneAppInfo) this.items.get(position);
            String packageName = appInfo.packageName;
            Context launchContext = this.context;
            Intent launchIntent = launchContext.getPackageManager().getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null for a package with no launcher activity or
            // one that is no longer installed. The launch is then skipped, but the broadcast below
            // is still sent.
            if (launchIntent != null) {
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                // The app opens in its own task.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchContext.startActivity(launchIntent);
            }
            // This is the action KidZoneService registers for. The broadcast is limited to this
            // app's package.
            Intent gameIntent = new Intent("launcher.note10.launcher.kidszone.ACTION_GAME_BEGINE");
            String gamePackage = appInfo.packageName;
            Intent broadcast = gameIntent.putExtra("extra_game_package", gamePackage).setPackage("launcher.note10.launcher");
            this.context.sendBroadcast(broadcast);
        } else {
            ToastMaker.makeText(this.context, Toast.LENGTH_SHORT, "Please start").show();
        }
    }
}
