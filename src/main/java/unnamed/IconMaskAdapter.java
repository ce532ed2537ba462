/*
 * Recycler adapter showing one page of icon mask options from the presenter, which owns the option
 * list, the grid size and the set of selected options. Page pageNum starts at option
 * pageNum*rows*columns and holds at most rows*columns options. Each cell is sized from the screen
 * width, marked selected if the presenter lists its option, and given a click listener carrying
 * this adapter and that option. pageNum must be set before binding and notifying, since both the
 * count and the positions depend on it.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.mask.IconMaskOption;

import launcher.note10.launcher.R;

public final class IconMaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DisplayMetrics displayMetrics;
    public final Context mContext;
    public int pageNum = 0;
    public final IconMaskSectionPresenter optionsState;

    public IconMaskAdapter(IconMaskSectionPresenter iconMaskSectionPresenter, Context context, DisplayMetrics displayMetrics) {
        this.optionsState = iconMaskSectionPresenter;
        this.mContext = context;
        this.displayMetrics = displayMetrics;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        IconMaskSectionPresenter iconMaskSectionPresenter = this.optionsState;
        // Example: 3 rows, 4 columns and 30 options give 12 cells on pages 0 and 1, and 30 - 24 =
        // 6 on page 2.
        return Math.min(iconMaskSectionPresenter.rows * iconMaskSectionPresenter.columns, iconMaskSectionPresenter.options.size() - (this.pageNum * (iconMaskSectionPresenter.rows * iconMaskSectionPresenter.columns)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean z;
        final IconMaskViewHolder iconMaskViewHolder = (IconMaskViewHolder) viewHolder;
        // Usable width is the screen width minus the section view's left and right padding.
        int paddingRight = (this.displayMetrics.widthPixels - this.optionsState.maskSectionView.getPaddingRight()) - this.optionsState.maskSectionView.getPaddingLeft();
        IconMaskSectionPresenter iconMaskSectionPresenter = this.optionsState;
        // item edge is a fixed share of a quarter of the usable width
        int i2 = (int) ((paddingRight / 4) * 0.73f);
        // Example: a 1080 px screen with 40 px padding on each side gives 1000, then 1000/4 = 250,
        // and 250 * 0.73 truncates to a 182 by 182 px item.
        ViewGroup.LayoutParams layoutParams = iconMaskViewHolder.itemView.getLayoutParams();
        layoutParams.width = i2;
        layoutParams.height = i2;
        // The adapter position is offset by the page start to index the full option list.
        final IconMaskOption iconMaskOption = (IconMaskOption) iconMaskSectionPresenter.options.get((this.pageNum * (iconMaskSectionPresenter.rows * iconMaskSectionPresenter.columns)) + i);
        IconMaskSectionPresenter iconMaskSectionPresenter2 = this.optionsState;
        // Selection is set both ways, because a recycled view keeps the state from its last
        // binding.
        if (iconMaskSectionPresenter2.pageItems.contains(iconMaskOption)) {
            iconMaskViewHolder.icon.setSelected(true);
        } else {
            iconMaskViewHolder.icon.setSelected(false);
        }
        // An option without a positive drawable id keeps whatever image the view already had.
        if (iconMaskOption.drawableId > 0) {
            final IconMaskAdapter iconMaskAdapter = this;
            iconMaskViewHolder.icon.setImageDrawable(AppCompatResources.getDrawable(iconMaskAdapter.mContext, iconMaskOption.drawableId));
            boolean z2 = false;
            // The tint applies only when the size-mode resource flag is false and the option is
            // not named none.
            z = iconMaskAdapter.mContext.getResources().getBoolean(R.bool.icon_mask_size_mode);
            if (!z && !"none".equals(iconMaskOption.iconMaskName)) {
                z2 = true;
            }
            z = z2;
            if (z) {
                iconMaskViewHolder.icon.setColorFilter(-1973791);
            }
        }
        // The first cell of each page loses its background.
        if (i == 0) {
            iconMaskViewHolder.icon.setBackgroundDrawable(null);
        }
        // The option is stored as the icon's tag so it can be read back from the view.
        iconMaskViewHolder.icon.setTag(iconMaskOption);
        iconMaskViewHolder.icon.setOnClickListener(new IconMaskClickListener(0, this, iconMaskOption));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item is inflated without being attached, leaving the RecyclerView to add it.
        final IconMaskItemBinding iconMaskItemBinding = (IconMaskItemBinding) DataBindingUtil.inflate(LayoutInflater.from(this.mContext), R.layout.icon_mask_layout_item, viewGroup, false, null);
        IconMaskViewHolder iconMaskViewHolder = new IconMaskViewHolder(iconMaskItemBinding.getRoot());
        iconMaskViewHolder.icon = iconMaskItemBinding.imageView;
        return iconMaskViewHolder;
    }
}
