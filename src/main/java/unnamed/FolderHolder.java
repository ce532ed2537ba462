package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the image picker's folder list. */
public final class FolderHolder extends RecyclerView.ViewHolder {
    public FolderHolder(View itemView) {
        super(itemView);
    }
}
