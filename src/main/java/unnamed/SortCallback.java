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
        return String.valueOf(a.label).compareToIgnoreCase(String.valueOf(b.label));
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
