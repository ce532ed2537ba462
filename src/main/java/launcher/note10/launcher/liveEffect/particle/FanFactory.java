/*
 * Picks the particle class from the type given at construction and passes the per-particle
 * arguments straight through to it.
 */
package launcher.note10.launcher.liveEffect.particle;

public final class FanFactory extends ParticleGroup.ParticleFactoryAdapter {

    public final int factoryType;

    public FanFactory(int type) {
        this.factoryType = type;
    }

    @Override
    public final Particle create(int[] width, int[] height, int[] acc, int type, int[] textureSize) {
        switch (this.factoryType) {
            case 0:
                return new FanParticle(width, height, acc, type, textureSize);
            case 1:
                return new DandelionParticle(width, height, acc, type, textureSize, true);
            default:
                // Every factoryType other than 0 or 1 falls back to red leaves.
                return new RedLeavesParticle(width, height, acc, type, textureSize, true);
        }
    }
}
