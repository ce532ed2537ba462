/*
 * Grid RecyclerView that shows one tab of live effects through LiveEffectContainerView$Adapter.
 * setItems builds both the adapter and the layout manager. updateSelected works only after
 * setItems has run, because mAdapter is assigned nowhere else.
 */
package launcher.note10.launcher.liveEffect;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.views.EffectContainerView;

// 简介：特效窗口。
public class LiveEffectContainerView extends RecyclerView{

    static {
        DEFAULT_INDEX = 0;
    }

    public static final int DEFAULT_INDEX;

    // == 变量 ==
    private final int spanCount;
    private ArrayList<LiveEffectItem> mItems;
    private LiveEffectContainerView$Adapter mAdapter;
    private final boolean mIsVerticalLayout;


    // 生命周期
    public LiveEffectContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEffectContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mIsVerticalLayout = EffectContainerView.IS_VERTICAL_LAYOUT;
        Configuration config = context.getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.spanCount = 1;
        } else {
            this.spanCount = 2;
        }
    }

    /**
     * 设置特效项时触发。
     */
    public final void setItems(int tab, ArrayList items) {
        // Passing the same list object again keeps the current adapter and its selection. Any
        // other list, even one with equal contents, builds a new adapter that reads the saved
        // selection for the tab again.
        if (this.mItems == items) {
            return;
        }
        this.mItems = items;
        Context context = this.getContext();
        ArrayList<LiveEffectItem> mItems = this.mItems;
        boolean mIsVerticalLayout = this.mIsVerticalLayout;
        this.mAdapter = new LiveEffectContainerView$Adapter(this, context, mItems, tab, mIsVerticalLayout);
        if (mIsVerticalLayout) {
            // Orientation 1 gives a vertical grid with five columns; otherwise orientation 0
            // scrolls sideways with spanCount rows.
            this.setLayoutManager(new GridLayoutManager(this.getContext(), 5, 1, false));
        } else {
            this.setLayoutManager(new GridLayoutManager(this.getContext(), this.spanCount, 0, false));
        }

        this.setAdapter(this.mAdapter);
    }

    public final void updateSelected(String name) {
        this.mAdapter.updateSelected(name);
    }

}
