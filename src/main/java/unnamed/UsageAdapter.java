package unnamed;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/** Rows of one day's usage: the app's icon, its name and its time in minutes. */
public final class UsageAdapter extends RecyclerView.Adapter<UsageAdapter.Holder> {
    public ArrayList items = new ArrayList();

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView time;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.usage_icon);
            name = view.findViewById(R.id.usage_name);
            time = view.findViewById(R.id.usage_time);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usage_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        UsageRecord record = (UsageRecord) items.get(position);
        holder.name.setText(record.appId);
        holder.time.setText((record.usageTime / 60000L) + " "
                + holder.itemView.getResources().getString(R.string.use_mins));
        try {
            holder.icon.setImageDrawable(holder.itemView.getContext().getPackageManager().getApplicationIcon(record.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
