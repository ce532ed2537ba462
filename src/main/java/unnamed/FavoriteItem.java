package unnamed;

import android.content.ComponentName;

/** A launch-count row with its "installed" column (1 while the app is there). */
public class FavoriteItem extends FavoriteAppInfo {
    public long installed;

    public FavoriteItem(ComponentName component) {
        super(component);
    }
}
