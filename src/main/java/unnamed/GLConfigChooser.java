package unnamed;

import android.opengl.GLSurfaceView;

/** What GLRenderThread's EglHelper picks the EGL configuration with. */
public interface GLConfigChooser extends GLSurfaceView.EGLConfigChooser {
}
