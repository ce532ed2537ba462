/*
 * A plain preference drawn with the search-row layout; all three constructors end in the one that
 * sets it.
 */
package launcher.note10.launcher.setting.pref;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import launcher.note10.launcher.R;

public class SearchPreference extends Preference {

    public SearchPreference(Context context) {
        this(context, null);
    }

    public SearchPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutResource(R.layout.setting_search_pref_layout);
    }

}
