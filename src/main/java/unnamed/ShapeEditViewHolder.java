package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.PathView;

/** A shape cell of the studio's shape sheet. */
public final class ShapeEditViewHolder extends RecyclerView.ViewHolder {
    public PathView pathView;

    public ShapeEditViewHolder(PathView itemView) {
        super(itemView);
    }
}
