package unnamed;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A list of files (DocumentFile); a tap on one hands it to onFileClick (ClickDispatcher 3). */
public abstract class DocumentFileAdapter extends ListAdapter<DocumentFile, RecyclerView.ViewHolder> {
    public final Callback onFileClick;

    protected DocumentFileAdapter(DiffUtil.ItemCallback<DocumentFile> diff, Callback onFileClick) {
        super(diff);
        this.onFileClick = onFileClick;
    }
}
