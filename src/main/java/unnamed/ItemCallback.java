package unnamed;

import launcher.note10.launcher.widget.video.VideoWidgetBottomDialogFragment;

/**
 * Hands a tapped list item to its screen; kind picks the screen: 6 (and any other) the video
 * widget's picker, which downloads the item's video.
 */
public final class ItemCallback {
    public final int kind;
    public final Object target;

    public ItemCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void invoke(Object item) {
        ((VideoWidgetBottomDialogFragment) target).downloadVideo((VideoWidgetBottomDialogFragment.VideoItem) item);
    }
}
