/*
 * ViewHolder whose recyclerView field stays null until something outside the constructor assigns
 * it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedRecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public NestedRecyclerHolder(View view) {
        super(view);
    }
}
