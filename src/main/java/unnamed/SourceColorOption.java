/*
 * Seed colour option drawn as an auto-fit icon with a fixed English title.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import launcher.note10.launcher.R;

/** "Wallpaper colours": the launcher follows the wallpaper's main colour. */
public final class SourceColorOption extends SeedColorOption {
    public SourceColorOption() {
        super(0, 0);
    }

    @Override
    public void bindThumbnailTile(View thumbnail) {
        ImageView preview = thumbnail.findViewById(R.id.color_preview_empty);
        // A tile without the empty-preview view skips the icon but still gets its content
        // description.
        if (preview != null) {
            preview.setVisibility(View.VISIBLE);
            preview.setImageResource(R.drawable.ic_color_option_auto_fit);
        }
        // Screen readers announce the same text that getTitle returns.
        thumbnail.setContentDescription(getTitle());
    }

    @Override
    public String getTitle() {
        return "Wallpaper colors";
    }
}
