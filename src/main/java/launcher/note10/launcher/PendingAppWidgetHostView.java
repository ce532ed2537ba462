package launcher.note10.launcher;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands on the workspace for an app widget whose provider is not there (yet): the provider's
 * name and how far its app's install has come, until the widget can be bound again.
 */
public class PendingAppWidgetHostView extends LauncherAppWidgetHostView {
    private final LauncherAppWidgetInfo mInfo;
    private final TextView mLabel;

    public PendingAppWidgetHostView(Context context, LauncherAppWidgetInfo info) {
        super(context);
        mInfo = info;
        setTag(info);
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setTextColor(0xFFFFFFFF);
        mLabel.setBackgroundColor(0x66000000);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyState();
    }

    /** Shows the install progress that the widget's info holds now. */
    public void applyState() {
        String name = mInfo.providerName == null ? "" : mInfo.providerName.getPackageName();
        mLabel.setText(getContext().getString(R.string.widget_pending_install, name, mInfo.installProgress));
    }
}
