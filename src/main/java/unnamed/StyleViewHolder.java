package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One corner style of CornerStyleAdapter: its preview and the mark of the applied one. */
public final class StyleViewHolder extends RecyclerView.ViewHolder {
    public ImageView preview;
    public View appliedMark;

    public StyleViewHolder(View itemView) {
        super(itemView);
    }
}
