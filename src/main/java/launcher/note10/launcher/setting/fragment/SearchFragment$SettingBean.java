/*
 * Holds one searchable setting entry, resolving its title and summary strings from resources when
 * built. It also carries the entry's key, icon resource and fragment name.
 */
package launcher.note10.launcher.setting.fragment;

import android.content.Context;

final class SearchFragment$SettingBean {
    String fragment = "";
    int iconId = 0;
    String key;
    String summary;
    String title;

    public SearchFragment$SettingBean(SearchFragment searchFragment, int titleRes, int summaryRes, String key, int icon, String fragmentName) {
        this.title = "";
        this.summary = "";
        this.key = "";
        // This needs a non-null activity, so the fragment must be attached when a bean is built.
        Context context = searchFragment.getActivity();
        this.title = context.getResources().getString(titleRes);
        // A summaryRes of 0 or less leaves the summary as "", which the adapter hides.
        if (summaryRes > 0) {
            this.summary = context.getResources().getString(summaryRes);
        }
        this.key = key;
        this.iconId = icon;
        this.fragment = fragmentName;
    }
}
