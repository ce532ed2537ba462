/*
 * Contract for objects that accept a Rect of insets through setInsets.
 */
package launcher.note10.launcher;

import android.graphics.Rect;

public interface Insettable {
    void setInsets(Rect insets);
}
