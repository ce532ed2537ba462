package unnamed;

/**
 * The video widget's state; the video it plays is kept by BitmapColorUtil (setVideoWidgetName,
 * getVideoWidgetName). classMarker is read where the choice is saved.
 */
public final class VideoWidgetState {
    public static final int classMarker = 0;

    private VideoWidgetState() {
    }
}
