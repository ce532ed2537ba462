package launcher.note10.launcher.liveEffect.particle;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The particles of one effect and the textures they share. The texture ids are filled in when
 * the textures reach GL; the particles hold the same arrays.
 */
public final class ParticleGroup {

    /** Makes the particle of one kind of a group. */
    public abstract static class ParticleFactoryAdapter {
        public abstract Particle create(int[] textureId, int[] textureWidth, int[] textureHeight, int type, int[] types);
    }

    public final Bitmap[] bitmaps;
    public final int[] textureId;
    public final int[] textureWidth;
    public final int[] textureHeight;
    public final ArrayList<Particle> particles = new ArrayList<>();
    private boolean mInit;

    public ParticleGroup(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
        textureId = new int[bitmaps.length];
        textureWidth = new int[bitmaps.length];
        textureHeight = new int[bitmaps.length];
        for (int index = 0; index < bitmaps.length; index++) {
            textureWidth[index] = bitmaps[index].getWidth();
            textureHeight[index] = bitmaps[index].getHeight();
        }
    }

    /** The first size starts every particle; a later one starts them again on the new surface. */
    public void setSize(int width, int height) {
        for (Particle particle : particles) {
            particle.setSize(width, height);
            if (!mInit) {
                particle.init();
                particle.initInterpolator();
                particle.initMaxMinActiveTime();
            }
            particle.reset();
        }
        mInit = true;
    }

    public boolean isInit() {
        return mInit;
    }

    public void update(int elapsed) {
        if (!mInit) {
            return;
        }
        for (Particle particle : particles) {
            particle.update(elapsed);
        }
    }

    public void setGravityValues(float[] values) {
        for (Particle particle : particles) {
            particle.setGravityValues(values);
        }
    }

    /** A touched particle starts a new life. */
    public void handleClick(float worldX, float worldY) {
        for (Particle particle : particles) {
            if (particle.isTouch(worldX, worldY)) {
                particle.reset();
            }
        }
    }
}
