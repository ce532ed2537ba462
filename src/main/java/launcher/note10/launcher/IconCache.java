package launcher.note10.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/** Labels and icon bitmaps of activities, loaded once from the PackageManager and kept. */
public class IconCache {
    private final Context mContext;
    private final PackageManager mPackageManager;
    private final HashMap<ComponentName, CacheEntry> mCache = new HashMap<>();

    static final class CacheEntry {
        CharSequence title;
        Bitmap icon;
    }

    public IconCache(Context context) {
        mContext = context;
        mPackageManager = context.getPackageManager();
    }

    public synchronized void getTitleAndIcon(ItemInfoWithIcon info, ActivityInfo activityInfo) {
        ComponentName cn = new ComponentName(activityInfo.packageName, activityInfo.name);
        CacheEntry entry = mCache.get(cn);
        if (entry == null) {
            entry = new CacheEntry();
            entry.title = activityInfo.loadLabel(mPackageManager);
            if (entry.title == null) {
                entry.title = cn.getShortClassName();
            }
            Drawable icon = activityInfo.loadIcon(mPackageManager);
            if (icon == null) {
                icon = mPackageManager.getDefaultActivityIcon();
            }
            entry.icon = Utilities.createIconBitmap(icon, mContext);
            mCache.put(cn, entry);
        }
        info.title = entry.title.toString();
        info.iconBitmap = entry.icon;
    }

    /** Fills title and icon of a saved shortcut from the activity it starts, when it still exists. */
    public boolean getTitleAndIcon(ShortcutInfo info) {
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            return false;
        }
        try {
            getTitleAndIcon(info, mPackageManager.getActivityInfo(cn, 0));
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public synchronized void removeIconsForPkg(String packageName) {
        mCache.keySet().removeIf(cn -> cn.getPackageName().equals(packageName));
    }
}
