/*
 * Pages the icon masks. Each page is its own RecyclerView on a GridLayoutManager whose span count
 * is presenter.rows, spaced by IconMaskGridDecoration. Each bind attaches a fresh IconMaskAdapter
 * tagged with the page number. The page count splits the options into pages of rows × columns,
 * rounded up.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The pages of the icon mask section: rows × columns masks each (IconMaskAdapter). */
public final class IconMaskPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IconMaskSectionPresenter presenter;
    public final Context context;

    public IconMaskPageAdapter(IconMaskSectionPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView page = new RecyclerView(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // presenter.rows sets the span count of every page grid.
        page.setLayoutManager(new GridLayoutManager(context, presenter.rows));
        page.addItemDecoration(new IconMaskGridDecoration(this, context.getResources().getDisplayMetrics()));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new adapter is made on each bind, so a recycled page never keeps the previous page's
        // adapter or number.
        IconMaskAdapter adapter = new IconMaskAdapter(presenter, context, context.getResources().getDisplayMetrics());
        adapter.pageNum = position;
        ((RecyclerView) holder.itemView).setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        int perPage = presenter.rows * presenter.columns;
        // Ceiling division: 10 options at 2 × 4 per page give (10 + 7) / 8 = 2 pages, and no
        // options give 0. rows and columns must both be positive, or this divides by zero.
        return (presenter.options.size() + perPage - 1) / perPage;
    }
}
