package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * Kind 0: the kid zone grid. It shows each AppInfo2 of items and, after the last one, one more
 * tile that edits the list.
 */
public final class AppListAdapter extends BaseAdapter {
    public final int kind;
    public Context context;
    public ArrayList items;
    public LayoutInflater inflater;

    public AppListAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.kidzone_app_item, parent, false);
        ImageView icon = view.findViewById(R.id.kidzone_app_icon);
        TextView label = view.findViewById(R.id.kidzone_app_label);
        if (position < items.size()) {
            AppInfo2 app = (AppInfo2) items.get(position);
            icon.setImageDrawable(app.icon);
            label.setText(app.label);
        } else {
            icon.setImageResource(R.drawable.kidzone_add_apps);
            label.setText(R.string.kidzone_edit_apps);
        }
        return view;
    }
}
