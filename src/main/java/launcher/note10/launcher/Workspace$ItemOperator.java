package launcher.note10.launcher;

import android.view.View;

/** Visits the workspace items; returning true stops the visit. */
public interface Workspace$ItemOperator {
    boolean evaluate(View view, ItemInfo info);
}
