package unnamed;

import android.net.Uri;

/** A video of the media picker: its file, content Uri and length in ms. */
public final class VideoItem {
    public final String path;
    public final Uri uri;
    public final long duration;

    public VideoItem(String path, Uri uri, long duration) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
    }
}
