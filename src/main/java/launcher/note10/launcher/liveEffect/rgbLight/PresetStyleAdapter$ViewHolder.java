/*
 * Holds the views of one preset-style row: an image, a label and a selection mark. It registers
 * the adapter as the click handler on the row's item view, so PresetStyleAdapter.onClick receives
 * every row tap and can find the position in the view's tag.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

final class PresetStyleAdapter$ViewHolder extends RecyclerView.ViewHolder {
    private final View item;
    private final ImageView iVItem;
    private final ImageView ivSelect;
    private final TextView tvItem;

    public PresetStyleAdapter$ViewHolder(@NonNull PresetStyleAdapter adapter, View view) {
        super(view);
        item = view.findViewById(R.id.item);
        ivSelect = view.findViewById(R.id.iv_select);
        iVItem = view.findViewById(R.id.iv_item);
        tvItem = view.findViewById(R.id.tv_item);
        // onClick checks for this view's id before reading the position from its tag.
        item.setOnClickListener(adapter);
    }

    /**
     * These static accessors give the adapter's bind code access to the private views.
     */
    public static ImageView getItemImage(PresetStyleAdapter$ViewHolder vh) {
        return vh.iVItem;
    }

    public static View getItemView(PresetStyleAdapter$ViewHolder vh) {
        return vh.item;
    }

    public static TextView getItemText(PresetStyleAdapter$ViewHolder vh) {
        return vh.tvItem;
    }

    public static ImageView getSelectImage(PresetStyleAdapter$ViewHolder vh) {
        return vh.ivSelect;
    }
}
