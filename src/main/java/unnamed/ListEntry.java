/*
 * Mutable pair of a name and whether that entry is selected.
 */
package unnamed;

public final class ListEntry {
    public String name;
    public boolean selected;
}
