/*
 * Runs on a worker thread. It loads the themes unless tagsOnly is set and reads four tag groups
 * from the config's filter_tags object. It then posts to the UI thread a step that replaces the
 * activity's tag lists and, when themes were loaded, allThemes followed by reloadThemes. The
 * activity's lists are changed only inside that UI-thread step.
 */
package unnamed;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeCategoryView;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the store's list for NewThemeTabActivity off the main thread: its themes and the filter
 * tags of each group ("filter_tags": style, shape, color, life); then the themes are shown again
 * (only the tags when tagsOnly).
 */
public final class ListLoader implements Runnable {
    public final NewThemeTabActivity activity;
    public final boolean tagsOnly;

    public ListLoader(NewThemeTabActivity activity, boolean tagsOnly) {
        this.activity = activity;
        this.tagsOnly = tagsOnly;
    }

    @Override
    public void run() {
        final ArrayList<ThemeData> themes = tagsOnly ? null : ThemeCategoryView.loadThemes(null);
        // Index g of groups, of names and of the activity lists below must name the same group. A
        // missing key, a value that is not an array, or no filter_tags object at all leaves that
        // group empty.
        final ArrayList[] groups = {new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};
        try {
            JSONObject tags = new JSONObject(ThemeConfigService.getConfig()).optJSONObject("filter_tags");
            String[] names = {"style", "shape", "color", "life"};
            for (int g = 0; tags != null && g < names.length; g++) {
                JSONArray array = tags.optJSONArray(names[g]);
                for (int i = 0; array != null && i < array.length(); i++) {
                    groups[g].add(array.getString(i));
                }
            }
        } catch (Exception e) {
            // On a config or JSON error the groups keep whatever was read before the error, and
            // the UI step still runs. The activity's tag lists are then replaced by those partial
            // or empty groups.
            e.printStackTrace();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList[] lists = {activity.styleTags, activity.shapeTags, activity.colorTags, activity.lifeTags};
                for (int g = 0; g < lists.length; g++) {
                    lists[g].clear();
                    lists[g].addAll(groups[g]);
                }
                // themes is null only when tagsOnly is set, and in that case allThemes is left as
                // it was and reloadThemes is not called.
                if (themes != null) {
                    activity.allThemes.clear();
                    activity.allThemes.addAll(themes);
                    activity.reloadThemes();
                }
            }
        });
    }
}
