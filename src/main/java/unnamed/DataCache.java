package unnamed;

import java.util.HashMap;

/** Values kept for the life of a view model, by key (kind 5: the icon pack data). */
public final class DataCache {
    public final int kind;
    public final HashMap<String, Object> values = new HashMap<>();

    public DataCache(int kind) {
        this.kind = kind;
    }
}
