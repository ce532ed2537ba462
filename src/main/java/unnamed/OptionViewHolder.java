package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A tile of an option strip (the studio's decorations); its click handlers read its position. */
public class OptionViewHolder extends RecyclerView.ViewHolder {
    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
