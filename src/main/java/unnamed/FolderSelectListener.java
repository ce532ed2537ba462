package unnamed;

import com.gallery.imageselector.ImageSelectorActivity;

/** A folder picked in the image picker: its images show (ClickHandler 2). */
public final class FolderSelectListener {
    public final ImageSelectorActivity activity;

    public FolderSelectListener(ImageSelectorActivity activity) {
        this.activity = activity;
    }
}
