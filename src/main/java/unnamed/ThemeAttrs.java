/*
 * Two static int arrays, primary with three ids and secondary with two, shared by reference.
 */
package unnamed;

// Attribute resource ids.
public abstract class ThemeAttrs {

    public static final int[] primaryAttrs = new int[]{
            2130969449, 2130969709, 2130970021
    };

    public static final int[] secondaryAttrs = new int[]{
            2130969437, 2130969438
    };
}
