package launcher.note10.launcher;

import android.view.View;

/** A button of the edit mode (overview) panel; it acts only while the launcher shows that mode. */
public abstract class OverviewButtonClickListener implements View.OnClickListener {
    /** Which kind of control the button is (0 default, 2 widgets, 3 wallpaper, 4 settings). */
    public final int controlType;

    public OverviewButtonClickListener(int controlType) {
        this.controlType = controlType;
    }

    public abstract void handleViewClick(View view);

    @Override
    public final void onClick(View view) {
        if (Launcher.getLauncher(view.getContext()).isInOverviewMode()) {
            handleViewClick(view);
        }
    }
}
