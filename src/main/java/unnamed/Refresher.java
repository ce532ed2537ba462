package unnamed;

/** Something that refreshes what it shows when asked. */
public interface Refresher {
    void refresh();
}
