package unnamed;

import com.galnerel.edit.studio.bean.ColorInfo;

/** The colour picked for the colour sheet (kind 0): the sheet shows it. */
public final class ColorSelectListener implements ColorSelectFragment.Listener {
    public final ColorEditBottomSheetFragment fragment;
    public final int kind;

    public ColorSelectListener(ColorEditBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onColorPicked(ColorInfo colorInfo) {
        fragment.colorInfo = colorInfo;
        fragment.showColor();
    }
}
