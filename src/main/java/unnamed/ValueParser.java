package unnamed;

/** Reads one animation value from a JSON reader, scaled by scale where it is a length. */
public interface ValueParser {
    Object parse(EscapeTable reader, float scale);
}
