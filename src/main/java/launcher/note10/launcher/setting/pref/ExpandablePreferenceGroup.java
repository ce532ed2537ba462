/*
 * A preference group that flips between collapsed and expanded on each click and shows its
 * children inline while expanded. The flag feeds isOnSameScreenAsChildren, and notifying a
 * hierarchy change makes the list rebuild. The bound row view, held weakly, is used to pick the
 * arrow icon and, on expanding, to find the list and scroll it to the group.
 */
package launcher.note10.launcher.setting.pref;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import launcher.note10.launcher.R;

public class ExpandablePreferenceGroup extends PreferenceGroup {

    private boolean mSameScreen;
    /**
     * Weak, so the group does not keep a recycled row view alive; it stays null until the first
     * bind.
     */
    private WeakReference<View> mWeakImageView;

    @Override
    public final boolean isOnSameScreenAsChildren() {
        return mSameScreen;
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        mWeakImageView = new WeakReference<>(holder.itemView);

        super.onBindViewHolder(holder);

        final ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.expander);
        if (imageView != null) {
            final int resId = mSameScreen
                    ? R.drawable.ic_action_arrow_up
                    : R.drawable.ic_action_arrow_down;
            imageView.setImageResource(resId);
        }
    }

    @Override
    public final void onClick() {
        mSameScreen = !mSameScreen;

        notifyHierarchyChanged();

        if (mSameScreen && mWeakImageView != null) {
            Object view = mWeakImageView.get();
            RecyclerView rv = null;
            // Walks up the parents of the bound row until a RecyclerView is found, ending with
            // null at the root.
            while (view != null) {
                if (view instanceof RecyclerView) {
                    rv = (RecyclerView) view;
                    break;
                } else {
                    view = ((View) view).getParent();
                }
            }

            if (rv != null) {
                // Scroll to the expanded group after a short delay
                final RecyclerView listView = rv;
                // getChildAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the view has
                // no adapter position, so it is clamped to 0, the top of the list.
                final int position = Math.max(0, rv.getChildAdapterPosition(mWeakImageView.get()));
                // The scroll is posted 100 ms later, and any Throwable it throws is ignored.
                rv.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            listView.smoothScrollToPosition(position);
                        } catch (Throwable e) {
                        }
                    }
                }, 100L);
            }
        }
    }

    public ExpandablePreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
