package unnamed;

import android.opengl.GLSurfaceView;

/** What GLRenderThread's EglHelper makes and destroys the window surface with. */
public interface GLWindowSurfaceFactory extends GLSurfaceView.EGLWindowSurfaceFactory {
}
