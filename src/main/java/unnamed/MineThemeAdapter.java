/*
 * Feeds the MineThemeView grid from the view's own items list, which it shares rather than copies,
 * so getItemCount follows that list. Each bind marks the theme at selectedPosition as applied and
 * lets BaseThemeListAdapter bind the row. It then sets a click that opens ThemeApplyActivity with
 * the theme and its position as extras.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.ThemeApplyActivity;

/**
 * The grid of MineThemeView; the applied theme is the selected one. A tap opens the theme in
 * ThemeApplyActivity.
 */
public final class MineThemeAdapter extends BaseThemeListAdapter {
    public final MineThemeView view;
    public final java.util.ArrayList items;
    /**
     * -1 matches no position, so no theme is marked applied until this is set.
     */
    public int selectedPosition = -1;
    public ThemeData selectedTheme;

    public MineThemeAdapter(MineThemeView view) {
        super(view.getContext(), view.items);
        this.view = view;
        this.items = view.items;
    }

    @Override
    public Bitmap getBitmapByPkg$1(String packageName) {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ThemeData theme = ((ThemeData) items.get(position)).syncNames();
        // Set before the base bind, and reset to false on every other row, so at most one row is
        // marked applied.
        theme.isApplied = position == selectedPosition;
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ThemeApplyActivity.class);
                intent.putExtra("theme_data", theme);
                // The position is the one captured at this bind.
                intent.putExtra("position", position);
                v.getContext().startActivity(intent);
            }
        });
    }
}
