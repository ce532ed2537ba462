package unnamed;

/** A value filled in later (the name typed for a project, an icon loaded for a tile). */
public final class NameRef {
    public Object value;
}
