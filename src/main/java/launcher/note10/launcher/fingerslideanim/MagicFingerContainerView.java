/*
 * Grid RecyclerView that hosts MagicFingerAdapter, which is created once the view is inflated and
 * starts the remote item request. The vertical layout uses a fixed five-column vertical grid;
 * otherwise a horizontal grid is used, and its row count depends on screen orientation.
 */
package launcher.note10.launcher.fingerslideanim;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.views.EffectContainerView;

public class MagicFingerContainerView extends RecyclerView {
    private final boolean mIsVerticalLayout = EffectContainerView.IS_VERTICAL_LAYOUT;

    private MagicFingerAdapter mAdapter;

    private final int spanCount;

    public MagicFingerContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicFingerContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation 2 is landscape, which gets a single row in the horizontal grid; portrait and
        // other orientations get two.
        if (context.getResources().getConfiguration().orientation == 2) {
            spanCount = 1;
        } else {
            spanCount = 2;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Built here rather than in the constructor, so it runs only when the view is inflated.
        // MagicFingerAdapter's constructor starts the network request.
        mAdapter = new MagicFingerAdapter(this, getContext(), mIsVerticalLayout);
        if (mIsVerticalLayout) {
            // The arguments are span count 5 and orientation 1 (vertical), so items fill five
            // columns per row.
            setLayoutManager(new GridLayoutManager(getContext(),5,1, false));
        } else {
            setLayoutManager(new GridLayoutManager(getContext(), spanCount, 0, false));
        }
        setAdapter(mAdapter);
    }
}
