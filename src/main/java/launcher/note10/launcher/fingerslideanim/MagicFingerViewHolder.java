/*
 * Holds the three views of one grid cell and wires the cell's fl_item frame to the adapter's click
 * handler. The adapter reaches the views through the static getters.
 */
package launcher.note10.launcher.fingerslideanim;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

final class MagicFingerViewHolder extends RecyclerView.ViewHolder {
    private final ImageView ivItem;
    private final ImageView ivSelect;
    private final View item;

    public MagicFingerViewHolder(@NonNull MagicFingerAdapter magicFingerAdapter, View view) {
        super(view);
        ivItem = view.findViewById(R.id.iv_item);
        ivSelect = view.findViewById(R.id.iv_select);
        View itemFrame = view.findViewById(R.id.fl_item);
        item = itemFrame;
        // Every holder uses the adapter as its listener. The adapter tells cells apart by the
        // position tag set in onBindViewHolder.
        itemFrame.setOnClickListener(magicFingerAdapter);
    }

    public static View getItem(MagicFingerViewHolder holder) {
        return holder.item;
    }

    public static ImageView getIvItem(MagicFingerViewHolder holder) {
        return holder.ivItem;
    }

    public static ImageView getIvSelect(MagicFingerViewHolder holder) {
        return holder.ivSelect;
    }
}
