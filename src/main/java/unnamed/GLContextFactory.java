package unnamed;

import android.opengl.GLSurfaceView;

/** What GLRenderThread's EglHelper makes and destroys the EGL context with. */
public interface GLContextFactory extends GLSurfaceView.EGLContextFactory {
}
