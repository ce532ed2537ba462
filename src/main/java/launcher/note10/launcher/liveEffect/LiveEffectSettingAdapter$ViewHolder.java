/*
 * Holds the views of one inflated effect row: the effect image, the selection marker, the label
 * and the clickable frame. Clicks on the frame go straight to the owning adapter, which finds the
 * row from the position tag it set on the frame during binding. The static getters give the
 * adapter access to these private fields.
 */
package launcher.note10.launcher.liveEffect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

final class LiveEffectSettingAdapter$ViewHolder extends RecyclerView.ViewHolder {
    private final ImageView ivItem;
    private final ImageView ivSelect;
    private final TextView tvItem;
    private final View item;

    public LiveEffectSettingAdapter$ViewHolder(@NonNull LiveEffectSettingAdapter adapter, View itemView) {
        super(itemView);
        ivItem = itemView.findViewById(R.id.iv_item);
        ivSelect = itemView.findViewById(R.id.iv_select);
        tvItem = itemView.findViewById(R.id.tv_item);
        item = itemView.findViewById(R.id.fl_item);
        // One listener serves every row, so the adapter can tell rows apart only by the tag set on
        // this frame in onBindViewHolder.
        item.setOnClickListener(adapter);
    }

    public static View getItemView(LiveEffectSettingAdapter$ViewHolder item) {
        return item.item;
    }

    public static ImageView getItemImage(LiveEffectSettingAdapter$ViewHolder item) {
        return item.ivItem;
    }

    public static ImageView getSelectImage(LiveEffectSettingAdapter$ViewHolder item) {
        return item.ivSelect;
    }

    public static TextView getItemText(LiveEffectSettingAdapter$ViewHolder item) {
        return item.tvItem;
    }
}
