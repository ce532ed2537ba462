/*
 * GL renderer that draws DIY layers, each as a textured quad, in list order. Textures are cached
 * per Bitmap. The cache is emptied when a new surface is created, and pruned every frame of
 * bitmaps no layer uses or that are recycled. Background layers fill the view, while other layers
 * are scaled and placed from their x, y and scale, and layers marked moving have x shifted over
 * time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a DIY wallpaper's layers (StickerGLView): the background over the whole view, each sticker
 * at its place and size; moving stickers drift slowly sideways and come round again.
 */
public final class StickerRenderer implements GLSurfaceView.Renderer {
    public final ArrayList<DiyLayer> layers;
    /**
     * GL texture ids are valid only in the context that made them, which is why onSurfaceCreated
     * empties this map.
     */
    private final HashMap<Bitmap, Integer> textures = new HashMap<>();
    private int program;
    private float viewAspect = 1f;
    private long startTime = System.currentTimeMillis();
    /**
     * Four vertices of four floats each (x, y, u, v), 16 floats in 64 bytes, drawn as a triangle
     * strip covering -1 to 1.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(new float[] {-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0});

    public StickerRenderer(ArrayList<DiyLayer> layers) {
        this.layers = layers;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = ParallaxRenderer.createProgram();
        textures.clear();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // A zero height keeps the aspect at 1 instead of dividing by zero.
        viewAspect = height == 0 ? 1f : (float) width / height;
    }

    /** Where a moving sticker is, seconds after the start: one sideways round every 20 s. */
    static float drift(float x, float seconds) {
        // Example: x 0.9 after 4 s is 0.9 + 0.2 = 1.1, which wraps to 0.1; a negative remainder
        // such as -0.3 is lifted to 0.7.
        float moved = (x + seconds / 20f) % 1f;
        return moved < 0 ? moved + 1f : moved;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        ParallaxRenderer.useProgram(program, quad);
        float seconds = (System.currentTimeMillis() - startTime) / 1000f;
        // Draws from a copy, so changes to layers during the loop don't alter the list being
        // walked; textures of dropped bitmaps are freed first.
        ArrayList<DiyLayer> current = new ArrayList<>(layers);
        releaseUnused(current);
        for (DiyLayer layer : current) {
            if (layer.bitmap == null || layer.bitmap.isRecycled()) {
                continue;
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureOf(layer.bitmap));
            float sx;
            float sy;
            float x;
            float y;
            if ("background".equals(layer.type)) {
                sx = 1f;
                sy = 1f;
                x = 0f;
                y = 0f;
            } else {
                float pictureAspect = (float) layer.bitmap.getWidth() / layer.bitmap.getHeight();
                sx = layer.scale;
                // Sets sy/sx to viewAspect/pictureAspect: view 0.5, square picture and scale 0.2
                // give sx 0.2, sy 0.1.
                sy = layer.scale * viewAspect / pictureAspect;
                // x and y are 0 to 1 from the top left, mapped to -1 to 1 with y flipped, so y
                // 0.25 becomes 0.5.
                x = (layer.moving ? drift(layer.x, seconds) : layer.x) * 2f - 1f;
                y = 1f - layer.y * 2f;
            }
            GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uScale"), sx, sy);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uOffset"), x, y);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    private int textureOf(Bitmap bitmap) {
        Integer id = textures.get(bitmap);
        if (id == null) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // The bitmap is uploaded once; later frames reuse the cached id until the bitmap is
            // released.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            id = ids[0];
            textures.put(bitmap, id);
        }
        return id;
    }

    private void releaseUnused(ArrayList<DiyLayer> current) {
        HashSet<Bitmap> used = new HashSet<>();
        for (DiyLayer layer : current) {
            used.add(layer.bitmap);
        }
        Iterator<Map.Entry<Bitmap, Integer>> it = textures.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Bitmap, Integer> entry = it.next();
            // A recycled bitmap loses its texture even when a layer still holds it, and the draw
            // loop skips such layers.
            if (!used.contains(entry.getKey()) || entry.getKey().isRecycled()) {
                GLES20.glDeleteTextures(1, new int[] {entry.getValue()}, 0);
                it.remove();
            }
        }
    }
}
