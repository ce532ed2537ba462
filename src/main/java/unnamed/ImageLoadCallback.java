package unnamed;

import com.gallery.imageselector.ImageSelectorActivity;

/** The gallery's images were read (BackgroundTask2 1): the picker shows them. */
public final class ImageLoadCallback extends PendingSelectionHandler {
    public ImageLoadCallback(ImageSelectorActivity activity) {
        super(activity);
    }
}
