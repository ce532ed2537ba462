/*
 * Pairs a context with a ThemeStore built from that same context, both fixed once the constructor
 * returns.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class AppHelper {

    public final ThemeStore helper;
    public final Context context;

    /**
     * Mode 1 and any other mode run identical steps, so the stored fields come out the same
     * whatever mode is passed.
     */
    public AppHelper(Context context, int mode) {
        switch (mode) {
            case 1: {
                new ArrayList<>();
                this.helper = new ThemeStore(context);
                this.context = context;
                break;
            }
            default: {
                new ArrayList<>();
                this.helper = new ThemeStore(context);
                this.context = context;
                break;
            }
        }
    }
}
