/*
 * Fills two radio groups from string arrays with one button per entry and checks the stored
 * choice; on each change it stores the chosen index under that group's key and broadcasts
 * "search_style_action" inside this package.
 */
package launcher.note10.launcher.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import launcher.note10.launcher.MyCompatToolbarActivity;
import launcher.note10.launcher.R;

import pl.droidsonroids.gif.i;

/**
 * The desktop search bar's look: its background style (0 to 5, "ui_desktop_search_bar_background")
 * and its logo (0 to 4, "ui_desktop_search_bar_logo"). Each pick is saved and the search bar is
 * told to restyle ("search_style_action").
 */
public class SearchStyleActivity extends MyCompatToolbarActivity {
    public static final int ZERO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_style_activity);
        setup(R.id.search_style_group, R.array.search_style_entries, "ui_desktop_search_bar_background", 1);
        setup(R.id.search_logo_group, R.array.search_logo_entries, "ui_desktop_search_bar_logo", 0);
    }

    private void setup(int groupId, int entriesId, String key, int defaultValue) {
        RadioGroup group = findViewById(groupId);
        String[] entries = getResources().getStringArray(entriesId);
        int checked = i.getIntCustomDefault(this, defaultValue, key);
        for (int index = 0; index < entries.length; index++) {
            RadioButton button = new RadioButton(this);
            // Button ids are groupId + 1 + index, so the listener gets the index back by
            // subtracting; for index 2 the id is groupId + 3, and 3 - 1 gives 2.
            button.setId(groupId + 1 + index);
            button.setText(entries[index]);
            group.addView(button);
            // If the stored value is outside the entries, no button starts checked.
            if (index == checked) {
                group.check(button.getId());
            }
        }
        // The listener is attached only after the initial check, so opening the screen neither
        // saves nor broadcasts.
        group.setOnCheckedChangeListener((radioGroup, id) -> {
            i.putInt(this, id - groupId - 1, key);
            // setPackage limits the broadcast to receivers in this app.
            sendBroadcast(new Intent("search_style_action").setPackage(getPackageName()));
        });
    }
}
