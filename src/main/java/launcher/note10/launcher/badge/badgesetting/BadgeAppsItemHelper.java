/*
 * Builds a flat, ordered list of row descriptors from two app lists, one descriptor per row. The
 * order is fixed rows typed 1000 and 1001, then a 1002 row only when the first list is non-empty,
 * then a 1004 row per app of that list, then a 1003 row and a 1005 row per common app. App rows
 * carry their index within their own list, so a caller can find the app from the type and
 * sectionPosition. Only the common list is kept as a field.
 */
package launcher.note10.launcher.badge.badgesetting;

import java.util.ArrayList;

import launcher.note10.launcher.AppInfo;

public final class BadgeAppsItemHelper {
    private final ArrayList<BadgeAppsItemHelper$BadgeAppsItemInfo> itemInfos = new ArrayList<>();
    private final ArrayList<AppInfo> mCommonApps;

    public BadgeAppsItemHelper(final ArrayList<AppInfo> listApps, final ArrayList<AppInfo> commonApps) {
        mCommonApps = commonApps;
        BadgeAppsItemHelper$BadgeAppsItemInfo info = new BadgeAppsItemHelper$BadgeAppsItemInfo();
        BadgeAppsItemHelper$BadgeAppsItemInfo.setType(info, 1000);
        itemInfos.add(info);
        info = new BadgeAppsItemHelper$BadgeAppsItemInfo();
        BadgeAppsItemHelper$BadgeAppsItemInfo.setType(info, 1001);
        itemInfos.add(info);
        if (listApps.size() > 0) {
            info = new BadgeAppsItemHelper$BadgeAppsItemInfo();
            BadgeAppsItemHelper$BadgeAppsItemInfo.setType(info, 1002);
            itemInfos.add(info);
        }
        // One row per app of the first list
        for (int i = 0; i < listApps.size(); i++) {
            info = new BadgeAppsItemHelper$BadgeAppsItemInfo();
            BadgeAppsItemHelper$BadgeAppsItemInfo.setType(info, 1004);
            BadgeAppsItemHelper$BadgeAppsItemInfo.setSectionPosition(info, i);
            itemInfos.add(info);
        }
        // Unlike 1002, the 1003 row is added even when the common list is empty.
        info = new BadgeAppsItemHelper$BadgeAppsItemInfo();
        BadgeAppsItemHelper$BadgeAppsItemInfo.setType(info, 1003);
        itemInfos.add(info);
        // One row per common app
        for (int i = 0; i < mCommonApps.size(); i++) {
            info = new BadgeAppsItemHelper$BadgeAppsItemInfo();
            BadgeAppsItemHelper$BadgeAppsItemInfo.setType(info, 1005);
            BadgeAppsItemHelper$BadgeAppsItemInfo.setSectionPosition(info, i);
            itemInfos.add(info);
        }
    }

    /**
     * Returns the live list, not a copy. With two listed apps and one common app it holds seven
     * rows: 1000, 1001, 1002, 1004(0), 1004(1), 1003, 1005(0).
     */
    public final ArrayList<BadgeAppsItemHelper$BadgeAppsItemInfo> getItemInfo() {
        return itemInfos;
    }

}
