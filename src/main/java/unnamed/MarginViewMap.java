package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Iterator;

/** Views that take the navigation bar inset as bottom margin, each with its own base margin. */
public final class MarginViewMap implements Iterable<View> {
    public final HashMap<View, Integer> map = new HashMap<>();

    @Override
    public Iterator<View> iterator() {
        return map.keySet().iterator();
    }
}
