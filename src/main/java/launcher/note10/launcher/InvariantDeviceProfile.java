package launcher.note10.launcher;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The grid the user chose for the desktop ("ui_desktop_grid_layout", rows first and columns
 * last, as "5x4") and the dock size; the same for every orientation.
 */
public class InvariantDeviceProfile {
    public final int numRows;
    public final int numColumns;
    public final int numHotseatIcons;
    private DeviceProfile mDeviceProfile;

    public InvariantDeviceProfile(Context context) {
        String grid = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("ui_desktop_grid_layout", "5x4");
        numRows = Character.digit(grid.charAt(0), 10);
        numColumns = Character.digit(grid.charAt(grid.length() - 1), 10);
        numHotseatIcons = numColumns;
    }

    public DeviceProfile getDeviceProfile(Context context) {
        if (mDeviceProfile == null
                || mDeviceProfile.isLandscape != DeviceProfile.isLandscape(context)) {
            mDeviceProfile = new DeviceProfile(context, this);
        }
        return mDeviceProfile;
    }
}
