package unnamed;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list whose fixed items always come first, ahead of the items a flow emits (UiActionLambda 4). */
public final class ItemListController {
    public final ListAdapter<Object, RecyclerView.ViewHolder> adapter;
    public final List<Object> fixedItems = new ArrayList<>();

    public ItemListController(ListAdapter<Object, RecyclerView.ViewHolder> adapter, List<?> fixedItems) {
        this.adapter = adapter;
        if (fixedItems != null) {
            this.fixedItems.addAll(fixedItems);
        }
    }
}
