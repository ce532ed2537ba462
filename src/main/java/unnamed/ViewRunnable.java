package unnamed;

import launcher.note10.launcher.widget.custom.CustomVideoWidgetView;

/** Work posted to a view; kind 4 (and any other): the video widget plays its chosen video. */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((CustomVideoWidgetView) target).playRandomVideo();
    }
}
