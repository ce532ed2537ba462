package unnamed;

import com.android.customization.model.color.ColorOptionsController;

/**
 * Hears a click on a tile of colorSet for its owner: kind 0 a ColorOptionsController (colours),
 * any other kind an IconPackSectionController (ClickDispatcher 5).
 */
public final class ColorSetListener {
    public final int kind;
    public final Object owner;
    public final ColorSet colorSet;

    public ColorSetListener(Object owner, ColorSet colorSet, int kind) {
        this.owner = owner;
        this.colorSet = colorSet;
        this.kind = kind;
    }
}
