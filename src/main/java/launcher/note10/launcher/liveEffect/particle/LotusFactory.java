/*
 * Creates lotus particles that all receive the single CollisionHelper held here, so every
 * particle's bounds rect comes from, and is checked against, the same helper.
 */
package launcher.note10.launcher.liveEffect.particle;

public final class LotusFactory extends ParticleGroup.ParticleFactoryAdapter {
    private final CollisionHelper collisionHelper = new CollisionHelper();

    @Override
    public final Particle create(int[] iArr, int[] iArr2, int[] iArr3, int i, int[] iArr4) {
        return new LotusParticle(iArr, iArr2, iArr3, i, iArr4, this.collisionHelper);
    }
}
