package unnamed;

import com.galnerel.edit.studio.bean.ColorInfo;

/** The colour picked for a colour host (kind 0): the host takes it. */
public final class ColorPickListener implements ColorSelectFragment.Listener {
    public final ColorHostFragment fragment;
    public final int kind;

    public ColorPickListener(ColorHostFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onColorPicked(ColorInfo colorInfo) {
        fragment.colorInfo = colorInfo;
    }
}
