package unnamed;

import android.view.View;

/** A shape picked in the studio's shape sheet (kind 0): the background takes it. */
public final class ShapeClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final ShapeEditFragment fragment;

    public ShapeClickListener(int index, int kind, ShapeEditFragment fragment) {
        this.index = index;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getBackground().setShape(((NamedIconShape) fragment.selectedShapes.get(index)).name);
        Helpers.applyChanges(fragment.getContext());
    }
}
