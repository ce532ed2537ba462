/*
 * Draws the chosen particle effect with OpenGL ES 2.0. setLiveEffectItem builds the groups and
 * their particles from the item, decoding bitmaps but making no GL objects. onSurfaceCreated then
 * compiles the shaders, fills the shared quad buffer and uploads each group's bitmaps into the
 * texture id arrays its particles already hold, so groups get textures only if they exist when the
 * surface is created. onSurfaceChanged sizes the particles and builds the projection from the
 * first particle's extents. Each draw first advances every particle by the time since the last
 * frame (runPending), then draws each one as the same textured quad under its own matrix and
 * alpha.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import launcher.note10.launcher.liveEffect.LiveEffectItem;
import launcher.note10.launcher.liveEffect.Program;

/**
 * Draws a particle effect with OpenGL ES 2.0: the groups of the chosen ParticleItem or
 * PictureParticleItem move on every frame (updateParticles) and each particle is drawn as a
 * textured quad, placed, turned and faded by its own values.
 */
public final class ParticleProgram extends Program {
    /**
     * Places the quad with one combined matrix and passes its texture coordinate through
     * unchanged.
     */
    private static final String VERTEX_SHADER = "uniform mat4 uMatrix;attribute vec2 aPosition;attribute vec2 aTexCoord;"
            + "varying vec2 vTexCoord;void main(){gl_Position=uMatrix*vec4(aPosition,0.0,1.0);vTexCoord=aTexCoord;}";
    /**
     * Scales all four channels by uAlpha, so colour and coverage fade together, as the blend set
     * in draw expects.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;uniform sampler2D uTexture;uniform float uAlpha;"
            + "varying vec2 vTexCoord;void main(){gl_FragColor=texture2D(uTexture,vTexCoord)*uAlpha;}";
    /** x, y, u, v of a unit quad drawn as a triangle strip. */
    private static final float[] QUAD = {-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0};
    /**
     * Distance from the eye to the plane z = 0; onSurfaceChanged sizes the frustum so that this
     * plane spans exactly ±xMax by ±yMax.
     */
    private static final float EYE_DISTANCE = 3.0f;

    /**
     * Read when an item is set, to decode its bitmaps and look up its picture settings.
     */
    private Context mContext;
    private final ArrayList<ParticleGroup> mGroups = new ArrayList<>();
    /**
     * Extra size factor for picture effects, taken from the item's scale; it is 1 for plain
     * particle items and multiplies every particle's half width and height in drawParticle.
     */
    private float mPictureScale = 1.0f;
    private int mWidth;
    private int mHeight;
    /**
     * Wall-clock time of the last step in milliseconds; 0 means no frame since start or resume,
     * which makes the next step move nothing.
     */
    private long mLastFrameTime;
    private boolean mPaused;

    private int mProgram;
    private int mPositionHandle;
    private int mTexCoordHandle;
    private int mMatrixHandle;
    private int mAlphaHandle;
    private FloatBuffer mQuad;
    /**
     * Scratch matrices reused on every draw: mMatrix holds view × model, then mModel is
     * overwritten with the full projection × view × model sent to the shader.
     */
    private final float[] mProjection = new float[16];
    private final float[] mView = new float[16];
    private final float[] mModel = new float[16];
    private final float[] mMatrix = new float[16];

    public ParticleProgram(Context context) {
        mContext = context;
    }

    public ArrayList<ParticleGroup> getGroups() {
        return mGroups;
    }

    @Override
    public void setLiveEffectItem(LiveEffectItem item) {
        // Drops the previous effect's groups and picture scale; an item of any other type leaves
        // no groups, so nothing is drawn.
        mGroups.clear();
        mPictureScale = 1.0f;
        if (item instanceof ParticleItem) {
            mGroups.add(createGroup((ParticleItem) item));
        } else if (item instanceof PictureParticleItem) {
            createPictureGroup((PictureParticleItem) item);
        }
    }

