package unnamed;

import android.view.View;

import com.android.customization.model.decorator.IconDecOption;

/**
 * A tap on one image of a decoration set (IconDecAdapter in single/multi mode): the image is
 * added to the picks, or taken out when it was picked, and the picks are previewed.
 */
public final class ItemClickDispatcher implements View.OnClickListener {
    public final IconDecAdapter adapter;
    public final View view;
    public final IconDecOption option;
    public final int index;
    public final int kind;

    public ItemClickDispatcher(IconDecAdapter adapter, View view, IconDecOption option, int index, int kind) {
        this.adapter = adapter;
        this.view = view;
        this.option = option;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        IconDecPicker model = adapter.model;
        IconDecOption picked = null;
        for (Object selected : model.selectedOptions) {
            IconDecOption candidate = (IconDecOption) selected;
            if (candidate.index == index && candidate.equals(option)) {
                picked = candidate;
            }
        }
        if (picked != null) {
            model.selectedOptions.remove(picked);
        } else {
            model.selectedOptions.add(new IconDecOption(option.decTitle, option.iconMarkBean, index));
        }
        model.preview();
    }
}
