/*
 * Lists Folder objects as text rows "name (count)", marks the row at selectedPosition as selected,
 * and gives each row a ClickHandler of kind 2 holding the adapter, the row and its folder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/** The gallery folders of the image picker; the one picked is shown selected (ClickHandler 2). */
public final class FolderAdapter extends RecyclerView.Adapter<FolderHolder> {
    public final Context context;
    public final ArrayList folders;
    /**
     * Index into folders of the row drawn selected. It starts at 0, which is the All folder when
     * the list comes from Folder.of.
     */
    public int selectedPosition;
    public FolderSelectListener listener;

    public FolderAdapter(Context context, ArrayList folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.icon_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        Folder folder = (Folder) folders.get(position);
        ((TextView) holder.itemView.findViewById(R.id.text)).setText(folder.name + " (" + folder.images.size() + ")");
        // Changing selectedPosition alone redraws nothing; a row shows the new state only when it
        // is bound again.
        holder.itemView.setSelected(position == selectedPosition);
        // A new handler is set on every bind, so a recycled row never keeps the folder of its
        // earlier position.
        holder.itemView.setOnClickListener(new ClickHandler(this, holder, folder, 2));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
