/*
 * Shows the host activity's icons in a four-column grid: onCreateView inflates the layout through
 * data binding, attaches a new IconPreviewAdapter built with this fragment, and submits the icons
 * sorted by comparator 4. The host must be MainActivity, since the activity is cast to it to read
 * icons. A coroutine scope on the default dispatcher and a list of jobs belong to the fragment,
 * and onDestroy cancels each job and then the scope.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import launcher.note10.launcher.R;

public final class IconPreviewFragment extends AppPickerDialog {
    /**
     * Set in onCreateView; each later read checks it and throws through throwUninitialized if it
     * is still null.
     */
    public LibIconPreviewLayoutBinding binding;
    public IconPreviewAdapter adapter;
    public final CoroutineScope scope;
    public final HashMap iconMap;
    public Callback sorter;
    public Callback filter;
    /**
     * Holds Jobs; onDestroy cancels each one before cancelling the scope.
     */
    public final ArrayList disposables;

    public IconPreviewFragment() {
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        this.iconMap = new HashMap();
        this.sorter = new SortCallback(0);
        this.filter = new FilterCallback(4);
        this.disposables = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = LibIconPreviewLayoutBinding.layoutId;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // attachToRoot is false, because the fragment framework attaches the returned root to
        // container itself.
        this.binding = (LibIconPreviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lib_icon_preview_layout, container, false, null);
        this.adapter = new IconPreviewAdapter(this);
        LibIconPreviewLayoutBinding currentBinding = this.binding;
        if (currentBinding == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView = currentBinding.recyclerView;
        this.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        currentBinding = this.binding;
        if (currentBinding == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        recyclerView = currentBinding.recyclerView;
        IconPreviewAdapter iconAdapter = this.adapter;
        if (iconAdapter == null) {
            CommonUtils.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(iconAdapter);
        ListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            CommonUtils.throwUninitialized("adapter");
            throw null;
        }
        FragmentActivity activity = this.requireActivity();
        activity.getClass();
        // requireActivity throws when the fragment is detached, and the cast fails for any host
        // other than MainActivity; sortedWith hands the adapter a new sorted list and leaves the
        // source unchanged.
        listAdapter.submitList(CollectionsKt.sortedWith((Iterable)((MainActivity)activity).icons.getValue(), new SortComparator(4)));
        currentBinding = this.binding;
        if (currentBinding == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        }
        return currentBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Iterator iterator = this.disposables.iterator();
        while (iterator.hasNext()) {
            Job job = (Job)iterator.next();
            job.cancel(null);
        }
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
