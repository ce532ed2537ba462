package unnamed;

/** The icon pack section's "None": the launcher's own icons. */
public final class NoneIconPackOption extends IconPackOption {
    public NoneIconPackOption() {
        super(new NoneColorOption().iconOption, "None");
    }
}
