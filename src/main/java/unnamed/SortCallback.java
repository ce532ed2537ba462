package unnamed;

import java.util.Comparator;

/** The order of the studio's app list (kind 0: by name). */
public final class SortCallback implements Callback, Comparator<AppEntry> {
    public final int kind;

    public SortCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppEntry a, AppEntry b) {
        return String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title));
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
