package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * The app picker's apps as one list (its mode without pages); a tap ticks an app through
 * ClickHandler kind 0, within the picker's limit that holder (the picker's TypedHolder) knows.
 */
public final class AppAdapter extends RecyclerView.Adapter<AppCheckHolder> {
    public LayoutInflater inflater;
    public ArrayList<AppEntry> apps;
    public RecyclerView recyclerView;
    public TypedHolder holder;

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public AppCheckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppCheckHolder(inflater.inflate(R.layout.app_select_apps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppCheckHolder viewHolder, int position) {
        AppEntry app = apps.get(position);
        viewHolder.checkView.setImageResource(app.checked ? R.drawable.app_check : R.drawable.app_uncheck);
        viewHolder.iconView.setImageBitmap(app.icon);
        viewHolder.labelView.setText(app.label);
        viewHolder.itemView.setOnClickListener(new ClickHandler(this, app, viewHolder, 0));
    }
}
