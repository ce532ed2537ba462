/*
 * Builds a comparator that orders apps by trimmed label, using a Collator for the first locale of
 * the resources' configuration, so letters sort as the user's language expects.
 */
package launcher.note10.launcher.allapps;

import android.content.Context;

import java.text.Collator;
import java.util.Comparator;

import launcher.note10.launcher.AppInfo;

/** Orders apps by their label as the user's language sorts it, then by component. */
public class AppInfoComparator {
    private final Collator mCollator;

    public AppInfoComparator(Context context) {
        mCollator = Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0));
    }

    public Comparator<AppInfo> getAppNameComparator() {
        return (a, b) -> {
            String titleA = a.title == null ? "" : a.title.toString().trim();
            String titleB = b.title == null ? "" : b.title.toString().trim();
            int result = mCollator.compare(titleA, titleB);
            // A null title sorts as an empty label; equal labels fall back to component order, but
            // if either component is null the tie stays at 0.
            if (result == 0 && a.componentName != null && b.componentName != null) {
                result = a.componentName.compareTo(b.componentName);
            }
            return result;
        };
    }
}
