/*
 * Hosts a sidebar view in a fragment and passes lifecycle and menu events to the containers that
 * the sidebar holds. onCreate captures the activity and an empty item list. onCreateView builds
 * the sidebar once and switches the list to the sidebar's own containers. onActivityCreated then
 * sets up the adapter and the landscape flag. onSlidMenuOpened, onSlidMenuClosed and onDestroy
 * walk that shared list, and the opened and destroy events also reach the sidebar itself, while
 * the nested adapter reads the same list directly.
 */
package launcher.note10.launcher.slidingmenu;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.note10.launcher.R;
import launcher.note10.launcher.slidingmenu.lib.SidebarLayoutCustom;

public class SampleListFragment extends Fragment {
    private FragmentActivity mContext;
    /**
     * Raw list whose elements are cast to BaseContainer wherever they are read, so any other
     * element type fails with a ClassCastException at a menu event or at destroy.
     */
    private ArrayList mItemList;
    private SampleAdapter adapter = null;
    private SidebarLayoutCustom sidebarLayoutCustom;
    /**
     * Set once in onActivityCreated; notifyChange does nothing while it is false.
     */
    private boolean isLandscape = false;

    public SampleListFragment() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creating the adapter before notifyChange means that in landscape this instance is
        // refreshed instead of a second one being built lazily.
        adapter = new SampleAdapter(this);
        isLandscape = mContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        notifyChange();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null until onCreate runs; onActivityCreated and the adapter's getView both
        // dereference it.
        mContext = getActivity();
        mItemList = new ArrayList();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The guard keeps the same sidebar across repeated onCreateView calls, so its containers
        // and their state survive a view rebuild.
        if (sidebarLayoutCustom == null) {
            sidebarLayoutCustom = new SidebarLayoutCustom(mContext, (AttributeSet)null);
            // The sidebar's containers are the items that hear of the menu and of destroy.
            mItemList = sidebarLayoutCustom.mContainers;
        }
        return sidebarLayoutCustom;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Containers are destroyed first, then the sidebar that owns them.
        if (mItemList != null) {
            Iterator iterator = mItemList.iterator();

            while(iterator.hasNext()) {
                BaseContainer container = (BaseContainer)iterator.next();
                container.onDestroy();
            }
        }

        if (sidebarLayoutCustom != null) {
            sidebarLayoutCustom.onDestroy();
        }
    }

    /**
     * Unlike onSlidMenuOpened, this forwards only to the containers and does not notify the
     * sidebar itself.
     */
    public final void onSlidMenuClosed() {
        if (mItemList != null) {
            Iterator iterator = mItemList.iterator();

            while(iterator.hasNext()) {
                BaseContainer container = (BaseContainer)iterator.next();
                container.onSlidMenuClosed();
            }
        }
    }

    public final void onSlidMenuOpened() {
        if (mItemList != null) {
            Iterator iterator = mItemList.iterator();

            while(iterator.hasNext()) {
                BaseContainer container = (BaseContainer)iterator.next();
                container.onSlidMenuOpened();
            }
        }

        if (sidebarLayoutCustom != null) {
            sidebarLayoutCustom.onSlidMenuOpened();
        }
    }

    /**
     * Does nothing in portrait; in landscape it builds the adapter if needed and asks it to redraw
     * from the current list.
     */
    public final void notifyChange() {
        if (isLandscape) {
            if (adapter == null) {
                adapter = new SampleAdapter(this);
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter over the host's mItemList in which each row is a slidingmenu_list_item view holding
     * one container view.
     */
    public static final class SampleAdapter extends BaseAdapter {
        final SampleListFragment host;

        public SampleAdapter(SampleListFragment host) {
            super();
            this.host = host;
        }

        public int getCount() {
            return host.mItemList.size();
        }

        public Object getItem(int index) {
            return host.mItemList.get(index);
        }

        public long getItemId(int index) {
            // The id is just the position, so ids change whenever the list order changes.
            return index;
        }

        public View getView(int index, View view, ViewGroup parent) {
            // A recycled row is reused as is, and a new row is inflated only when none is
            // supplied.
            if (view == null) {
                view = LayoutInflater.from(host.mContext).inflate(R.layout.slidingmenu_list_item, (ViewGroup)null);
            }

            try {
                // A view can have only one parent, so the container's current parent is emptied
                // with removeAllViews, which also drops any siblings, before the container is
                // added to this row. Any exception from the cast or the add is swallowed and the
                // row is returned without it.
                BaseContainer fragment = (BaseContainer) host.mItemList.get(index);
                if (fragment.getParent() != null) {
                    ((ViewGroup)fragment.getParent()).removeAllViews();
                }

                ((ViewGroup)view).addView((View)fragment);
            } catch (Exception e) {
                ;
            }

            host.notifyChange();
            return view;
        }
    }
}
