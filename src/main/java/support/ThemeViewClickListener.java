package support;

import android.app.Activity;
import android.view.View;

/** The tap on the launcher's logo in a store screen's header: back to the launcher. */
public final class ThemeViewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ThemeViewClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
