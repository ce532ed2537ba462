package unnamed;

import android.view.View;

/**
 * A click on the item at a position fixed at bind time. Kind 2: the action button of a decoration
 * tile (DecorationAdapter), which removes that decoration.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionClickListener(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                DecorationAdapter adapter = (DecorationAdapter) target;
                if (position >= 0 && position < adapter.getDecorationList().size()) {
                    adapter.getDecorationList().remove(position);
                    adapter.selectedIndex = Math.max(0, Math.min(adapter.selectedIndex, adapter.getDecorationList().size() - 1));
                    adapter.notifyDataSetChanged();
                    adapter.listener.invoke(adapter.selectedIndex);
                }
                return;
            }
            default:
                return;
        }
    }
}
