package unnamed;

/** A flag that is always set; a broadcast without its extra reads as "not replacing". */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static final boolean alwaysTrueB = true;
}
