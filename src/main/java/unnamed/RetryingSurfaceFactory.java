package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class RetryingSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {

    @Override
    public final EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
        EGLSurface surface = null;
        // There is no retry limit, so this returns only once a non-null surface exists or the thread is interrupted.
        while (surface == null) {
            try {
                try {
                    surface = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
                } catch (Throwable throwable) {
                    // Failed attempts are retried after a short pause.
                }
                if (surface == null) {
                    Thread.sleep(10L);
                }
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return surface;
    }

    @Override
    public final void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
