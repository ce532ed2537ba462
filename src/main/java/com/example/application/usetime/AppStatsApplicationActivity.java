/*
 * Shows a ring chart of per-app usage time for the repository's day index 0, along with an integer
 * read from shared preferences. onCreate only sets the layout. When the usage-stats app op is not
 * allowed, it also shows a dialog that can be left only through its button. onStart runs on every
 * visit: it copies the repository's records into three parallel lists and writes them, the derived
 * sweep angles and the minute total straight into the AnnularView's public fields. It then queues
 * a MainTaskRunnable on the view's executor and redraws. Tapping the chart opens
 * AppsDetailActivity.
 */
package com.example.application.usetime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.application.usetime.View.AnnularView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.midelor.ToolbarActivity;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import launcher.note10.launcher.R;

import unnamed.ClickHandler;
import unnamed.MainTaskRunnable;
import unnamed.UsageKeys;
import unnamed.UsageRecord;
import unnamed.UsageRepository;

public class AppStatsApplicationActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Zero is the day index given to loadDay, the index handed to ClickHandler and the default for
     * the preference read in onStart.
     */
    public static final int initialIndex = 0;
    /**
     * Parallel lists filled in record order: position i in packageNames, usageTimes and appIds
     * describes the same UsageRecord.
     */
    public ArrayList packageNames;
    public ArrayList usageTimes;
    public AnnularView annularView;
    public ArrayList appIds;
    public UsageRepository usageRepository;
    public SharedPreferences preferences;
    public TextView unlockTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        if (!PermissionHelperActivity.hasUsageAccess(AppStatsApplicationActivity.this)) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, R.style.Lib_M3_Light_Dialog);
            dialog.setMessage(R.string.use_time_request_permission_toast);
            // Not cancelable, so the dialog is dismissed only through its positive button.
            dialog.setCancelable(false);
            dialog.setPositiveButton(R.string.got_it, new ClickHandler(AppStatsApplicationActivity.this, initialIndex));
            dialog.show();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onStart() {
        super.onStart();
        annularView = findViewById(R.id.annular);
        unlockTime = findViewById(R.id.unlock_time);
        // The lists are replaced rather than cleared on each start, so returning to this screen
        // does not append the same records a second time.
        usageTimes = new ArrayList();
        appIds = new ArrayList();
        packageNames = new ArrayList();
        usageRepository = UsageRepository.getInstance(getApplicationContext());
        usageRepository.loadDay(initialIndex);
        ArrayList<UsageRecord> usageRecords = usageRepository.getRecords();

        for (UsageRecord record : usageRecords) {
            appIds.add(record.appId);
            usageTimes.add(record.usageTime);
            packageNames.add(record.packageName);
        }

        // The chart is filled only when there is at least one record and the three lists have
        // equal size, so every index the view uses is valid in all of them.
        if (appIds != null && usageTimes != null && packageNames != null && !usageTimes.isEmpty()
                && appIds.size() == usageTimes.size() && usageTimes.size() == packageNames.size()) {
            annularView.usageTimes = usageTimes;
            annularView.labels = packageNames;
            annularView.hasData = Boolean.TRUE;
            try {
                // An array left from an earlier start is reused while the app count is the same.
                // Any indexing or cast failure below lands in the catch block.
                if (annularView.sweepAngles == null || annularView.sweepAngles.length != usageTimes.size()) {
                    annularView.sweepAngles = new Float[usageTimes.size()];
                }
                annularView.totalUsageMills = 0L;
                for (int i = 0; i < usageTimes.size(); i++) {
                    annularView.totalUsageMills += (Long) usageTimes.get(i);
                }

                // Nothing to draw when there is no usage time at all
                if (annularView.totalUsageMills != 0L) {
                    // Whole minutes, truncated: 150,000 ms gives 2.
                    annularView.totalRequestTime = (int) (annularView.totalUsageMills / 60000L);
                    for (int i = 0; i < usageTimes.size(); i++) {
                        // Each slice gets its share of 360 degrees: usage of 1,800,000 and 600,000
                        // ms (total 2,400,000) gives 270 and 90 degrees and a total of 40 minutes.
                        annularView.sweepAngles[i] = (float) (Long) usageTimes.get(i) / annularView.totalUsageMills * 360.0F;
                    }
                    // Created lazily because the view shuts the executor down and nulls it when
                    // detached from the window.
                    if (annularView.executor == null) {
                        annularView.executor = Executors.newSingleThreadExecutor();
                    }
                    annularView.labelOverrides.clear();
                    annularView.executor.execute(new MainTaskRunnable(annularView, 1));
                    annularView.invalidate();
                }
            } catch (Exception e) {
                Log.e("AnnularView", "Error in setDatas", e);
                // A failure leaves the view in the same empty state as the else branch; null
                // sweepAngles makes onDraw return before drawing anything.
                annularView.sweepAngles = null;
                annularView.totalUsageMills = 0L;
                annularView.totalRequestTime = 0;
            }
        } else {
            // The fresh lists are still handed over, so the view never keeps lists from an earlier
            // start.
            annularView.usageTimes = usageTimes;
            annularView.labels = packageNames;
            annularView.hasData = Boolean.FALSE;
            annularView.sweepAngles = null;
            annularView.totalUsageMills = 0L;
            annularView.totalRequestTime = 0;
        }

        // Reset on every start because onDraw lowers this value when it meets a slice under 17
        // degrees; 10 is also the last index of the view's colour array.
        annularView.otherSliceIndex = 10;
        annularView.invalidate();
        annularView.setOnClickListener(this);
        preferences = this.getApplicationContext().getSharedPreferences(
                "unlock_preferences", Context.MODE_PRIVATE);
        // The key is the second entry of UsageKeys.getKeys() turned into a string, and 0 is shown
        // when nothing is stored.
        unlockTime.setText("" + preferences.getInt("" + UsageKeys.getKeys()[1], initialIndex)
        );
    }

    @Override
    public void onClick(View v) {
        Intent launchAppsDetailActivity = new Intent(AppStatsApplicationActivity.this, AppsDetailActivity.class);
        startActivity(launchAppsDetailActivity);
    }

    @Override
    public final void setTitleIconColor(int iconColor) {
        // The passed colour is ignored; the toolbar icon always gets R.color.blue.
        iconColor = getResources().getColor(R.color.blue);
        super.setTitleIconColor(iconColor);
    }
}
