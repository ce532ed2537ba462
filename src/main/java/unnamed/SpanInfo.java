package unnamed;

/** The cells that a compose widget asks for (ComposeWidgetView.spanLiveData). */
public final class SpanInfo {
    public final int spanX;
    public final int spanY;

    public SpanInfo(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    @Override
    public String toString() {
        return "SpanInfo(spanX=" + spanX + ", spanY=" + spanY + ")";
    }
}
