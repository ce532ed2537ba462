/*
 * Feeds FunctionSelectActivity's list of functions to a ListView, reading the activity's data list
 * on each call for the count, the items and the rows. Rows are inflated once, then reused through
 * a ViewHolder kept as the view's tag.
 */
package launcher.note10.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FunctionAdapter extends BaseAdapter {
    final FunctionSelectActivity activity;
    private final FunctionSelectActivity mContext;

    public FunctionAdapter(FunctionSelectActivity activity, FunctionSelectActivity context) {
        this.activity = activity;
        this.mContext = context;
    }

    @Override
    public final int getCount() {
        // The list is built in onCreate before this adapter is attached, so it is non-null
        // whenever the ListView asks.
        return FunctionSelectActivity.getDataList(activity).size();
    }

    @Override
    public final Object getItem(int position) {
        return FunctionSelectActivity.getDataList(activity).get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FunctionBean item = (FunctionBean) FunctionSelectActivity.getDataList(activity).get(position);
        ViewHolder view;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params of the item's root are not applied
            // relative to the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.function_list_item, null);

            view = new ViewHolder();
            view.icon = convertView.findViewById(R.id.function_list_item_icon);
            view.label = convertView.findViewById(R.id.function_list_item_label);

            // Keeping the holder in the tag lets a reused row skip findViewById.
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }
        // Bound on every call, reused row or not, because a recycled row still shows its previous
        // item.
        view.icon.setImageResource(item.drawable);
        view.label.setText(item.title);
        return convertView;
    }
}
