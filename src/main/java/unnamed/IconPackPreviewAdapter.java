/*
 * Shows one page of up to eight icon-pack options from the shared IconPackSettings in a grid,
 * sizing each cell from the screen width. pageIndex picks which slice of state.options the adapter
 * covers, so several adapters can share one settings object, one per page. selectOption keeps a
 * single selection across all those adapters: it refreshes the cell that was selected before, even
 * on another page, then records itself and the new position in the shared state. It then saves the
 * chosen name and asks the settings to update the preview.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

import launcher.note10.launcher.R;

public final class IconPackPreviewAdapter extends RecyclerView.Adapter<IconPackEditViewHolder> {
    public final IconPackSettings state;
    public final Context context;

    /**
     * Zero-based page number; page p covers options p*8 through p*8+7.
     */
    public int pageIndex = 0;

    public final DisplayMetrics metrics;

    public IconPackPreviewAdapter(IconPackSettings iconPack2Settings, Context c) {
        state = iconPack2Settings;
        context = c;
        metrics = c.getResources().getDisplayMetrics();
    }

    @Override
    @NonNull
    public final IconPackEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        IconPackEditItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.icon_pack_edit_item, parent, false, null);
        IconPackEditViewHolder holder = new IconPackEditViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull IconPackEditViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Four cells fill 90% of the screen width, e.g. 1080 px gives 1080*0.9/4 = 243 px wide and
        // (int)(1.12*243) = 272 px tall.
        lp.width = (int) (metrics.widthPixels * 0.9 / 4.0);
        lp.height = (int) (1.12f * lp.width);

        // Each page shows 8 options
        final int actualIndex = pageIndex * 8 + position;
        final IconPack2Option option = state.options.get(actualIndex);

        holder.binding.title.setText(option.name);
        // The name is still set on the title so the view keeps it, but the title stays hidden.
        holder.binding.title.setVisibility(View.INVISIBLE);

        if (state.selectedOptions.contains(option)) {
            holder.itemView.setSelected(true);
        } else holder.itemView.setSelected(false);

        // A bundled drawable takes precedence over a remote preview; an option with neither leaves
        // the icon view as it was.
        if (state.options.get(actualIndex).drawableId > 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, state.options.get(actualIndex).drawableId);
            // The icon is drawn at 62% of the cell width, e.g. 243 px gives 150 px square bounds.
            drawable.setBounds(0, 0, (int) (lp.width * 0.62f), (int) (lp.width * 0.62f));
            holder.binding.icon.setImageDrawable(drawable);
        } else if (!TextUtils.isEmpty((state.options.get(actualIndex).preview_url))) {
            Request.Companion.loadImage(context, holder.binding.icon, option.preview_name, option.preview_url, 0, null);
        }

        holder.itemView.setTag(state.options.get(actualIndex));
        holder.itemView.setOnClickListener(new IconPackClickListener(this, option, position));
    }

    @Override
    public final int getItemCount() {
        // Items left after the earlier pages, capped at eight, e.g. 19 options on page 2 give 19 -
        // 16 = 3 cells.
        return Math.min(8, state.options.size() - pageIndex * 8);
    }

    public final void selectOption(IconPack2Option iconPack2Option, int position) {
        // Clearing before adding keeps at most one option selected.
        state.selectedOptions.clear();
        state.selectedOptions.add(iconPack2Option);
        notifyItemChanged(position);

        // Redraws the previously selected cell in whichever adapter held it, before
        // selectedPosition and selectedAdapter are overwritten.
        if (state.selectedAdapter != null) {
            state.selectedAdapter.notifyItemChanged(state.selectedPosition);
        }
        state.selectedPosition = position;
        state.selectedAdapter = this;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(state.context).edit();
        // The saved value is the selected option's name, stored under the preview key.
        editor.putString("theme_icon_pack_preview", state.selectedOptions.get(0).name).apply();
        state.viewModel.getIconPackChanged().setValue(Boolean.TRUE);
        state.updatePreview();
    }
}
