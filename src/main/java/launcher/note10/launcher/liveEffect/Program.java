/*
 * Base for a live-effect renderer. Subclasses must implement surface creation, surface resize and
 * release, and may override the empty hooks for drawing, page changes, clicks, touches, wallpaper
 * changes, lifecycle and screen state. A static helper builds an OpenGL ES 2.0 program from vertex
 * and fragment shader source.
 */
package launcher.note10.launcher.liveEffect;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class Program {


    public void setLiveEffectItem(LiveEffectItem item) {

    }

    public void draw(Canvas canvas) {

    }



    public void draw() {

    }

    public void disposed() {

    }

    /**
     * Required hook; the shared helper below lets a subclass build its GL program here, where a GL
     * context is current.
     */
    public abstract void onSurfaceCreated();



    /**
     * Page-change variant that takes the page count and the gap between pages; it does nothing
     * unless overridden.
     */
    public void onPageChange(int currentPage, int pages, int pageGap) {

    }

    /** The form EffectDrawHelper forwards: the page and the pixel offset of the scroll. */
    public void onPageChange(int currentPage, int pageOffsetPx) {
    }

    public void handleClick(final float x, final float y, int[] size) {

    }

    public void handleTouchEvent(MotionEvent event, int[] size) {

    }

    public abstract void onSurfaceChanged(final int width, final int height);

    public void onWallpaperChange() {
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onScreenStateChanged(final int screenState) {
    }

    public abstract void release();

    /** Compiles and links an OpenGL ES 2.0 program of the two shaders; on the GL thread. */
    protected static int createGlProgram(String vertexShader, String fragmentShader) {
        // Both shaders are compiled and attached before the link; the handle is returned after
        // linking, and every call must run on a thread with a current GL context.
        int program = android.opengl.GLES20.glCreateProgram();
        android.opengl.GLES20.glAttachShader(program, loadShader(android.opengl.GLES20.GL_VERTEX_SHADER, vertexShader));
        android.opengl.GLES20.glAttachShader(program, loadShader(android.opengl.GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        android.opengl.GLES20.glLinkProgram(program);
        return program;
    }

    /**
     * Creates a shader object of the given type, uploads and compiles its source, and returns the
     * handle for attachment.
     */
    private static int loadShader(int type, String source) {
        int shader = android.opengl.GLES20.glCreateShader(type);
        android.opengl.GLES20.glShaderSource(shader, source);
        android.opengl.GLES20.glCompileShader(shader);
        return shader;
    }
}
