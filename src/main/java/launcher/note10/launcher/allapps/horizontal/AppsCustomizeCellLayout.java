package launcher.note10.launcher.allapps.horizontal;

import android.content.Context;

import launcher.note10.launcher.CellLayout;

/** One page of the paged app drawer; the drawer sets its grid and fills its cells. */
public class AppsCustomizeCellLayout extends CellLayout {

    public AppsCustomizeCellLayout(Context context) {
        super(context);
    }
}
