package unnamed;

import com.midelor.launcherguide.GuideSetDefaultView;

/** Holds the set-default guide's view for the step that replays its animation. */
public final class GuideHolder {
    public final GuideSetDefaultView view;

    public GuideHolder(GuideSetDefaultView view) {
        this.view = view;
    }
}
