/*
 * A RecyclerView holder that finds a nested RecyclerView in its row and gives it equal side
 * margins taken from one dimension resource.
 */
package launcher.note10.launcher.theme;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

final class NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder extends RecyclerView.ViewHolder {
    private final RecyclerView mContainer;

    public NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder(View view) {
        super(view);
        this.mContainer = (RecyclerView) view.findViewById(2131362072);
        // Copying the current params keeps the width and height while the margins are added.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.mContainer.getLayoutParams());
        int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(2131166704);
        layoutParams.setMargins(dimensionPixelSize, 0, dimensionPixelSize, 0);
        this.mContainer.setLayoutParams(layoutParams);
    }

    /**
     * Reads mContainer into a local only; nothing changes.
     */
    public static void readContainer(NewThemeApplyActivity$ColorPageAdapter$ColorOptionViewHolder holder) {
        RecyclerView container = holder.mContainer;
    }
}
