package unnamed;

/** An option tile of a ColorSet (a colour or an icon pack option) as its click handler sees it. */
public interface ColorOptionHolder extends SectionOption {
}
