package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Kind 0: opens MIUI's permission editor for this app and marks, in opened[0], that the user went
 * there, so the dialog's dismiss handler leaves the switches alone.
 */
public final class XiaomiSettingClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final boolean[] opened;

    public XiaomiSettingClickListener(int kind, Activity activity, boolean[] opened) {
        this.kind = kind;
        this.activity = activity;
        this.opened = opened;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        opened[0] = true;
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
