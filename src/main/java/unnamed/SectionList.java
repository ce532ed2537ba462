package unnamed;

import java.util.ArrayList;

/**
 * The scrubber's sections when some of them can be disabled (TaggedHolder.secondary): a drag onto
 * a disabled one goes on to its forwardIndex or backwardIndex.
 */
public final class SectionList extends ArrayList<SectionEntry> {
}
