package unnamed;

/**
 * One digit of the Bezier clock: a start point and four cubic segments (26 floats) in a 260 x 550
 * cell, morphing from the shown digit into the next one during the last seconds of its period.
 */
public final class ClockDigit {
    private static final float[][] SHAPES = {
            {130, 30, 190, 30, 240, 140, 240, 275, 240, 410, 190, 520, 130, 520, 70, 520, 20, 410, 20, 275, 20, 140, 70, 30, 130, 30},
            {80, 120, 103, 90, 127, 60, 150, 30, 150, 112, 150, 193, 150, 275, 150, 357, 150, 438, 150, 520, 150, 520, 150, 520, 150, 520},
            {30, 150, 30, 80, 80, 30, 130, 30, 180, 30, 230, 80, 230, 150, 230, 300, 30, 420, 30, 520, 100, 520, 170, 520, 240, 520},
            {30, 90, 50, 50, 90, 30, 130, 30, 260, 30, 260, 270, 130, 270, 260, 270, 260, 520, 130, 520, 90, 520, 50, 490, 30, 450},
            {180, 520, 180, 357, 180, 193, 180, 30, 127, 140, 73, 250, 20, 360, 93, 360, 167, 360, 240, 360, 240, 360, 240, 360, 240, 360},
            {230, 30, 170, 30, 110, 30, 50, 30, 47, 103, 43, 177, 40, 250, 250, 180, 270, 520, 130, 520, 80, 520, 40, 500, 30, 460},
            {210, 60, 120, 0, 30, 120, 30, 300, 30, 470, 70, 520, 130, 520, 200, 520, 230, 460, 230, 390, 230, 250, 60, 250, 40, 330},
            {20, 30, 93, 30, 167, 30, 240, 30, 200, 200, 120, 400, 100, 520, 100, 520, 100, 520, 100, 520, 100, 520, 100, 520, 100, 520},
            {130, 270, 30, 260, 30, 30, 130, 30, 230, 30, 230, 260, 130, 270, 20, 280, 20, 520, 130, 520, 240, 520, 240, 280, 130, 270},
            {220, 200, 220, 90, 190, 30, 130, 30, 60, 30, 30, 100, 30, 170, 30, 290, 220, 290, 220, 200, 220, 350, 180, 520, 110, 520}};

    /** The seconds of one full turn of this digit, and the seconds its change takes. */
    private final float period;
    private final int transition;
    public final float[] points = new float[26];

    public ClockDigit(float period, int transition) {
        this.period = period;
        this.transition = transition;
    }

    /** progress is the part of the period gone by; the digit changes in its last seconds. */
    public void update(float progress, int from, int to) {
        float remaining = (1.0f - progress) * period;
        float morph = remaining >= transition ? 0.0f : 1.0f - remaining / transition;
        float[] start = SHAPES[from % 10];
        float[] end = SHAPES[to % 10];
        for (int index = 0; index < points.length; index++) {
            points[index] = start[index] + (end[index] - start[index]) * morph;
        }
    }
}
