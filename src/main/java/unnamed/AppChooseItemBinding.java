/*
 * Hand-written view binding for app_choose_item: inflate builds the row, and the private
 * constructor looks up its icon, title and check box once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.note10.launcher.R;

/** The views of one row of the app chooser (layout app_choose_item). */
public final class AppChooseItemBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;
    public final CheckBox checkBox;

    private AppChooseItemBinding(View root) {
        this.root = root;
        icon = root.findViewById(R.id.app_choose_icon);
        title = root.findViewById(R.id.app_choose_title);
        checkBox = root.findViewById(R.id.app_choose_check);
    }

    public static AppChooseItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Not attached to the parent, which only supplies layout params; RecyclerView adds the row
        // itself, and a row attached here would already have a parent when that happens.
        return new AppChooseItemBinding(inflater.inflate(R.layout.app_choose_item, parent, false));
    }
}
