/*
 * Recycler list adapter that shows one row per DocumentFile, with list changes diffed by
 * DocumentFileDiffCallback. Each row's title is a display form of the file name. Tapping a row
 * fires a ClickDispatcher built with kind 3, the holder's adapter and that row's file. The
 * callback passed in is kept on the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import launcher.note10.launcher.R;

public final class IconPackAdapter extends ListAdapter {
    public final UiActionLambda callback;

    public IconPackAdapter(UiActionLambda callback) {
        super(new DocumentFileDiffCallback());
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconPackViewHolder iconPackViewHolder = (IconPackViewHolder) viewHolder;
        // The getClass calls here and on the item only act as null checks: a null holder or list
        // entry throws NullPointerException before any view is touched.
        iconPackViewHolder.getClass();
        Object item = getCurrentList().get(position);
        item.getClass();
        DocumentFile documentFile = (DocumentFile) item;
        TextView titleView = iconPackViewHolder.titleView;
        String name = documentFile.getName();
        // A file whose name is null gets a null title instead of a converted one.
        titleView.setText(name != null ?
                StringUtils.toDisplayName(name) : null);
        iconPackViewHolder.itemView.setOnClickListener(new ClickDispatcher(3,
                iconPackViewHolder.adapter, documentFile));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Objects.requireNonNull(viewGroup);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_iconpack, viewGroup, false);
        // The holder keeps this adapter, which onBindViewHolder later passes to each row's click
        // dispatcher.
        return new IconPackViewHolder(this, Objects.requireNonNull(view));
    }
}
