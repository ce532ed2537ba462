/*
 * A single shared instance builds page effects from a numeric id and caches them. It also holds
 * shared 3D helpers: a fixed camera distance read by the cube and flip effects, and a rotation
 * offset calculation used by WaveEffect. getEffect looks in the cache first and constructs an
 * effect only on a miss, so each known id keeps one effect object that is reused on later calls.
 * getOffsetXForRotation reuses one Matrix, one Camera and one two-float array on every call
 * instead of allocating new ones.
 */
package launcher.note10.launcher.effect;

import android.graphics.Camera;
import android.graphics.Matrix;

import java.util.HashMap;

@SuppressWarnings({"unused", "StatementWithEmptyBody", "EmptyMethod"})
public final class EffectManager {
    private final HashMap<Integer, IEffect> mEffectCache;
    private static EffectManager mEffectManager;
    // Base camera distance; callers multiply it by screen density, and CubeEffect multiplies it by
    // a further 3.
    private final int mCameraDistance = 8000;
    private final Matrix mMatrix = new Matrix();
    private final Camera mCamera = new Camera();
    private final float[] mTempFloat2 = new float[2];

    private EffectManager() {
        this.mEffectCache = new HashMap(1);
    }

    // Creates the instance on the first call and returns that same instance on every later call.
    public static EffectManager getInstance() {
        if (mEffectManager == null) {
            mEffectManager = new EffectManager();
        }
        return mEffectManager;
    }

    public final int getCameraDistance() {
        return this.mCameraDistance;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    public final IEffect getEffect(int i) {
        IEffect iEffect = null;
        HashMap hashMap = this.mEffectCache;
        if (hashMap != null) {
            iEffect = (IEffect) hashMap.get(i);
        }
        if (iEffect != null) {
            return iEffect;
        }
        switch (i) {
            case 0:
                iEffect = new FlipEffect(1);
                break;
            case 1:
                iEffect = new FlipEffect(3);
                break;
            case 2:
                iEffect = new WaveEffect(3);
                break;
            case 3:
                iEffect = new ZoomEffect(true, 0);
                break;
            case 4:
                iEffect = new ZoomEffect(false, 0);
                break;
            case 5:
                iEffect = new ZoomEffect(true, 2);
                break;
            case 6:
                iEffect = new ZoomEffect(false, 2);
                break;
            case 7:
                iEffect = new ZoomEffect(true, 1);
                break;
            case 8:
                iEffect = new ZoomEffect(false, 1);
                break;
            case 9:
                iEffect = new CubeEffect(true);
                break;
            case 10:
                iEffect = new CubeEffect(false);
                break;
            case 11:
                iEffect = new FlipEffect(2);
                break;
            case 12:
                iEffect = new FlipEffect(0);
                break;
            case 13:
                iEffect = new StackEffect();
                break;
            case 14:
                iEffect = new WaveEffect(1);
                break;
            case 15:
                iEffect = new WaveEffect(0);
                break;
            case 16:
                iEffect = new WaveEffect(2);
                break;
            case 17:
                iEffect = new TouchWizEffect();
                break;
            default:
                break;
        }
        if (iEffect != null && this.mEffectCache != null) {
            this.mEffectCache.put(i, iEffect);
        }
        return iEffect;
    }

    // Measures how far the corner (width, height) moves horizontally when the page is rotated
    // about Y by the absolute angle around its centre. The result is signed by the direction of
    // the rotation. A rotation of 0 leaves the corner in place and returns 0.
    public final float getOffsetXForRotation(float rotation, int width, int height) {

        Matrix matrix = this.mMatrix;
        matrix.reset();
        Camera camera = this.mCamera;
        // save and restore keep the camera's own state unchanged between calls; only the matrix
        // copied in between carries the rotation.
        camera.save();
        camera.rotateY(Math.abs(rotation));
        camera.getMatrix(matrix);
        camera.restore();
        // preTranslate moves the page centre to the origin before the camera transform, and
        // postTranslate moves it back, so the rotation happens about the centre.
        matrix.preTranslate(-(width * 0.5f), -(height * 0.5f));
        matrix.postTranslate(width * 0.5f, height * 0.5f);
        float[] fArr = this.mTempFloat2;
        fArr[0] = width;
        fArr[1] = height;
        matrix.mapPoints(fArr);
        // The shift is width minus the mapped x, negated for negative rotations so the offset
        // follows the direction of the turn.
        return ((width - fArr[0]) * (rotation > 0.0f ? 1.0f : -1.0f));
    }
}
