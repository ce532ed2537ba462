/*
 * Reacts to a toggled switch in the icon layout settings. Kind 0 calls setLabelDoubleLine with the
 * stored key and ignores the checked state; any other kind calls setLabelShadow and passes the new
 * checked state.
 */
package unnamed;

import launcher.note10.launcher.setting.IconLayoutActivity;

public final class IconLayoutCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final IconLayoutActivity activity;
    public final String key;

    public IconLayoutCheckListener(IconLayoutActivity activity, String key, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton v, boolean isChecked) {
        switch (kind) {
            case 0: {
                IconLayoutActivity.setLabelDoubleLine(activity, key);
                break;
            }
            default: {
                IconLayoutActivity.setLabelShadow(activity, key, isChecked);
            }
        }
    }
}
