/*
 * Lists the minute choices from a resource array as single-choice rows, checks the row whose
 * minutes match the stored value, and stores a tapped row's minutes in milliseconds.
 */
package launcher.note10.kidzone;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * Kid zone settings: how long one session lasts. The choice is stored in milliseconds as "config_time"
 * of the "Kids_Zone" preferences, which KidZoneActivity shows and KidZoneService counts down.
 */
public class KidzoneConfigActivity extends Activity {
    public static int configType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kidzone_config_activity);
        final SharedPreferences prefs = getSharedPreferences("Kids_Zone", MODE_MULTI_PROCESS);
        final int[] minutes = getResources().getIntArray(R.array.kidzone_config_minutes);
        ArrayList<String> labels = new ArrayList<>();
        for (int m : minutes) {
            labels.add(getString(R.string.kidzone_config_minutes, m));
        }
        ListView list = findViewById(R.id.kidzone_config_time_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        // -1 when nothing is stored, which matches no row, so no row is checked.
        int current = prefs.getInt("config_time", -1);
        for (int i = 0; i < minutes.length; i++) {
            // Stored values are minutes times 60000, so 15 minutes is 900000; a stored value not
            // in the array leaves every row unchecked.
            if (minutes[i] * 60000 == current) {
                list.setItemChecked(i, true);
            }
        }
        // The position indexes minutes directly, since the labels were built from it in the same
        // order; commit writes synchronously.
        list.setOnItemClickListener((parent, view, position, id) ->
                prefs.edit().putInt("config_time", minutes[position] * 60000).commit());
    }
}
