/*
 * Lists the saved icon configs as project tiles. setConfigs replaces the whole backing list and
 * redraws it. Each bind shows the title, draws a 48 dp icon with IconStudioRenderer, and attaches
 * a ClickDispatcher kind 2 tap and a DeleteIconPackListener long press. Positions and the item
 * count come only from configs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.R;

/** The projects of the icon studio's home: a tap opens one, a long press offers to delete it. */
public final class StudioProjectAdapter extends RecyclerView.Adapter<IconConfigViewHolder> {
    public final HomeActivity activity;
    /**
     * Untyped list of IconConfig that setConfigs fills and onBindViewHolder casts back.
     */
    public final ArrayList configs = new ArrayList();
    /** The icon packs the projects were built into. */
    public List items = new ArrayList();

    public StudioProjectAdapter(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Clearing first makes configs mirror list exactly, and notifyDataSetChanged rebinds every row
     * since no per-item change is computed.
     */
    public void setConfigs(List<IconConfig> list) {
        configs.clear();
        configs.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public IconConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemIconConfigBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_icon_config, parent, false);
        return new IconConfigViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IconConfigViewHolder holder, int position) {
        IconConfig config = (IconConfig) configs.get(position);
        holder.binding.title.setText(config.getTitle());
        // The icon is rendered again on every bind, at 48 dp converted to pixels with the
        // activity's display metrics.
        holder.binding.icon.setImageBitmap(IconStudioRenderer.draw(config, null, UiUtils.dpToPx(48, activity.getResources().getDisplayMetrics())));
        holder.itemView.setOnClickListener(new ClickDispatcher(2, holder, config));
        // The listener keeps the bind-time position, and the next full refresh rebinds the row
        // with a new one.
        holder.itemView.setOnLongClickListener(new DeleteIconPackListener(this, position, activity));
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }
}
