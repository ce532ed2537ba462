package unnamed;

/**
 * The cross-promotion screen's media download callback: its owner is the screen that shows the
 * downloaded file (BackgroundTask2 kind 0).
 */
public final class RecommendCallback {
    public final Object owner;

    public RecommendCallback(Object owner) {
        this.owner = owner;
    }
}
