/*
 * Builds a TaskHolder once, at class load, from four attribute names in a fixed order.
 */
package unnamed;

public abstract class FontAttributes {
    public static final TaskHolder FONT_ATTRIBUTES;

    static {
        String[] array = new String[4];
        array[0] = "fFamily";
        array[1] = "fName";
        array[2] = "fStyle";
        array[3] = "ascent";
        FONT_ATTRIBUTES = TaskHolder.of(array);
    }
}
