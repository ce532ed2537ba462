package support;

import android.app.Activity;
import android.view.View;

/** The menu button of a usage screen's title bar (kind 9): the screen's options menu opens. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.openOptionsMenu();
    }
}
