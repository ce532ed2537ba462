package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds the listeners that want to hear of installed, changed and removed packages. */
public class PackageEventHolder {
    private final ArrayList<Object> listeners = new ArrayList<>();

    public List<Object> getListeners() {
        return listeners;
    }
}
