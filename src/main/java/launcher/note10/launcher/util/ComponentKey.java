/*
 * Pairs an app component with its user profile, so one component under two users yields two
 * distinct keys in maps and sets.
 */
package launcher.note10.launcher.util;

import android.content.ComponentName;
import android.os.UserHandle;

/** An app's component with the user that it belongs to; equal keys name the same app. */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        // A null user matches only another null user; the component must be non-null, as its
        // equals is called directly.
        return componentName.equals(other.componentName) && java.util.Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        return componentName.hashCode() * 31 + (user == null ? 0 : user.hashCode());
    }

    @Override
    public String toString() {
        return componentName.flattenToString() + "#" + user;
    }
}
