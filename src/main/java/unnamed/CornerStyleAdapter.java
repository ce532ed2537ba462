/*
 * Shows a grid of corner-style previews, where each entry of styles is an image resource ID bound
 * into a row. While a row is bound, the row whose style equals appliedStyle shows the applied mark
 * and records its position in selectedPosition. Each row also gets a StyleClickListener that
 * carries the adapter, the style, the holder and the position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

import rounded.corners.roundcorner.CornerStyleActivity;

public final class CornerStyleAdapter extends RecyclerView.Adapter {
    public int[] styles;
    public CornerStyleActivity activity;
    public GridLayoutManager layoutManager;
    public StyleCallback listener;
    public int selectedPosition;
    public int appliedStyle;

    @Override
    public int getItemCount() {
        int[] iArr = this.styles;
        // A null styles array shows an empty list instead of failing.
        return iArr != null ? iArr.length : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleViewHolder viewHolder = (StyleViewHolder) holder;
        int style = this.styles[position];
        viewHolder.preview.setImageResource(style);
        if (style == this.appliedStyle) {
            // selectedPosition changes only when the applied row is bound, so it is not updated
            // until that row has been bound at least once.
            this.selectedPosition = position;
            viewHolder.appliedMark.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the mark must be hidden explicitly.
            viewHolder.appliedMark.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new StyleClickListener(this, style, viewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false because RecyclerView attaches it
        // itself.
        StyleViewHolder holder = new StyleViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_corner_style, parent, false));
        View view = holder.itemView;
        holder.preview = (ImageView) view.findViewById(R.id.iv_corner_style);
        holder.appliedMark = view.findViewById(R.id.view_style_applied);
        return holder;
    }

    /** The style tapped last, which the style screen keeps. */
    public int selected;
}
