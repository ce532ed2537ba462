package unnamed;

import android.content.ComponentName;

/** A row of the launch counts ("favorite" table): an app, its row id, count and times. */
public class FavoriteAppInfo {
    public final ComponentName component;
    public int id;
    public String packageName;
    public int count;
    public long installTime;
    public long lastAccess;

    public FavoriteAppInfo(ComponentName component) {
        this.component = component;
    }
}
