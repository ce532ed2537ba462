package launcher.note10.launcher.theme;

import android.view.View;

import unnamed.ThemeData;

/** A tap on a theme of the "my themes" grid: MineThemeTabView opens it. */
final class ThemeItemClickListener implements View.OnClickListener {
    final MineThemeListAdapter adapter;
    final ThemeData theme;
    final int position;

    ThemeItemClickListener(MineThemeListAdapter adapter, ThemeData theme, int position) {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.owner.onItemClick(null, view, position, position);
    }
}
