/*
 * Copies the given option rows into its own list and shows each one as the platform's single-line
 * list item, with the title and a start icon. Every bound row gets a ClickDispatcher that carries
 * the adapter, the row's item and the kind from clickKind(). A subclass changes only that kind, as
 * OptionsSheetAdapter does with 8.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows of OptionsItem; a tap hands the item to onOptionClick (ClickDispatcher 0). */
public class OptionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<OptionsItem> items = new ArrayList<>();
    public final Callback onOptionClick;

    public OptionsListAdapter(List<OptionsItem> items, Callback onOptionClick) {
        this.items.addAll(items);
        this.onOptionClick = onOptionClick;
    }

    /** The ClickDispatcher kind of a row tap. */
    protected int clickKind() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // An empty anonymous subclass is enough, because binding looks up text1 each time and the
        // holder keeps no state.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionsItem item = items.get(position);
        TextView title = (TextView) holder.itemView.findViewById(android.R.id.text1);
        title.setText(item.title);
        // An iconRes of 0 leaves the start drawable empty.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        // A new listener is set on each bind, so a recycled view reports the item now at its
        // position.
        holder.itemView.setOnClickListener(new ClickDispatcher(clickKind(), this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