    /**
     * With types set, one particle is made per types entry through the factory for the item's
     * kind, and count is ignored. Without types, count particles come from createParticle. All
     * particles share the group's texture arrays, which onSurfaceCreated fills later.
     */
    private ParticleGroup createGroup(ParticleItem item) {
        int[] ids = item.getResourceIDs();
        Bitmap[] bitmaps = new Bitmap[ids.length];
        for (int index = 0; index < ids.length; index++) {
            bitmaps[index] = BitmapFactory.decodeResource(mContext.getResources(), ids[index]);
        }
        ParticleGroup group = new ParticleGroup(bitmaps);
        int[] types = item.getTypes();
        if (types != null) {
            ParticleGroup.ParticleFactoryAdapter factory = createFactory(item.getParticleType());
            for (int type : types) {
                group.particles.add(factory.create(group.textureId, group.textureWidth, group.textureHeight, type, types));
            }
        } else {
            for (int index = 0; index < item.getCount(); index++) {
                group.particles.add(createParticle(item.getParticleType(), group));
            }
        }
        return group;
    }

    /**
     * Picks the factory for kinds that use a types list; any kind not listed, FAN included, gets
     * FanFactory(0).
     */
    private static ParticleGroup.ParticleFactoryAdapter createFactory(int particleType) {
        switch (particleType) {
            case ParticleItem.LOTUS:
                return new LotusFactory();
            case ParticleItem.DANDELION:
                return new FanFactory(1);
            case ParticleItem.RED_LEAVES:
                return new RedLeavesFactory();
            case ParticleItem.WILLOW:
                return new WillowFactory(0);
            case ParticleItem.LAMP:
                return new ParticleGroup.ParticleFactoryAdapter() {
                    @Override
                    public Particle create(int[] textureId, int[] textureWidth, int[] textureHeight, int type, int[] types) {
                        return new TurpethParticle(textureId, textureWidth, textureHeight, type, types, true);
                    }
                };
            default:
                return new FanFactory(0);
        }
    }

    /**
     * Kinds with no case here, SNOW and any unknown value among them, fall through to
     * SnowParticle.
     */
    private static Particle createParticle(int particleType, ParticleGroup group) {
        int[] ids = group.textureId;
        int[] w = group.textureWidth;
        int[] h = group.textureHeight;
        switch (particleType) {
            case ParticleItem.RAIN:
                return new RainParticle(ids, w, h, 0);
            case ParticleItem.SNOWFLAKE:
                return new SnowflakeParticle(ids, w, h);
            case ParticleItem.SHOWER:
                return new ShowerParticle(ids, w, h);
            case ParticleItem.STAR:
                return new StarParticle(ids, w, h);
            case ParticleItem.COSMOS:
                return new CosmosParticle(ids, w, h);
            case ParticleItem.SAKURA:
                return new SakuraParticle(ids, w, h);
            case ParticleItem.PETAL:
                return new PetalParticle(ids, w, h);
            case ParticleItem.ROSE:
                return new Rose2Particle(ids, w, h, 0);
            case ParticleItem.PEACH:
                return new Peach1Particle(ids, w, h, 0);
            case ParticleItem.LOTUS_FALL:
                return new Lotus2FallParticle(ids, w, h);
            case ParticleItem.LOTUS_LEAF:
                return new Lotus1Particle(ids, w, h);
            case ParticleItem.DANDELION_SEEDS:
                return new Dandelion2Particle(ids, w, h);
            case ParticleItem.FLOWER:
                return new FlowerParticle(ids, w, h);
            case ParticleItem.CLOVER:
                return new CloverParticle(ids, w, h);
            case ParticleItem.MAPLE:
                return new MapleParticle(ids, w, h, 0);
            case ParticleItem.GINKGO:
                return new GinkgoParticle(ids, w, h);
            case ParticleItem.FEATHER:
                return new FeatherParticle(ids, w, h, 0);
            case ParticleItem.FIREFLY:
                return new FireflyParticle(ids, w, h);
            case ParticleItem.BUBBLES:
                return new BlowBubblesParticle(ids, w, h);
            default:
                return new SnowParticle(ids, w, h, 0);
        }
    }

