/*
 * RecyclerView adapter that shows an IconDecPicker's options two per row, each option as a group
 * of mark images. Sizes come from the screen width minus the picker list's horizontal padding.
 * Binding loads each mark's image and wires selection either per mark or per whole option, chosen
 * by a boolean resource. Selection is read from the picker's selectedOptions list or its single
 * selectedOption. Clicks go to ItemClickDispatcher or GroupClickDispatcher, which receive this
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.lib.request.Request;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class IconDecAdapter extends RecyclerView.Adapter {
    public final DisplayMetrics displayMetrics;
    public final IconDecPicker model;

    public IconDecAdapter(IconDecPicker adaptGroup) {
        this.model = adaptGroup;
        this.displayMetrics = adaptGroup.context.getResources().getDisplayMetrics();
    }

    // Two options are shown per row.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Rounds up: 5 options give 5 % 2 + 5 / 2 = 1 + 2 = 3 rows, the last holding one option.
        return (this.model.options.size() % 2) + (this.model.options.size() / 2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        IconDecLayoutItemBinding iconDecLayoutItemBinding = (IconDecLayoutItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.icon_dec_layout_item, viewGroup, false, null);
        IconDecViewHolder itemViewHolder = new IconDecViewHolder(iconDecLayoutItemBinding.getRoot());
        // The binding is kept on the holder so onBindViewHolder can reach leftGroup and rightGroup
        // without lookups.
        itemViewHolder.binding = iconDecLayoutItemBinding;
        return itemViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconDecViewHolder itemViewHolder2 = (IconDecViewHolder) viewHolder;
        int i2 = this.displayMetrics.widthPixels;
        IconDecPicker adaptGroup = this.model;
        // Example: a 1080 px screen with 20 px padding each side leaves 1040, so a quarter is 260,
        // the group height is 286 and each mark is (int)(260 * 0.73) = 189 px square.
        int paddingLeft = (i2 - adaptGroup.listView.getPaddingLeft()) - adaptGroup.listView.getPaddingRight();
        int i3 = paddingLeft / 4;
        int i4 = (int) (i3 * 1.1f);
        // Row i always shows option 2i on the left and, when it exists, option 2i + 1 on the
        // right.
        IconDecOption iconDecOption = (IconDecOption) adaptGroup.options.get(i * 2);
        View percentFrameLayout = itemViewHolder2.binding.leftGroup;
        // Both groups get the whole usable width rounded down to a multiple of four, not half of
        // it.
        int i5 = i3 * 4;
        ViewGroup.LayoutParams layoutParams = percentFrameLayout.getLayoutParams();
        layoutParams.width = i5;
        layoutParams.height = i4;
        View percentFrameLayout2 = itemViewHolder2.binding.rightGroup;
        ViewGroup.LayoutParams layoutParams2 = percentFrameLayout2.getLayoutParams();
        layoutParams2.width = i5;
        layoutParams2.height = i4;
        int i6 = (int) (i3 * 0.73f);
        bindOptionGroup(itemViewHolder2.binding.leftGroup, iconDecOption, i6, i6, i);
        if (adaptGroup.options.size() > (i * 2) + 1) {
            IconDecOption iconDecOption2 = (IconDecOption) adaptGroup.options.get((i * 2) + 1);
            // A recycled holder may arrive with the right group hidden.
            percentFrameLayout2.setVisibility(View.VISIBLE);
            bindOptionGroup(itemViewHolder2.binding.rightGroup, iconDecOption2, i6, i6, i);
            return;
        }
        // INVISIBLE, so the empty slot keeps its space. Its selection and click listener are
        // cleared because the view may carry state from an earlier row.
        percentFrameLayout2.setVisibility(View.INVISIBLE);
        percentFrameLayout2.setSelected(false);
        percentFrameLayout2.setOnClickListener(null);
    }

    /**
     * Binds one option into a group: i and i2 are each mark's width and height, i3 is the row
     * position. The group needs at least as many children as the option has data entries, since
     * child i4 shows data[i4].
     */
    public final void bindOptionGroup(ViewGroup viewGroup, IconDecOption iconDecOption, int i, int i2, int i3) {
        ArrayList arrayList;
        Context applicationContext;
        String str;
        arrayList = this.model.selectedOptions;
        applicationContext = this.model.context;
        for (int i4 = 0; i4 < iconDecOption.iconMarkBean.data.length; i4++) {
            View childAt = viewGroup.getChildAt(i4);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.width = i;
            layoutParams.height = i2;
            // Each mark loads its own data entry, with the option's previewUrl passed alongside.
            Request.Companion.loadImage(this.model.context, (android.widget.ImageView) childAt, iconDecOption.iconMarkBean.data[i4], iconDecOption.iconMarkBean.previewUrl, 0, null);
            // each mark can be selected on its own
            if (applicationContext.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
                boolean z = false;
                // State is reset first because a recycled view may still be selected or hold a
                // listener from another option.
                childAt.setBackgroundResource(R.drawable.icon_dec_item_bg);
                View view = childAt;
                view.setSelected(false);
                view.setOnClickListener(null);
                // A mark is selected when any selected entry has this mark's index and the same
                // decTitle. For example, an entry with index 2 and title A selects only the third
                // mark of option A.
                for (int i5 = 0; i5 < arrayList.size(); i5++) {
                    IconDecOption iconDecOption2 = (IconDecOption) arrayList.get(i5);
                    int i6 = iconDecOption2.index;
                    if (i6 == i4) {
                        str = iconDecOption2.decTitle;
                        if (TextUtils.equals(str, iconDecOption.decTitle)) {
                            z = true;
                        }
                    }
                }
                if (z) {
                    view.setSelected(true);
                }
                // Each mark gets its own dispatcher carrying the option and mark index, so clicks
                // can toggle single marks.
                ItemClickDispatcher clickListener = new ItemClickDispatcher(this, view, iconDecOption, i4, 1);
                view.setOnClickListener(clickListener);
            }
        }
        if (!applicationContext.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            // Whole-group mode: the group is selected only when this option equals the picker's
            // selectedOption, and its click reports the row position i3.
            viewGroup.setSelected(iconDecOption.equals(this.model.selectedOption));
            viewGroup.setOnClickListener(new GroupClickDispatcher(this, iconDecOption, i3, 1));
        }
    }
}
