package unnamed;

import android.widget.CompoundButton;

import launcher.note10.launcher.setting.IconLayoutActivity;

/** Shows or hides the icon labels as the switch turns, saving the choice under the key. */
public final class LabelVisibleListener implements CompoundButton.OnCheckedChangeListener {
    private final IconLayoutActivity activity;
    private final String key;

    public LabelVisibleListener(IconLayoutActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        IconLayoutActivity.setLabelVisible(activity, key, isChecked);
    }
}
