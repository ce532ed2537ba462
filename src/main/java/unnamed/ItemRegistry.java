package unnamed;

import java.util.ArrayList;

/** The entries that the registry's load (TaskRunnable3 0) found, under the registry's name. */
public final class ItemRegistry {
    public static String name = "icon_pack";
    public static final ArrayList entries = new ArrayList();

    private ItemRegistry() {
    }
}
