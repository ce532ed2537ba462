/*
 * Lists the apps of the model's background all-apps list in a vertically scrolling RecyclerView,
 * handed to BadgeAppListAdapter in case-insensitive label order.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.MyCompatToolbarActivity;
import launcher.note10.launcher.R;

/** Every app with a checkbox: the checked ones get notification badges ("pref_show_badge_app"). */
public class SetMoreAppsShowBadgeActivity extends MyCompatToolbarActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_badga);
        // The model's list is copied, so the sort below leaves the model's own order untouched.
        ArrayList<AppInfo> apps = new ArrayList<>(LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data);
        // String.valueOf turns a null title into "null", so such an app sorts under that word;
        // this order ignores locale, unlike AppInfoComparator's collation.
        Collections.sort(apps, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BadgeAppListAdapter(this, true, apps));
    }
}
