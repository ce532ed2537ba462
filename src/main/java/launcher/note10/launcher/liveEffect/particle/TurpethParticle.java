/*
 * Stationary decoration particle whose type, 0 to 6, picks a fixed width as a fraction of the
 * shorter side and a fixed anchor near one corner, scaled from its texture size. Types 0 and 1
 * never rotate; types 2 to 6 spin by ±0.5 per update. needReset returns false, so the particle
 * never restarts.
 */
package launcher.note10.launcher.liveEffect.particle;

/**
 * 台灯的出现.
 *
 */
public class TurpethParticle extends Particle {

    protected TurpethParticle(int[] textures, int[] textureRefs, int[] productFlags,
            int type, int[] size, boolean isBG) {
        super(textures, textureRefs, productFlags, type, size, isBG);
    }

    @Override
    protected void resetFixedWidth() {
        // For a 1080×1920 particle, type 0 gives 540, type 1 gives 469 (1080/2.3, truncated) and
        // type 4 gives 127; a type outside 0–6 leaves fixedWidth unchanged.
        switch (type) {
            case 0:
                fixedWidth = (int) (Math.min(width, height) / 2.0f);
                break;
            case 1:
                fixedWidth = (int) (Math.min(width, height) / 2.3f);
                break;
            case 2:
            case 5:
                fixedWidth = (int) (Math.min(width, height) / 8f);
                break;
            case 3:
            case 6:
                fixedWidth = (int) (Math.min(width, height) / 6.5f);
                break;
            case 4:
                fixedWidth = (int) (Math.min(width, height) / 8.5f);
                break;
        }
    }

    @Override
    protected void resetSpeedAngle(){
        // The spin direction is chosen at random with each reset of the speed.
        speedAngle = mRandom.nextBoolean() ? 0.5f : -0.5f;
    }

    @Override
    protected void updateAngle(){
        switch (type) {
            case 0:
            case 1:
                angle = 0f;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // At +0.5 per update, angle reaches 360.5 after 721 updates, which is over 360, so
                // it wraps to 0.
                angle += speedAngle;
                if (Math.abs(angle) > 360f) {
                    angle = 0f;
                }
                break;
        }
    }

    @Override
    protected void updatePosition() {
        // Types 0, 2, 3 and 4 anchor toward the positive x/y corner, and types 1, 5 and 6 toward
        // the negative corner; other types leave x and y untouched.
        switch (type) {
            case 0:
                // The ratio of texture width to width converts pixels into bound units. For
                // example, a 270-pixel texture in width 1080 gives x = xMax − 0.25·xMax·7/8 =
                // 0.78125·xMax.
                x = xMax - (getTextureWidth() * 1f / width) * xMax * 7 / 8;
                y = yMax - (getTextureHeight() * 1f / height) * yMax;
                break;
            case 1:
                x = -xMax + (getTextureWidth() * 1f / width) * xMax * 7 / 8;
                y = -yMax + (getTextureHeight() * 1f / height) * yMax;
                break;
            case 2:
                // The larger multipliers pull this type further in from the corner: 1.5 widths on
                // x and 3 heights on y.
                x = xMax - (getTextureWidth() * 1.5f / width) * xMax;
                y = yMax - (getTextureHeight() * 3f / height) * yMax;
                break;
            case 3:
                x = xMax - (getTextureWidth() * 1.2f / width) * xMax;
                y = yMax - (getTextureHeight() * 4f / height) * yMax;
                break;
            case 4:
                x = xMax - (getTextureWidth() * 3.5f / width) * xMax;
                y = yMax - (getTextureHeight() * 1.5f / height) * yMax;
                break;
            case 5:
                x = -xMax + (getTextureWidth() * 0.8f / width) * xMax;
                y = -yMax + (getTextureHeight() * 3f / height) * yMax;
                break;
            case 6:
                x = -xMax + (getTextureWidth() * 1f / width) * xMax;
                y = -yMax + (getTextureHeight() * 1.2f / height) * yMax;
                break;
        }

    }

    @Override
    protected boolean isFixedWidth(){
        return true;
    }
    @Override
    protected void updateScale() {
        scale = 1.0f;
    }

    @Override
    protected boolean needReset(){
        // Always false, so the decoration keeps its position and width for as long as it exists.
        return false;
    }
}
