package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;

import java.util.ArrayList;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.R;

/** The rows of the app chooser; a tap checks or unchecks an app, up to the chooser's limit. */
public final class AppChooseAdapter extends RecyclerView.Adapter<AppChooseHolder> {
    public final ChoseAppsActivity activity;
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
        ComponentKey key = new ComponentKey(app.componentName, app.user);
        holder.binding.icon.setImageBitmap(app.iconBitmap);
        holder.binding.title.setText(app.title);
        holder.binding.checkBox.setChecked(activity.selectedApps.contains(key));
        holder.binding.root.setOnClickListener(v -> {
            // The checkbox still shows the old state: checked means the app is unchosen.
            if (holder.binding.checkBox.isChecked()) {
                activity.selectedApps.remove(key);
            } else if (activity.selectedApps.size() >= activity.maxSelectCount) {
                Resources res = activity.getResources();
                Toast.makeText(activity, res.getString(R.string.lib_select_app_limit, activity.selectedApps.size()), Toast.LENGTH_LONG).show();
                return;
            } else if (!activity.selectedApps.contains(key)) {
                activity.selectedApps.add(key);
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
