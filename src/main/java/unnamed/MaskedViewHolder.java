/*
 * RecyclerView holder with a MaskingProgressView slot that the constructor leaves null for callers
 * to set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.ui.MaskingProgressView;

public final class MaskedViewHolder extends RecyclerView.ViewHolder {
    public MaskingProgressView maskProgress;

    public MaskedViewHolder(View view) {
        super(view);
    }
}
