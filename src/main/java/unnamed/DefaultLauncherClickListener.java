package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.midelor.launcherguide.HomeReset;

/**
 * Kind 0: the button of the kid zone guide's "set as default home" dialog. It closes the dialog
 * and asks the system to make this launcher the home app; the guide checks the step again when it
 * resumes.
 */
public final class DefaultLauncherClickListener implements DialogInterface.OnClickListener {
    public final Object activity;
    public final Object owner;
    public final Object builder;
    public final int kind;

    public DefaultLauncherClickListener(Object activity, Object owner, Object builder, int kind) {
        this.activity = activity;
        this.owner = owner;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        HomeReset.startSetDefaultLauncher((Activity) activity);
    }
}
