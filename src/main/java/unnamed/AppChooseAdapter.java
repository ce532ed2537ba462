/*
 * Binds ChoseAppsActivity's apps to rows. Each row's tick is read from the activity's
 * selectedApps, keyed by component and user, so a recycled row is redrawn from that shared set and
 * never keeps the tick of the app it showed before.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;

import java.util.ArrayList;

import launcher.note10.launcher.AppInfo;

/** The rows of the app chooser; a tap checks or unchecks an app, up to the chooser's limit. */
public final class AppChooseAdapter extends RecyclerView.Adapter<AppChooseHolder> {
    public final ChoseAppsActivity activity;
    /**
     * Held as given; the row count follows its size.
     */
    private final ArrayList<AppInfo> apps;

    public AppChooseAdapter(ChoseAppsActivity activity, ArrayList<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public AppChooseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppChooseHolder(AppChooseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(AppChooseHolder holder, int position) {
        AppInfo app = apps.get(position);
        // Keying by component and user keeps the same app in two user profiles as separate
        // choices.
        ComponentKey key = new ComponentKey(app.componentName, app.user);
        holder.binding.icon.setImageBitmap(app.iconBitmap);
        holder.binding.title.setText(app.title);
        // Set on every bind because rows are recycled; without it, a reused row would show the
        // previous app's tick.
        holder.binding.checkBox.setChecked(activity.selectedApps.contains(key));
        // A tap checks or unchecks the app (ClickHandler kind 1).
        holder.binding.root.setOnClickListener(new ClickHandler(this, holder, key, 1));
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike AppAdapter: the list must be non-null from construction
        // onward.
        return apps.size();
    }
}
