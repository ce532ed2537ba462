/*
 * Applies the theme filter popup. On confirm it rebuilds the activity's selected tags from the
 * checked boxes of the style, shape, color and life groups. It then asks the activity to reload
 * its themes and closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

/** "Confirm" of NewThemeTabActivity's filter: the checked tags of the four groups filter the themes. */
public final class FilterConfirmListener implements View.OnClickListener {
    public final NewThemeTabActivity activity;
    public final FlowLayout[] groups;
    public final PopupWindow popup;

    public FilterConfirmListener(NewThemeTabActivity activity, FlowLayout style, FlowLayout shape, FlowLayout color, FlowLayout life, PopupWindow popup) {
        this.activity = activity;
        this.groups = new FlowLayout[]{style, shape, color, life};
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Cleared first so tags unchecked since the last confirm drop out; the set then holds only
        // what is checked now.
        activity.selectedTags.clear();
        for (FlowLayout group : groups) {
            for (int i = 0; i < group.getChildCount(); i++) {
                // Every child of a group is cast to CheckBox, so a group must hold nothing else.
                CheckBox tag = (CheckBox) group.getChildAt(i);
                if (tag.isChecked()) {
                    activity.selectedTags.add(tag.getText().toString());
                }
            }
        }
        activity.reloadThemes();
        popup.dismiss();
    }
}
