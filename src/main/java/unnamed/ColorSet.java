package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** A page of option tiles and those who hear a click on one (ColorSetListener). */
public final class ColorSet {
    public final ArrayList options = new ArrayList();
    public final HashSet<ColorSetListener> listeners = new HashSet<>();
}
