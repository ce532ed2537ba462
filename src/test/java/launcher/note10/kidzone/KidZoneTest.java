package launcher.note10.kidzone;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;

import launcher.note10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KidZoneTest {

    @Test
    public void theConfigScreenStoresTheSessionLengthInSeconds() {
        KidzoneConfigActivity config = Robolectric.buildActivity(KidzoneConfigActivity.class).setup().get();
        ListView times = config.findViewById(R.id.kidzone_config_time_list);

        times.performItemClick(times.getChildAt(3), 3, 3);

        assertEquals(60 * 60000, config.getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE).getInt("config_time", 0));
        // Opened again, the screen shows the stored choice.
        times = Robolectric.buildActivity(KidzoneConfigActivity.class).setup().get().findViewById(R.id.kidzone_config_time_list);
        assertEquals(3, times.getCheckedItemPosition());
    }
}
