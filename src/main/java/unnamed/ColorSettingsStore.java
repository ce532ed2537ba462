package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the colours saved by the colour section are the ones applied ("color_settings"). */
public final class ColorSettingsStore {
    private final SharedPreferences prefs;

    public ColorSettingsStore(Context context) {
        this.prefs = context.getSharedPreferences("color_settings", Context.MODE_PRIVATE);
    }

    public boolean isApplied() {
        return prefs.getBoolean("colors_applied", false);
    }

    public void setApplied(boolean applied) {
        prefs.edit().putBoolean("colors_applied", applied).apply();
    }
}
