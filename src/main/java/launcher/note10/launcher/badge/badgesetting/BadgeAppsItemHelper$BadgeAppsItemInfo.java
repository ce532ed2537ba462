/*
 * Holds one row descriptor for the badge apps list: a row type code and, for app rows, an index
 * into that row's source list. Both fields start at 0 and change only through the static setters.
 */
package launcher.note10.launcher.badge.badgesetting;

public final class BadgeAppsItemHelper$BadgeAppsItemInfo {
    private int sectionPosition;
    private int type;

    public BadgeAppsItemHelper$BadgeAppsItemInfo() {
        super();
    }

    public final int getSectionPosition() {
        return sectionPosition;
    }

    public final int getType() {
        return type;
    }

    public static void setSectionPosition(final BadgeAppsItemHelper$BadgeAppsItemInfo info, final int sectionPosition){
        info.sectionPosition = sectionPosition;
    }

    public static void setType(final BadgeAppsItemHelper$BadgeAppsItemInfo info, final int type){
        info.type = type;
    }
}
