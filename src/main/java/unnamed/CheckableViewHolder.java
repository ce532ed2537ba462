/*
 * RecyclerView holder exposing a checkbox field, which the constructor leaves null for the
 * creating adapter to assign.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public AppCompatCheckBox checkBox;

    public CheckableViewHolder(View view) {
        super(view);
    }
}
