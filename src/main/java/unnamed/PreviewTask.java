package unnamed;

import launcher.note10.launcher.graphics.PreviewSurfaceRenderer;

/** A step of a remote preview: kind 0 destroys it, kind 1 loads and draws it. */
public final class PreviewTask implements Runnable {
    public final PreviewSurfaceRenderer renderer;
    public final int kind;

    public PreviewTask(PreviewSurfaceRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            renderer.destroy();
        } else {
            PreviewSurfaceRenderer.startPreviewLoad(renderer);
        }
    }
}
