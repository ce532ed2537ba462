package unnamed;

import android.content.res.Resources;

public abstract class DisplayUtils {
    public static int getHundredDpInPixels() {
        // Truncates toward zero: a density of 2.75 gives 275. Uses system display metrics, not the
        // app's.
        return (int) (Resources.getSystem().getDisplayMetrics().density * 100.0f);
    }

}
