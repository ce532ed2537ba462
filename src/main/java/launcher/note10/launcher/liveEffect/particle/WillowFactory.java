/*
 * Builds particles for a particle group and picks the class from the factory's variant. Variant 0
 * creates a WillowParticle; variant 1 creates SnowParticle variant 5 and any other value creates
 * variant 6, both with the flag true. The type and extras arguments pass straight through.
 */
package launcher.note10.launcher.liveEffect.particle;

public final class WillowFactory extends ParticleGroup.ParticleFactoryAdapter {
    public final int variant;

    public WillowFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Particle create(int[] textures, int[] textureWidths, int[] textureHeights, int type, int[] extras) {
        Particle particle;
        int variant = this.variant;
        if (variant == 0) {
            particle = new WillowParticle(textures, textureWidths, textureHeights, type, extras);
        } else if (variant == 1) {
            particle = new SnowParticle(textures, textureWidths, textureHeights, type, extras, true, 5);
        } else {
            // Every variant value other than 0 or 1, negatives included, yields SnowParticle
            // variant 6.
            particle = new SnowParticle(textures, textureWidths, textureHeights, type, extras, true, 6);
        }
        return particle;
    }
}
