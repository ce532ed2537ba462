package unnamed;

import launcher.note10.launcher.setting.dock.DockBgSettingActivity;

/** DockEnableCheckListener under the name the navigation-bar switch uses. */
public final class NavEnableCheckListener extends DockEnableCheckListener {

    public NavEnableCheckListener(DockBgSettingActivity activity, int kind) {
        super(activity, kind);
    }
}
