/*
 * Creates a RedLeavesParticle for each create call, forwarding every argument and always passing
 * true as the final flag.
 */
package launcher.note10.launcher.liveEffect.particle;

public final class RedLeavesFactory extends ParticleGroup.ParticleFactoryAdapter {
    @Override
    public final Particle create(int[] iArr, int[] iArr2, int[] iArr3, int i, int[] iArr4) {
        return new RedLeavesParticle(iArr, iArr2, iArr3, i, iArr4, true);
    }
}
