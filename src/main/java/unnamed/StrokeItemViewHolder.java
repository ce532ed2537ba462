/*
 * View holder with three view fields for a stroke item; the constructor leaves them null, so
 * whoever creates it must assign them before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.utils.RoundRectImageView;

public final class StrokeItemViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public RoundRectImageView preview;
    public ImageView icon;

    public StrokeItemViewHolder(View itemView) {
        super(itemView);
    }
}
