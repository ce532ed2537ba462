/*
 * View holder whose recyclerView field is left for its creator to assign after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedRecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public NestedRecyclerViewHolder(View view) {
        super(view);
    }
}
