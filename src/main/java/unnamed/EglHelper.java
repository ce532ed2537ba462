/*
 * Sets up and tears down EGL for drawing on a SurfaceHolder. start brings up the default display,
 * picks a config through configChooser and makes a context through contextFactory. createSurface
 * then builds a window surface through windowSurfaceFactory and binds it with that context on the
 * calling thread. finish releases the surface, then the context, then the display. The three
 * factory fields must be set before start, and createSurface relies on the display, config and
 * context that start stored.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

/**
 * The EGL state of a GLRenderThread: its display, configuration and context (start), the window
 * surface on the thread's SurfaceHolder (createSurface, made current) and their release (finish).
 */
public final class EglHelper {
    /**
     * Assigned by the caller; start, createSurface and finish call these factories without a null
     * check.
     */
    public GLSurfaceView.EGLConfigChooser configChooser;
    public GLSurfaceView.EGLContextFactory contextFactory;
    public GLSurfaceView.EGLWindowSurfaceFactory windowSurfaceFactory;
    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLConfig eglConfig;
    public EGLContext eglContext;
    public EGLSurface eglSurface;

    public void start() {
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // The two-element array receives the EGL major and minor version, which is not kept.
        if (eglDisplay == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(eglDisplay, new int[2])) {
            throw new RuntimeException("eglInitialize failed: " + egl.eglGetError());
        }
        eglConfig = configChooser.chooseConfig(egl, eglDisplay);
        eglContext = contextFactory.createContext(egl, eglDisplay, eglConfig);
        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            // Cleared so a later finish does not hand a failed context to destroyContext.
            eglContext = null;
            throw new RuntimeException("createContext failed: " + egl.eglGetError());
        }
        // No surface exists until createSurface; both createSurface and finish test this field
        // before destroying anything.
        eglSurface = null;
    }

    /** A new window surface on holder, made current; its GL. */
    public GL createSurface(SurfaceHolder holder) {
        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            // The old surface is unbound from the thread before it is destroyed, so it is never
            // destroyed while current.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            windowSurfaceFactory.destroySurface(egl, eglDisplay, eglSurface);
        }
        eglSurface = windowSurfaceFactory.createWindowSurface(egl, eglDisplay, eglConfig, holder);
        // Both creating the surface and binding it are checked; either failure throws with the EGL
        // error code.
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE
                || !egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("window surface failed: " + egl.eglGetError());
        }
        return eglContext.getGL();
    }

    public void finish() {
        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            windowSurfaceFactory.destroySurface(egl, eglDisplay, eglSurface);
            eglSurface = null;
        }
        // The context goes only after the surface is unbound, and the display is terminated last
        // because both were made on it.
        if (eglContext != null) {
            contextFactory.destroyContext(egl, eglDisplay, eglContext);
            eglContext = null;
        }
        if (eglDisplay != null) {
            egl.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
    }
}
