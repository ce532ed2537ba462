package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

/**
 * Preference click and change listener for several screens; kind picks the work on host. Each
 * case comes with the screen that it serves; an unknown kind leaves the event unhandled.
 */
public final class SwitchDelegate implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final Object host;
    public final int kind;

    public SwitchDelegate(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 2:
            case 4:
                // The dock background setting of the desktop and drawer screens opens its own screen.
                preference.getContext().startActivity(new Intent().setClassName(preference.getContext(),
                        "launcher.note10.launcher.setting.dock.DockBgSettingActivity"));
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (this.kind) {
            default:
                return true;
        }
    }
}
