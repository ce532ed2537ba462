package launcher.note10.launcher.util;

import android.content.ComponentName;

import java.util.Set;

import launcher.note10.launcher.ItemInfo;

/** Tells which items an operation applies to. */
public abstract class ItemInfoMatcher {

    public abstract boolean matches(ItemInfo info, ComponentName cn);

    public boolean matches(ItemInfo info) {
        return matches(info, info.getTargetComponent());
    }

    /** Items whose activity is in one of the packages. */
    public static ItemInfoMatcher ofPackages(final Set<String> packageNames) {
        return new ItemInfoMatcher() {
            @Override
            public boolean matches(ItemInfo info, ComponentName cn) {
                return cn != null && packageNames.contains(cn.getPackageName());
            }
        };
    }
}
