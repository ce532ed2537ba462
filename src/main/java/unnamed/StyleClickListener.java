package unnamed;

import android.view.View;

/** A tapped corner style becomes the chosen one: the mark moves to it and the listener hears it. */
public final class StyleClickListener implements View.OnClickListener {
    public final CornerStyleAdapter adapter;
    public final int style;
    public final StyleViewHolder holder;
    public final int position;

    public StyleClickListener(CornerStyleAdapter adapter, int style, StyleViewHolder holder, int position) {
        this.adapter = adapter;
        this.style = style;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selected = style;
        adapter.appliedStyle = style;
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(position);
        if (adapter.listener != null) {
            adapter.listener.onStyleSelected(style);
        }
    }
}
