/*
 * Two shared TaskHolder groups built from fixed tag strings: one from a, the other from fc, sc, sw
 * and t.
 */
package unnamed;

public abstract class TagConstants {
    public static final TaskHolder TAG_A_LIST;
    public static final TaskHolder TAG_FC_LIST;

    static {
        TAG_A_LIST = TaskHolder.of("a");
        TAG_FC_LIST = TaskHolder.of("fc", "sc", "sw", "t");
    }
}
