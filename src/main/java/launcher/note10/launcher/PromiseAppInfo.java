package launcher.note10.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class PromiseAppInfo extends AppInfo {

    /**
     * Install progress handed to the shortcut; the two status bits are always set alongside it.
     */
    public int level;

    /**
     * 创建一个新的shortcutinfo实例来实现此应用程序
     */
    @Override
    public final ShortcutInfo makeShortcut() {
        ShortcutInfo shortcutInfo = new ShortcutInfo(this);
        shortcutInfo.setInstallProgress(level);
        // auto-install icon and install-session-active flags
        shortcutInfo.status |= 2 | 8;
        return shortcutInfo;
    }

    /** The app that an install session brings, with the label, icon and progress the installer gives. */
    public PromiseAppInfo(PackageInstaller.SessionInfo session, Context context) {
        // The app's activities are not known before it is installed.
        componentName = new ComponentName(session.getAppPackageName(), "");
        intent = makeLaunchIntent(componentName);
        title = session.getAppLabel() != null ? session.getAppLabel() : session.getAppPackageName();
        Bitmap icon = session.getAppIcon();
        iconBitmap = Utilities.createIconBitmap(icon != null ? new BitmapDrawable(context.getResources(), icon)
                : context.getPackageManager().getDefaultActivityIcon(), context);
        level = (int) (session.getProgress() * 100);
    }
}
