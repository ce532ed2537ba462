/*
 * Callable whose mode chooses the work: mode 0 asks PreviewSurfaceRenderer to create a
 * SurfaceControlViewHost for the renderer held in target, and any other mode returns target itself
 * cast to CallResult.
 */
package unnamed;

import java.util.concurrent.Callable;

import launcher.note10.launcher.graphics.PreviewSurfaceRenderer;

public final class RenderCallable implements Callable {
    public final int mode;
    public final Object target;

    public RenderCallable(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final Object call() {
        Object object;
        switch (this.mode) {
            default: {
                object = this.target;
                // The cast throws ClassCastException at call time if target is not a CallResult.
                return (CallResult) object;
            }
            case 0: {
                object = this.target;
                return PreviewSurfaceRenderer.createSurfaceControlViewHost((PreviewSurfaceRenderer)object);
            }
        }
    }
}
