/*
 * Holds the image, the selection mark and the frame of one border-type row. It registers the
 * adapter as the frame's click handler, so every row tap reaches BorderTypeAdapter.onClick.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

final class BorderTypeAdapter$ViewHolder extends RecyclerView.ViewHolder {
    private final View item;
    private final ImageView ivItem;
    private final ImageView ivSelect;

    public BorderTypeAdapter$ViewHolder(@NonNull BorderTypeAdapter borderTypeAdapter, View view) {
        super(view);
        item = view.findViewById(R.id.fl_item);
        ivItem = view.findViewById(R.id.iv_item);
        ivSelect = view.findViewById(R.id.iv_select);
        // onClick checks for this frame's id and reads the row position from its tag.
        item.setOnClickListener(borderTypeAdapter);
    }

    /**
     * These static accessors give the adapter's bind code access to the private views.
     */
    public static View getItemView(BorderTypeAdapter$ViewHolder vh) {
        return vh.item;
    }

    public static ImageView getItemImage(BorderTypeAdapter$ViewHolder vh) {
        return vh.ivItem;
    }

    public static ImageView getSelectImage(BorderTypeAdapter$ViewHolder vh) {
        return vh.ivSelect;
    }
}
