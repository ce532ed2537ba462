/*
 * Holds one theme card's view; onCreateViewHolder sets itemsBinding right after construction, so
 * it is null before that.
 */
package launcher.note10.launcher.welcomeguide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.databinding.ThemeShapeItemsBinding;

final class ThemeHolder extends RecyclerView.ViewHolder {

    ThemeShapeItemsBinding itemsBinding;

    public ThemeHolder(View view) {
        super(view);
    }
}
