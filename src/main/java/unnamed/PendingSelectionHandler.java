package unnamed;

import com.gallery.imageselector.ImageSelectorActivity;

/** What the image picker does once its media are read (MainTaskRunnable 13). */
public class PendingSelectionHandler {
    public final ImageSelectorActivity activity;

    public PendingSelectionHandler(ImageSelectorActivity activity) {
        this.activity = activity;
    }
}
