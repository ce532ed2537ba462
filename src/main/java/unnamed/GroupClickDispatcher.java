/*
 * Click listener that makes one decoration set the picker's only pick and then previews it.
 */
package unnamed;

import android.view.View;

import com.android.customization.model.decorator.IconDecOption;

/** A tap on a whole decoration set (IconDecAdapter in set mode): it becomes the pick. */
public final class GroupClickDispatcher implements View.OnClickListener {
    public final IconDecAdapter adapter;
    public final IconDecOption option;
    public final int row;
    public final int kind;

    public GroupClickDispatcher(IconDecAdapter adapter, IconDecOption option, int row, int kind) {
        this.adapter = adapter;
        this.option = option;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        IconDecPicker model = adapter.model;
        model.selectedOption = option;
        // Clearing first leaves option as the single entry, so preview sends exactly this set and
        // does not add it to earlier picks.
        model.selectedOptions.clear();
        model.selectedOptions.add(option);
        model.preview();
    }
}
