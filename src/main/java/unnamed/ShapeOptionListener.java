package unnamed;

import com.android.customization.model.iconback.IconBackOption;

/** A tap on a tile of the shape section: the back is picked and previewed. */
public final class ShapeOptionListener {
    public final ShapeSection section;

    public ShapeOptionListener(ShapeSection section) {
        this.section = section;
    }

    public void onOptionClick(Object option) {
        section.select((IconBackOption) option);
    }
}
