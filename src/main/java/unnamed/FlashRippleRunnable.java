/*
 * Carries the arguments of SearchFragment.flashRippleAtPosition so the call can be posted and run
 * later, after the list has scrolled to the found row; run passes them on unchanged.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.setting.fragment.SearchFragment;
import launcher.note10.launcher.setting.fragment.SettingPreFragment;

/** Flashes the row of a found setting once the list has scrolled to it. */
public final class FlashRippleRunnable implements Runnable {
    private final SearchFragment searchFragment;
    private final RecyclerView listView;
    private final int position;
    private final SettingPreFragment settingFragment;
    private final Preference preference;

    /**
     * All five values are fixed here; position is not looked up again when run fires, so it names
     * the row as it was when posted.
     */
    public FlashRippleRunnable(SearchFragment searchFragment, RecyclerView listView, int position,
            SettingPreFragment settingFragment, Preference preference) {
        this.searchFragment = searchFragment;
        this.listView = listView;
        this.position = position;
        this.settingFragment = settingFragment;
        this.preference = preference;
    }

    @Override
    public void run() {
        SearchFragment.flashRippleAtPosition(searchFragment, listView, position, settingFragment, preference);
    }
}
