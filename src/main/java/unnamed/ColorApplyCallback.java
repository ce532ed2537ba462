package unnamed;

import android.app.Activity;
import android.util.Log;

/** The end of the colour Apply (kind 6): the customization screen closes once it is written. */
public final class ColorApplyCallback implements ResultCallback {
    public final IconCustomizationFragment fragment;
    public final int kind;

    public ColorApplyCallback(IconCustomizationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(activity::finish);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("IconCustomization", "Colors not applied", throwable);
    }
}
