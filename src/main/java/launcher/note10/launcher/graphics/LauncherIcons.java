package launcher.note10.launcher.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;

import launcher.note10.launcher.Utilities;

/** Makes launcher-sized icon bitmaps, with the work-profile badge for another user's apps. */
public final class LauncherIcons {
    private LauncherIcons() {
    }

    /** icon at the launcher's icon size, badged for user when it isn't this one. */
    public static Bitmap createBadgedIconBitmap(Drawable icon, UserHandle user, Context context, int sdk) {
        Bitmap bitmap = Utilities.createIconBitmap(icon, context);
        if (user == null || user.equals(Process.myUserHandle())) {
            return bitmap;
        }
        Drawable badged = context.getPackageManager().getUserBadgedIcon(
                new BitmapDrawable(context.getResources(), bitmap), user);
        return Utilities.createIconBitmap(badged, context);
    }

    /** The drawable resource at the launcher's icon size. */
    public static Bitmap createIconBitmap(int resId, Context context) {
        return Utilities.createIconBitmap(context.getDrawable(resId), context);
    }

    /** The icon that a shortcut names as a resource of its package, or null when it is gone. */
    public static Bitmap createIconBitmap(Intent.ShortcutIconResource iconRes, Context context) {
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(iconRes.packageName);
            int id = resources.getIdentifier(iconRes.resourceName, null, null);
            return id == 0 ? null : Utilities.createIconBitmap(resources.getDrawable(id, null), context);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }
}
