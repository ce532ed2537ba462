package unnamed;

/** Where the video widgets keep the video resource that each one plays (see Controller). */
public final class VideoWidgetState {
    public static final int classMarker = 0;
    public static final String PREFS_NAME = "video_widget";
    public static final String KEY_RESOURCE_NAME = "video_widget_resource_name_";

    private VideoWidgetState() {
    }
}
