package unnamed;

/** A colour in hue, chroma and tone terms, as the tonal palette functions score it. */
public class ScoreInput {
    public double hue;
    public double chroma;
    /** The tone, 0 (black) to 100 (white). */
    public double value;
}
