/*
 * Shows one page of color options as a single item whose view type is a layout id. That layout is
 * inflated into a ColorOptionViewHolder and bound against the option list handed in.
 */
package launcher.note10.launcher.theme;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

final class NewThemeApplyActivity$ColorPageAdapter extends RecyclerView.Adapter {
    final NewThemeApplyActivity activity;
    private final List<Object> mColorOptions;

    public NewThemeApplyActivity$ColorPageAdapter(NewThemeApplyActivity activity, ArrayList list) {
        this.activity = activity;
        this.mColorOptions = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is used directly as the layout id; the parent supplies layout params
        // without attaching the view.
        return new NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder.readContainer((NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder) viewHolder);
        this.activity.getClass();
        // With an empty list, 0 > -1 is true, yet the branch has no body, so bind changes nothing.
        if (NewThemeApplyActivity.INITIAL_POSITION > this.mColorOptions.size() - 1) {
        }
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return 2131558523;
    }
}
