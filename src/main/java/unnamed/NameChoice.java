package unnamed;

/** A name picked for the decoration being edited. */
public final class NameChoice {
    public final String name;

    public NameChoice(String name) {
        this.name = name;
    }
}
