package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.editlib.ChangeIconSelectActivity;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * Kind 0: the kid zone grid. It shows each KidZoneAppInfo of items and, after the last one, one more
 * tile that edits the list. Kind 1: the icon rows of ChangeIconSelectActivity (host); each item is
 * a row (MultiTask 2): "image" the icon the pack gives the app, "<>Title" a heading, else up to
 * five drawable ids of host.iconPackResources; a tap on an icon picks it (host.selectIcon).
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
        return kind == 1 ? items.size() : items.size() + 1;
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
        if (kind == 1) {
            return getIconRow((ArrayList) items.get(position));
        }
        View view = convertView != null ? convertView : inflater.inflate(R.layout.kidzone_app_item, parent, false);
        ImageView icon = view.findViewById(R.id.kidzone_app_icon);
        TextView label = view.findViewById(R.id.kidzone_app_label);
        if (position < items.size()) {
            KidZoneAppInfo app = (KidZoneAppInfo) items.get(position);
            icon.setImageDrawable(app.icon);
            label.setText(app.label);
        } else {
            icon.setImageResource(R.drawable.kidzone_add_apps);
            label.setText(R.string.kidzone_edit_apps);
        }
        return view;
    }

    /** The activity whose icon pack kind 1 shows. */
    public Object host;

    /** One row of kind 1: a heading, or icons of the pack in a row of five. */
    private View getIconRow(ArrayList row) {
        ChangeIconSelectActivity activity = (ChangeIconSelectActivity) host;
        String first = (String) row.get(0);
        if (first.startsWith("<>")) {
            TextView heading = new TextView(context);
            heading.setText(first.substring(2));
            heading.setTextSize(16);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            heading.setPadding(pad, pad, pad, pad / 2);
            return heading;
        }
        LinearLayout line = new LinearLayout(context);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        for (Object entry : row) {
            int resId;
            if ("image".equals(entry)) {
                String name = activity.iconPack.appFilterMap.get(activity.componentName.toString());
                resId = activity.iconPackResources.getIdentifier(name, "drawable", activity.iconPackName);
            } else {
                resId = Integer.parseInt((String) entry);
            }
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(activity.iconPackResources.getDrawable(resId, null));
            icon.setOnClickListener(v -> activity.selectIcon(resId));
            line.addView(icon, new LinearLayout.LayoutParams(0, size, 1));
        }
        for (int i = row.size(); i < 5; i++) {
            line.addView(new View(context), new LinearLayout.LayoutParams(0, size, 1));
        }
        return line;
    }
}
