/*
 * Moves the theme list's selection to the clicked card and refreshes the old and new cards so only
 * one shows as checked.
 */
package launcher.note10.launcher.welcomeguide;

import android.view.View;

final class ThemeItemClickListener implements View.OnClickListener {

    final ThemeShapeAdapter adapter;

    final ThemeHolder holder;

    public ThemeItemClickListener(ThemeShapeAdapter themeShapeAdapter, ThemeHolder themeHolder) {
        this.adapter = themeShapeAdapter;
        this.holder = themeHolder;
    }

    @Override
    public final void onClick(View clickedView) {
        ThemeShapeAdapter adapter = this.adapter;
        ThemeShapeSelectView view = adapter.owner;
        // Read before setChecked overwrites it; otherwise the previously checked card would never
        // be rebound and would stay ticked.
        int checkedPosition = ThemeShapeSelectView.getChecked(view);
        int preSelectedPosition = holder.getBindingAdapterPosition();
        ThemeShapeSelectView.setChecked(view, preSelectedPosition);
        adapter.notifyItemChanged(checkedPosition);
        adapter.notifyItemChanged(ThemeShapeSelectView.getChecked(view));
    }
}
