package unnamed;

import android.content.ComponentName;

/** A launch-count row as RenmeRiaClickHandler.findByComponent hands it out. */
public class FavoriteEntry extends FavoriteItem {
    public FavoriteEntry(ComponentName component) {
        super(component);
    }
}
