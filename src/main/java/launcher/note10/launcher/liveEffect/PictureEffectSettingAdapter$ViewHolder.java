/*
 * Caches the image, selection mark, label, custom text and clickable frame views of one list row,
 * and exposes them through static accessors the adapter uses when binding.
 */
package launcher.note10.launcher.liveEffect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

final class PictureEffectSettingAdapter$ViewHolder extends RecyclerView.ViewHolder {
    private final ImageView ivItem;

    private final ImageView ivSelect;

    private final TextView tvItem;

    private final View item;

    // custom TextView
    private final TextView tvCustom;

    /**
     * Looks each child up once so binding never searches the tree again; a layout lacking one of
     * these ids leaves that field null.
     */
    public PictureEffectSettingAdapter$ViewHolder(@NonNull PictureEffectSettingAdapter adapter, View itemView) {
        super(itemView);
        this.ivItem = itemView.findViewById(R.id.iv_item);
        this.ivSelect = itemView.findViewById(R.id.iv_select);
        this.tvItem = itemView.findViewById(R.id.tv_item);
        this.item = itemView.findViewById(R.id.fl_item);

        // custom TextView
        this.tvCustom = itemView.findViewById(R.id.text_custom);

        // Every row shares the adapter as its click listener, so the adapter tells rows apart by
        // the position tag set during binding.
        item.setOnClickListener(adapter);
    }

    public static View getItemOf(PictureEffectSettingAdapter$ViewHolder holder) {
        return holder.item;
    }

    public static ImageView getIvItemOf(PictureEffectSettingAdapter$ViewHolder holder) {
        return holder.ivItem;
    }

    public static ImageView getIvSelectOf(PictureEffectSettingAdapter$ViewHolder holder) {
        return holder.ivSelect;
    }

    public static TextView getTvCustomOf(PictureEffectSettingAdapter$ViewHolder holder) {
        return holder.tvCustom;
    }

    public static TextView getTvItemOf(PictureEffectSettingAdapter$ViewHolder holder) {
        return holder.tvItem;
    }
}
