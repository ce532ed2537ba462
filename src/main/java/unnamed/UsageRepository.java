package unnamed;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads one day of app usage from UsageStatsManager: each app's time in the foreground, longest
 * first, and the number of unlocks. dayOffset 0 is today, 1 yesterday and so on.
 */
public final class UsageRepository {
    private static UsageRepository sInstance;
    private final Context context;
    private final ArrayList<UsageRecord> records = new ArrayList<>();

    private UsageRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UsageRepository getInstance(Context context) {
        if (sInstance == null || sInstance.context != context.getApplicationContext()) {
            sInstance = new UsageRepository(context);
        }
        return sInstance;
    }

    public ArrayList<UsageRecord> getRecords() {
        return records;
    }

    public void loadDay(int dayOffset) {
        records.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, -dayOffset);
        long begin = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        long end = Math.min(calendar.getTimeInMillis(), System.currentTimeMillis());
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null || end <= begin) {
            return;
        }
        HashMap<String, Long> times = new HashMap<>();
        for (UsageStats stats : manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, begin, end)) {
            long time = stats.getTotalTimeInForeground();
            if (time > 0) {
                Long sum = times.get(stats.getPackageName());
                times.put(stats.getPackageName(), sum == null ? time : sum + time);
            }
        }
        PackageManager pm = context.getPackageManager();
        for (Map.Entry<String, Long> entry : times.entrySet()) {
            UsageRecord record = new UsageRecord();
            record.packageName = entry.getKey();
            record.usageTime = entry.getValue();
            try {
                record.appId = pm.getApplicationLabel(pm.getApplicationInfo(record.packageName, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                record.appId = record.packageName;
            }
            records.add(record);
        }
        Collections.sort(records, (a, b) -> Long.compare(b.usageTime, a.usageTime));
        if (dayOffset == 0) {
            // A keyguard-hidden event is one unlock.
            int unlocks = 0;
            UsageEvents events = manager.queryEvents(begin, end);
            UsageEvents.Event event = new UsageEvents.Event();
            while (events != null && events.getNextEvent(event)) {
                if (event.getEventType() == UsageEvents.Event.KEYGUARD_HIDDEN) {
                    unlocks++;
                }
            }
            context.getSharedPreferences("unlock_preferences", Context.MODE_PRIVATE).edit()
                    .putLong(UsageKeys.getKeys()[0], begin)
                    .putInt(UsageKeys.getKeys()[1], unlocks).apply();
        }
    }
}
