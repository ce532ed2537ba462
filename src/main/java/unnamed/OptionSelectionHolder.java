package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** An option tile; its click goes to the listeners of its page (colorSet). */
public final class OptionSelectionHolder extends RecyclerView.ViewHolder {
    public final ColorSet colorSet;

    public OptionSelectionHolder(View itemView, ColorSet colorSet) {
        super(itemView);
        this.colorSet = colorSet;
    }
}
