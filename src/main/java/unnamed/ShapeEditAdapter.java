/*
 * RecyclerView adapter listing the owner fragment's selected shapes as square path previews. The
 * item count and each bound path come from the owner's list, and a tap is reported back to the
 * owner with the item's position.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.PathView;

import launcher.note10.launcher.R;

public final class ShapeEditAdapter extends RecyclerView.Adapter {
    public final ShapeEditFragment owner;

    public ShapeEditAdapter(ShapeEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        return owner.selectedShapes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        ShapeEditViewHolder vh = (ShapeEditViewHolder) holder;
        PathView pathView = vh.pathView;
        ShapeEditFragment owner = this.owner;
        // Reads the list at bind time, so the owner must notify the adapter after changing the
        // list to keep positions valid.
        Path path = ((ShapeItem) owner.selectedShapes.get(index)).shape.getPath();
        path.getClass();
        pathView.getClass();
        pathView.path = path;
        // The cache is reset together with the new path before invalidate, since the view may be
        // recycled from another position.
        pathView.cache = null;
        pathView.invalidate();
        // The listener captures the position at bind time and takes 0 as its second argument.
        pathView.setOnClickListener(new ShapeClickListener(index, 0, owner));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        View inflate = LayoutInflater.from(this.owner.getContext()).inflate(R.layout.lib_shape_edit_item, parent, false);
        inflate.getClass();
        ShapeEditViewHolder vh = new ShapeEditViewHolder((PathView) inflate);
        vh.pathView = (PathView) inflate;
        PathView pathView = vh.pathView;
        // The side length is a quarter of the shorter screen dimension, so a 1080x2400 screen
        // gives 1080/4 = 270 pixels; the height then copies it to make the cell square.
        pathView.getLayoutParams().width = ((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 1.0f) > ((int) (1.0f * Resources.getSystem().getDisplayMetrics().heightPixels)) ? (int) (1.0f * Resources.getSystem().getDisplayMetrics().heightPixels) : (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 1.0f)) / 4;
        pathView.getLayoutParams().height = pathView.getLayoutParams().width;
        return vh;
    }
}
