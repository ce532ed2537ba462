/*
 * startForResult packs the preselected ComponentNames, an excluded package, a title and a cap on
 * the selection into the intent, and onCreate reads them back. It copies the model's app list
 * minus the excluded package and sorts the copy by name. It turns the preselected names into
 * ComponentKeys that carry each app's user, then hands the sorted list to the adapter. The checked
 * apps live in selectedApps and the cap in maxSelectCount.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.compat.ComponentKey;

import java.util.ArrayList;
import java.util.Collections;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.R;

import unnamed.ActionClickListener;
import unnamed.AppChooseAdapter;
import unnamed.ClickActionHandler;

/**
 * Picks apps from a checked list, in name order, starting with the given ones checked. Done ends
 * with RESULT_OK and the chosen apps as ComponentKeys under "intent_key_apps"; Cancel with
 * RESULT_CANCELED.
 */
public class ChoseAppsActivity extends AppCompatActivity {
    /**
     * Starts with the preselected apps that are in the model's list and not excluded; a
     * preselected name with no matching app is dropped.
     */
    public ArrayList<ComponentKey> selectedApps = new ArrayList<>();
    public int maxSelectCount = Integer.MAX_VALUE;

    public static void startForResult(Activity activity, ArrayList selected, String excludedPackage,
            String title, int requestCode) {
        // Overload with no limit on how many apps may be checked.
        startForResult(activity, selected, excludedPackage, title, requestCode, Integer.MAX_VALUE);
    }

    /**
     * selected holds ComponentNames; the apps of excludedPackage (none when it is empty or null)
     * are not offered; at most maxCount apps can be checked.
     */
    public static void startForResult(Activity activity, ArrayList selected, String excludedPackage,
            String title, int requestCode, int maxCount) {
        Intent intent = new Intent(activity, ChoseAppsActivity.class);
        // A null selection is sent as an empty list, so the extra is always present when the
        // activity is started through this method.
        intent.putParcelableArrayListExtra("extra_selected", selected == null ? new ArrayList<ComponentName>() : selected);
        intent.putExtra("extra_excluded_package", excludedPackage);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_max_count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_apps);
        Intent intent = getIntent();
        // Falls back to no limit when the activity is started without this extra.
        maxSelectCount = intent.getIntExtra("extra_max_count", Integer.MAX_VALUE);
        ArrayList<ComponentName> selected = intent.getParcelableArrayListExtra("extra_selected");
        ((TextView) findViewById(R.id.chose_apps_title)).setText(intent.getStringExtra("extra_title"));
        String excludedPackage = intent.getStringExtra("extra_excluded_package");
        ArrayList<AppInfo> apps = new ArrayList<>();
        ArrayList<AppInfo> all = LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data;
        // The copy is made while holding the list's monitor, so a writer that synchronizes on the
        // same list cannot change it during the loop.
        synchronized (all) {
            for (AppInfo app : all) {
                // A null excluded package matches no app, so every app is offered.
                if (excludedPackage == null || !excludedPackage.equals(app.componentName.getPackageName())) {
                    apps.add(app);
                }
            }
        }
        Collections.sort(apps, LauncherModel.getAppNameComparator());
        for (AppInfo app : apps) {
            // Matching uses ComponentName equality, which ignores the user, so the same app listed
            // under two users is checked for both.
            if (selected != null && selected.contains(app.componentName)) {
                selectedApps.add(new ComponentKey(app.componentName, app.user));
            }
        }
        RecyclerView list = findViewById(R.id.chose_apps_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AppChooseAdapter(this, apps));
        findViewById(R.id.chose_apps_cancel).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.chose_apps_done).setOnClickListener(new ClickActionHandler(this, 3));
    }
}