    /**
     * The picked pictures (saved as PNGs by the picture settings) are the textures; before any
     * are picked the effect shows its preview image.
     */
    private void createPictureGroup(PictureParticleItem item) {
        // Empty paths and files that do not decode are skipped, so a set holding only bad entries
        // falls back to the preview image below.
        String[] paths = item.getPicturePaths(mContext);
        ArrayList<Bitmap> pictures = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    pictures.add(bitmap);
                }
            }
        }
        if (pictures.isEmpty()) {
            Bitmap picture = BitmapFactory.decodeResource(mContext.getResources(), item.getImageID());
            if (picture == null) {
                // a preview item (image 0) before any picture is picked shows none
                return;
            }
            pictures.add(picture);
        }
        // Set only once a group will be built, so an item with no picture at all keeps the scale
        // of 1 reset in setLiveEffectItem.
        mPictureScale = item.getScale(mContext);
        ParticleGroup group = new ParticleGroup(pictures.toArray(new Bitmap[0]));
        if (TextUtils.equals(item.getName(), "picture_disc")) {
            // One particle more than count: the first entry is 1 and the rest are 0, so count 5
            // gives types {1, 0, 0, 0, 0, 0} and six particles.
            int[] types = new int[item.getCount() + 1];
            types[0] = 1;
            WillowFactory factory = new WillowFactory(1);
            for (int type : types) {
                group.particles.add(factory.create(group.textureId, group.textureWidth, group.textureHeight, type, types));
            }
        } else {
            // Any picture effect other than the disc or the bubbles uses paper particles.
            boolean bubbles = TextUtils.equals(item.getName(), "picture_bubbles");
            for (int index = 0; index < item.getCount(); index++) {
                group.particles.add(bubbles
                        ? new PictureBubblesParticle(group.textureId, group.textureWidth, group.textureHeight)
                        : new PicturePaperParticle(group.textureId, group.textureWidth, group.textureHeight));
            }
        }
        mGroups.add(group);
    }

    /** Moves every particle on by the elapsed milliseconds. */
    public void updateParticles(int elapsed) {
        for (ParticleGroup group : mGroups) {
            // A group not yet sized ignores the step (see ParticleGroup.update).
            group.update(elapsed);
        }
    }

    /** Starts the particles on a surface of this size. */
    public void setSize(int width, int height) {
        // Kept for handleClick, which maps touch pixels into particle space with these sizes.
        mWidth = width;
        mHeight = height;
        for (ParticleGroup group : mGroups) {
            group.setSize(width, height);
        }
    }

    public void setGravityValues(float[] values) {
        for (ParticleGroup group : mGroups) {
            group.setGravityValues(values);
        }
    }

    @Override
    public void handleClick(float x, float y, int[] location) {
        // Before the first surface size there is no way to map pixels into particle space.
        if (mWidth <= 0 || mHeight <= 0 || mGroups.isEmpty()) {
            return;
        }
        Particle first = mGroups.get(0).particles.isEmpty() ? null : mGroups.get(0).particles.get(0);
        if (first == null) {
            return;
        }
        // Maps the view-relative pixel to the range −xMax…xMax, taking the extents from the first
        // particle of the first group. On a view 1080 pixels wide, a tap at 540 gives 0 and a tap
        // at 0 gives −xMax. Y is flipped because screen y grows downward while particle y grows
        // upward.
        float worldX = ((x - location[0]) / mWidth * 2.0f - 1.0f) * first.xMax;
        float worldY = (1.0f - (y - location[1]) / mHeight * 2.0f) * first.yMax;
        for (ParticleGroup group : mGroups) {
            group.handleClick(worldX, worldY);
        }
    }

    @Override
    public void handleTouchEvent(MotionEvent event, int[] location) {
    }

    @Override
    public void onSurfaceCreated() {
        mProgram = createGlProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        mTexCoordHandle = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        mMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMatrix");
        mAlphaHandle = GLES20.glGetUniformLocation(mProgram, "uAlpha");
        // Four floats per vertex (x, y, u, v) in a direct buffer in native byte order, as
        // glVertexAttribPointer needs for client-side arrays.
        mQuad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mQuad.put(QUAD).position(0);
        for (ParticleGroup group : mGroups) {
            // The generated ids go into the array the particles already hold, so each particle
            // sees its texture without being told.
            GLES20.glGenTextures(group.textureId.length, group.textureId, 0);
            for (int index = 0; index < group.textureId.length; index++) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, group.textureId[index]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                // Bitmap i becomes texture i, so textureIndex, textureId and bitmaps all share one
                // index.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, group.bitmaps[index], 0);
            }
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Sizing the groups starts their particles on the first call and restarts them on later
        // ones (see ParticleGroup.setSize).
        setSize(width, height);
        if (!mGroups.isEmpty() && !mGroups.get(0).particles.isEmpty()) {
            Particle particle = mGroups.get(0).particles.get(0);
            // The plane z = 0 fills the surface exactly; deeper particles look smaller.
            float near = 1.0f;
            // With near = 1 the near plane spans ±xMax/3; at the eye distance of 3 that widens to
            // ±xMax. For example, xMax 1 gives ±1/3 at near and ±1 at z = 0. The far plane lies
            // zMax + 1 past z = 0, so particles down to depth zMax stay in view.
            Matrix.frustumM(mProjection, 0, -particle.xMax * near / EYE_DISTANCE, particle.xMax * near / EYE_DISTANCE,
                    -particle.yMax * near / EYE_DISTANCE, particle.yMax * near / EYE_DISTANCE, near, EYE_DISTANCE + particle.zMax + 1.0f);
        }
        // The eye sits on the z axis at EYE_DISTANCE, looking at the origin with y up.
        Matrix.setLookAtM(mView, 0, 0, 0, EYE_DISTANCE, 0, 0, 0, 0, 1, 0);
    }

    @Override
    public void draw() {
        // Particles are moved before they are drawn, so each frame shows their new state.
        runPending(this);
        GLES20.glUseProgram(mProgram);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Source colour is added in full and the destination is kept by one minus source alpha,
        // which suits colours already scaled by their alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        mQuad.position(0);
        // A stride of 16 bytes is one vertex of four floats; starting the buffer at float 2 below
        // lets the same buffer feed the texture coordinates.
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        mQuad.position(2);
        GLES20.glVertexAttribPointer(mTexCoordHandle, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        GLES20.glEnableVertexAttribArray(mTexCoordHandle);
        for (ParticleGroup group : mGroups) {
            for (Particle particle : group.particles) {
                drawParticle(group, particle);
            }
        }
    }

    private void drawParticle(ParticleGroup group, Particle particle) {
        // Half sizes, because the quad spans −1 to 1; the particle's own scale and the picture
        // scale multiply in.
        float halfWidth = particle.getWidthPercentage(particle.getTextureWidth()) / 2.0f * particle.scale * mPictureScale;
        float halfHeight = particle.getHeightPercentage(particle.getTextureHeight()) / 2.0f * particle.scale * mPictureScale;
        Matrix.setIdentityM(mModel, 0);
        // Depth is negated: a particle's z is how far it lies behind the plane z = 0.
        Matrix.translateM(mModel, 0, particle.x, particle.y, -particle.z);
        if (particle.isCustomAxisOfRotation()) {
            // Turns about a point off the centre, such as a stalk end.
            Matrix.translateM(mModel, 0, particle.customAxisStartX, particle.customAxisStartY, 0);
            Matrix.rotateM(mModel, 0, particle.angle, particle.axisX, particle.axisY, particle.axisZ);
            Matrix.translateM(mModel, 0, -particle.customAxisStartX, -particle.customAxisStartY, 0);
        } else {
            Matrix.rotateM(mModel, 0, particle.angle, particle.axisX, particle.axisY, particle.axisZ);
        }
        // Applied after the main rotation, so it turns the quad about its own y axis.
        if (particle.projectionAngle != 0) {
            Matrix.rotateM(mModel, 0, particle.projectionAngle, 0, 1, 0);
        }
        // A negative scale mirrors the texture along that axis.
        Matrix.scaleM(mModel, 0, particle.isFlipX() ? -halfWidth : halfWidth, particle.isFlipY() ? -halfHeight : halfHeight, 1);
        // View × model first, then projection in front of that into mModel; no output array
        // overlaps the inputs of its multiply.
        Matrix.multiplyMM(mMatrix, 0, mView, 0, mModel, 0);
        Matrix.multiplyMM(mModel, 0, mProjection, 0, mMatrix, 0);
        GLES20.glUniformMatrix4fv(mMatrixHandle, 1, false, mModel, 0);
        GLES20.glUniform1f(mAlphaHandle, particle.alpha);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, group.textureId[particle.textureIndex]);
        // The four vertices as a strip make the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onPause() {
        // Pausing only zeroes the step in runPending; draw still renders.
        mPaused = true;
    }

    @Override
    public void onResume() {
        mPaused = false;
        // Forgets the last frame, so the first step after resuming is 0 rather than the whole
        // pause.
        mLastFrameTime = 0;
    }

    @Override
    public void release() {
        mGroups.clear();
        mContext = null;
    }

    /** The particles' step since the last frame (none while paused), before they are drawn. */
    public static void runPending(ParticleProgram program) {
        long now = System.currentTimeMillis();
        // Steps are capped at 100 ms: a 250 ms gap moves the particles by only 100 ms.
        int elapsed = program.mLastFrameTime == 0 || program.mPaused ? 0 : (int) Math.min(100, now - program.mLastFrameTime);
        program.mLastFrameTime = now;
        program.updateParticles(elapsed);
    }
}
