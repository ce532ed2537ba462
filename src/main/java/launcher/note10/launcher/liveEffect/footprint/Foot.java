/*
 * A single footprint: where it sits, its rotation, which foot it is, and the timing FootPrint uses
 * to fade it.
 */
package launcher.note10.launcher.liveEffect.footprint;

final class Foot {
    // 0.0f - 1.0f
    float getShrinkFactor() {
        // Elapsed share of aliveTime since the reveal, e.g. 1250 ms of 2500 gives 0.5; it is
        // clamped to 1 once aliveTime has passed.
        float factor = (System.currentTimeMillis() - beginDrawTime) / (float) aliveTime;
        return Math.min(Math.max(0.0f, factor), 1.0f);
    }

    boolean beginDraw;
    long beginDrawTime;
    int aliveTime;
    boolean isLeft;

    float x, y;
    float angle;
}
