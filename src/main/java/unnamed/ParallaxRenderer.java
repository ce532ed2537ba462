package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.preference.PreferenceManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the layer pictures of a 3D wallpaper back to front, each shifted with the device's tilt
 * by its depth, so nearer layers move more. The pictures are the "picURL" list (the applied
 * wallpaper) or, for a preview, the "picPreURL" list; they load on executor.
 */
public final class ParallaxRenderer implements GLSurfaceView.Renderer {
    /** How far (of half the screen) the front layer moves at full tilt. */
    public static final float MAX_SHIFT = 0.08f;

    public final Context context;
    public final RenderVisibilityListener surfaceView;
    public final boolean preview;
    public float sensitivityX = 0.5f;
    public float sensitivityY = 0.5f;
    public boolean needsReload = true;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Future loadFuture;
    /** Decoded pictures waiting for the GL thread to take them. */
    public volatile ArrayList<Bitmap> pendingLayers;
    /** Where the tilt puts the layers (-1..1 each way), and where they are drawn, easing after it. */
    public float targetX;
    public float targetY;
    public float currentX;
    public float currentY;
    private final float[] tilt = {0f, 0f, Float.NaN, Float.NaN};
    private final float[] gravity = {0f, 0f, Float.NaN, Float.NaN};
    private int[] textures = new int[0];
    private float[] layerAspects = new float[0];
    private int program;
    private float viewAspect = 1f;
    private final FloatBuffer quad = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(new float[] {-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0});

    public ParallaxRenderer(Context context, RenderVisibilityListener surfaceView, boolean preview) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.preview = preview;
    }

    /** Loads the pictures again when the list changed or none are loaded yet. */
    public final void resume() {
        if (needsReload && !executor.isShutdown()) {
            needsReload = false;
            loadFuture = executor.submit(this::loadLayers);
        }
    }

    final void loadLayers() {
        ArrayList<String> paths = new ArrayList<>();
        BitmapColorUtil.loadUrlList(paths, PreferenceManager.getDefaultSharedPreferences(context), preview ? "picPreURL" : "picURL");
        ArrayList<Bitmap> layers = new ArrayList<>();
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                layers.add(bitmap);
            }
        }
        pendingLayers = layers;
        surfaceView.setRenderingActive(!layers.isEmpty());
        // New pictures show where the tilt puts them at once (MainTaskRunnable kind 18 asks a frame).
        new MainTaskRunnable(this, 18).run();
    }

    /** Turning the device (radians): the layers follow, measured from where it is held. */
    public final void setTilt(float x, float y) {
        follow(tilt, x, y);
    }

    /** Leaning the device (radians), used where only the rotation vector sensor is there. */
    public final void setGravity(float x, float y) {
        follow(gravity, x, y);
    }

    /**
     * state holds the reading and the rest position that slowly follows it, so the picture comes
     * back to the centre once the device stays still.
     */
    private void follow(float[] state, float x, float y) {
        if (Float.isNaN(state[2])) {
            state[2] = x;
            state[3] = y;
        }
        state[0] = x;
        state[1] = y;
        state[2] += (x - state[2]) * 0.02f;
        state[3] += (y - state[3]) * 0.02f;
        targetX = clamp((moved(tilt, 0) + moved(gravity, 0)) * sensitivityX * 4f);
        targetY = clamp((moved(tilt, 1) + moved(gravity, 1)) * sensitivityY * 4f);
        surfaceView.requestRender();
    }

    private static float moved(float[] state, int axis) {
        return Float.isNaN(state[axis + 2]) ? 0f : state[axis] - state[axis + 2];
    }

    static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = createProgram();
        // A new GL context has none of the old textures: the pictures load again.
        textures = new int[0];
        needsReload = true;
        resume();
    }

    /** A program that draws a texture on a quad scaled by uScale and moved by uOffset, blending by alpha. */
    static int createProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, "attribute vec2 aPos;attribute vec2 aTex;uniform vec2 uScale;uniform vec2 uOffset;varying vec2 vTex;"
                + "void main(){gl_Position=vec4(aPos*uScale+uOffset,0.0,1.0);vTex=aTex;}"));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, "precision mediump float;varying vec2 vTex;uniform sampler2D uTex;"
                + "void main(){gl_FragColor=texture2D(uTex,vTex);}"));
        GLES20.glLinkProgram(program);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        return program;
    }

    /** Draws with program from now on, the corners and texture places taken from quad. */
    static void useProgram(int program, FloatBuffer quad) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPos");
        int texture = GLES20.glGetAttribLocation(program, "aTex");
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        quad.position(2);
        GLES20.glVertexAttribPointer(texture, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texture);
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        viewAspect = height == 0 ? 1f : (float) width / height;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        ArrayList<Bitmap> layers = pendingLayers;
        if (layers != null) {
            pendingLayers = null;
            GLES20.glDeleteTextures(textures.length, textures, 0);
            textures = new int[layers.size()];
            layerAspects = new float[layers.size()];
            GLES20.glGenTextures(textures.length, textures, 0);
            for (int i = 0; i < textures.length; i++) {
                Bitmap bitmap = layers.get(i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                layerAspects[i] = (float) bitmap.getWidth() / bitmap.getHeight();
                bitmap.recycle();
            }
        }
        currentX += (targetX - currentX) * 0.3f;
        currentY += (targetY - currentY) * 0.3f;
        if (Math.abs(targetX - currentX) > 0.001f || Math.abs(targetY - currentY) > 0.001f) {
            surfaceView.requestRender();
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        useProgram(program, quad);
        for (int i = 0; i < textures.length; i++) {
            float depth = (i + 1f) / textures.length;
            float[] scale = layerScale(layerAspects[i], viewAspect);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uScale"), scale[0], scale[1]);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uOffset"), currentX * depth * MAX_SHIFT, -currentY * depth * MAX_SHIFT);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    /** Covers the screen keeping the picture's shape, with room for the largest shift. */
    static float[] layerScale(float pictureAspect, float viewAspect) {
        float grow = 1f + MAX_SHIFT;
        return pictureAspect > viewAspect ? new float[] {pictureAspect / viewAspect * grow, grow}
                : new float[] {grow, viewAspect / pictureAspect * grow};
    }
}
