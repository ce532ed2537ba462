package unnamed;

import java.util.Comparator;

/** Orders the themes on the device; kind 1: the latest downloaded (lastModified) first. */
public final class ThemeComparator implements Comparator<Object> {
    public final int kind;

    public ThemeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((ThemeData) b).lastModified, ((ThemeData) a).lastModified);
    }
}
