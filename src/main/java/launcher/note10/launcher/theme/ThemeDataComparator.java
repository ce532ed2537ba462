/*
 * Orders themes by folder modification time, newest first: a theme with lastModified 200 sorts
 * before one with 100, and equal times compare as 0.
 */
package launcher.note10.launcher.theme;

import java.util.Comparator;

import unnamed.ThemeData;

final class ThemeDataComparator implements Comparator<ThemeData> {

    @Override
    public int compare(ThemeData themeData, ThemeData themeData2) {
        ThemeData theme1 = themeData;
        ThemeData theme2 = themeData2;
        if (theme1.lastModified > theme2.lastModified) {
            return -1;
        } else if (theme1.lastModified == theme2.lastModified) {
            return 0;
        } else {
            return 1;
        }
    }
}
