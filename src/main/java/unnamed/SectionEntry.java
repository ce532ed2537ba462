package unnamed;

/** One entry of a SectionList: the section, and where a drag onto it goes when it is disabled. */
public final class SectionEntry {
    public final Section section;
    public int forwardIndex;
    public int backwardIndex;

    public SectionEntry(Section section) {
        this.section = section;
    }

    /** A scrubber section: its letter, and whether it can be chosen. */
    public static final class Section {
        public final String label;
        public boolean enabled = true;

        public Section(String label) {
            this.label = label;
        }
    }
}
