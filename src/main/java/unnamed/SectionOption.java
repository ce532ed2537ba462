package unnamed;

import android.view.View;

/**
 * One choice of a customization section (a colour, an icon pack): its tile layout, how the tile
 * is drawn, its title and whether it is the one in effect for a manager.
 */
public interface SectionOption {
    void bindThumbnailTile(View thumbnail);

    int getLayoutResId();

    String getTitle();

    boolean isActive(OptionManager manager);
}
