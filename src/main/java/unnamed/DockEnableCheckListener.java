package unnamed;

import android.widget.CompoundButton;

import launcher.note10.launcher.setting.dock.DockBgSettingActivity;

/** The switches of the dock background screen: kind 0 turns the background on, kind 1 its part behind the navigation bar. */
public class DockEnableCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final DockBgSettingActivity activity;
    private final int kind;

    public DockEnableCheckListener(DockBgSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                DockBgSettingActivity.setDockEnabled(activity, isChecked);
                break;
            default:
                DockBgSettingActivity.setNavEnabled(activity, isChecked);
        }
    }
}
