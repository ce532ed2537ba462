/*
 * Caches one list row's icon and label views in the row's tag.
 */
package launcher.note10.launcher;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView icon;
    TextView label;

    public ViewHolder() {
    }
}
