package unnamed;

import android.view.View;

/** A wallpaper preview card of the customization picker: its frame and the preview inside it. */
public final class ImageCardViewHolder {
    public final View container;
    public final View preview;

    public ImageCardViewHolder(View container, View preview) {
        this.container = container;
        this.preview = preview;
    }
}
