package launcher.note10.launcher.liveEffect.particle;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

/**
 * A particle effect drawn by ParticleProgram: which particle moves (one of the kinds below), how
 * many, and the drawables they show. With types, the group holds one particle per entry and
 * particle i is of kind types[i], showing texture types[i]; without, each particle takes a random
 * texture at every life.
 */
public final class ParticleItem extends LiveEffectItem {
    public static final int RAIN = 0;
    public static final int SNOW = 1;
    public static final int SNOWFLAKE = 2;
    public static final int SHOWER = 3;
    public static final int STAR = 4;
    public static final int COSMOS = 5;
    public static final int SAKURA = 6;
    public static final int PETAL = 7;
    public static final int ROSE = 8;
    public static final int PEACH = 9;
    public static final int LOTUS = 10;
    public static final int LOTUS_FALL = 11;
    public static final int LOTUS_LEAF = 12;
    public static final int DANDELION = 13;
    public static final int DANDELION_SEEDS = 14;
    public static final int FLOWER = 15;
    public static final int CLOVER = 16;
    public static final int MAPLE = 17;
    public static final int GINKGO = 18;
    public static final int RED_LEAVES = 19;
    public static final int WILLOW = 20;
    public static final int FEATHER = 21;
    public static final int FAN = 22;
    public static final int FIREFLY = 23;
    public static final int BUBBLES = 24;
    public static final int LAMP = 25;

    private final int particleType;
    private final int count;
    private final int[] resourceIDs;
    private int[] types;

    public ParticleItem(int imageID, int textID, String name, int particleType, int count, int... resourceIDs) {
        super(imageID, textID, name);
        this.particleType = particleType;
        this.count = count;
        this.resourceIDs = resourceIDs;
    }

    public ParticleItem setTypes(int... types) {
        this.types = types;
        return this;
    }

    public int getParticleType() {
        return particleType;
    }

    public int getCount() {
        return count;
    }

    public int[] getResourceIDs() {
        return resourceIDs;
    }

    public int[] getTypes() {
        return types;
    }
}
