/*
 * Pairs a package name with a user as a hash key, computing the hash once in update() and caching
 * it. The fields are public and mutable, and updateFromItemInfo can reuse one instance for many
 * lookups. Writing mPackageName or mUser directly does not refresh mHashCode, and changing a key
 * while it sits in a hash container leaves its hash stale.
 */
package launcher.note10.launcher.util;

import android.os.UserHandle;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;

import launcher.note10.launcher.ItemInfo;

/** An app package of one user: the key that notification badges are counted under. */
public class PackageUserKey {
    public String mPackageName;
    public UserHandle mUser;
    private int mHashCode;

    public PackageUserKey(String packageName, UserHandle user) {
        update(packageName, user);
    }

    public static PackageUserKey fromNotification(StatusBarNotification notification) {
        return new PackageUserKey(notification.getPackageName(), notification.getUser());
    }

    private void update(String packageName, UserHandle user) {
        mPackageName = packageName;
        mUser = user;
        // Arrays.hashCode accepts null elements, so a null package or user still hashes without
        // error.
        mHashCode = Arrays.hashCode(new Object[]{packageName, user});
    }

    /** Takes the package and user of an app item; false, and unchanged, for anything else. */
    public boolean updateFromItemInfo(ItemInfo info) {
        if (info.getTargetComponent() == null || info.itemType != ItemInfo.ITEM_TYPE_APPLICATION) {
            return false;
        }
        update(info.getTargetComponent().getPackageName(), info.user);
        return true;
    }

    @Override
    public int hashCode() {
        return mHashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PackageUserKey)) {
            return false;
        }
        PackageUserKey other = (PackageUserKey) obj;
        // A key with a null package or user is never equal to anything, itself included, so it
        // can't be found in a hash container.
        return mPackageName != null && mPackageName.equals(other.mPackageName)
                && mUser != null && mUser.equals(other.mUser);
    }
}
