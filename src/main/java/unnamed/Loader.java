package unnamed;

/** Something that loads its content when asked. */
public interface Loader {
    void load();
}
