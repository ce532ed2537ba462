package launcher.note10.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import launcher.note10.launcher.graphics.LauncherIcons;
import launcher.note10.launcher.shortcuts.DeepShortcutManager;

/** An app icon on the workspace, in the dock or in a folder. */
public class ShortcutInfo extends ItemInfoWithIcon {
    public Intent intent;
    public int status;

    public ShortcutInfo() {
        itemType = ITEM_TYPE_APPLICATION;
    }

    public ShortcutInfo(AppInfo info) {
        this();
        title = info.title;
        intent = new Intent(info.intent);
        iconBitmap = info.iconBitmap;
        user = info.user;
    }

    public boolean hasStatusFlag(int flag) {
        return (status & flag) != 0;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    /** The icon a shortcut was made with, as a resource of its package (null for an app). */
    public Intent.ShortcutIconResource iconResource;

    /** An icon of an app that is not installed yet: it shows while the app is restored or installed. */
    public static final int FLAG_RESTORED_ICON = 1;
    /** The app of the icon installs by itself (the store restores it). */
    public static final int FLAG_AUTOINSTALL_ICON = 2;
    /** An install session of the app runs; the icon shows its progress. */
    public static final int FLAG_INSTALL_SESSION_ACTIVE = 8;

    /** How far the app's install got, 0 to 100. */
    private int mInstallProgress;

    public void setInstallProgress(int progress) {
        mInstallProgress = progress;
        status |= FLAG_INSTALL_SESSION_ACTIVE;
    }

    public int getInstallProgress() {
        return mInstallProgress;
    }

    /** Whether the icon stands for an app that is still being installed or restored. */
    public boolean isPromise() {
        return hasStatusFlag(FLAG_RESTORED_ICON | FLAG_AUTOINSTALL_ICON);
    }

    /** A pinned app shortcut (ITEM_TYPE_DEEP_SHORTCUT). */
    public ShortcutInfo(android.content.pm.ShortcutInfo shortcut, Context context) {
        this();
        itemType = ITEM_TYPE_DEEP_SHORTCUT;
        user = shortcut.getUserHandle();
        updateFromDeepShortcutInfo(shortcut, context);
    }

    /** Takes the shortcut's intent, label and icon (its app's icon when it has none). */
    public void updateFromDeepShortcutInfo(android.content.pm.ShortcutInfo shortcut, Context context) {
        intent = DeepShortcutManager.makeIntent(shortcut);
        title = shortcut.getShortLabel();
        Drawable icon = DeepShortcutManager.getInstance(context).getShortcutIconDrawable(shortcut,
                context.getResources().getDisplayMetrics().densityDpi);
        if (icon == null) {
            try {
                icon = context.getPackageManager().getApplicationIcon(shortcut.getPackage());
            } catch (PackageManager.NameNotFoundException e) {
                icon = context.getPackageManager().getDefaultActivityIcon();
            }
        }
        iconBitmap = LauncherIcons.createBadgedIconBitmap(icon, user, context, Build.VERSION.SDK_INT);
    }

    /** The id of the pinned shortcut, or null for another item. */
    public String getDeepShortcutId() {
        return itemType == ITEM_TYPE_DEEP_SHORTCUT && intent != null
                ? intent.getStringExtra(DeepShortcutManager.EXTRA_SHORTCUT_ID) : null;
    }

    /** The activity a built-in shortcut stands for (its theme icon's key). */
    public android.content.ComponentName mComponentName;
}
