/*
 * RecyclerView decoration that spaces grid cells using a spacing value read from a
 * WallpaperLatestView and a column count fixed at construction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.WallpaperLatestView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final WallpaperLatestView view;

    public GridSpacingDecoration(WallpaperLatestView wallpaperLatestView, int i) {
        this.view = wallpaperLatestView;
        this.spanCount = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State viewState) {
        super.getItemOffsets(rect, view, recyclerView, viewState);
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        int i = this.spanCount;
        int i2 = adapterPosition % i;
        float f = this.view.f;
        int i3 = (int) f;
        int i4 = i3 / 2;
        // Top and bottom get half the spacing and right gets 0. Left shrinks by column: for
        // spanCount 3 and f 30, (int)(4*30/3) - 30 = 10, so columns 0, 1 and 2 get 30, 20 and 10,
        // and top and bottom get 15.
        rect.set(i3 - ((int) (((float) (i + 1)) * f / ((float) i)) - i3) * i2, i4, 0, i4);
    }
}
