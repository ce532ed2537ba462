package com.android.customization.model.color;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.picker.SectionView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Optional;

import launcher.note10.launcher.R;

import unnamed.ColorPresetParams;
import unnamed.ProviderViewModel;
import unnamed.WallpaperViewModel;

/**
 * The colour section as IconCustomizationFragment builds it: ColorSectionController with its
 * views. Tabs (q) switch the pages (m, adapter g) between the wallpaper's colours (i) and the
 * presets with the icon packs' schemes; z shows how many colours may be picked.
 */
public class TabbedColorSectionController extends ColorSectionController {
    /** Several themed-icon colour tabs (labels b, resources a) instead of wallpaper/preset. */
    public boolean G;
    /** The first tab is the presets' own pager (r, n, adapter h). */
    public boolean E;
    /** No tabs at all. */
    public boolean F;
    public final Context l;
    public final ArrayList<Integer> a = new ArrayList<>();
    public final ArrayList b = new ArrayList();
    public final HashSet H = new HashSet();
    public final ArrayList o;
    /** The wallpaper's colours. */
    public ArrayList i = mData;
    public long x;
    public final ColorPresetParams d;
    public RecyclerView.Adapter g;
    public RecyclerView.Adapter h;
    public TabLayout q;
    public TabLayout r;
    public ViewPager2 m;
    public ViewPager2 n;
    /** The tab to open, when one was saved. */
    public Optional<Integer> v = Optional.empty();
    public TextView z;

    public TabbedColorSectionController(FragmentActivity activity, ProviderViewModel providerViewModel, WallpaperViewModel wallpaperViewModel,
            LifecycleOwner lifecycleOwner, Bundle savedState) {
        super(activity, providerViewModel, wallpaperViewModel, lifecycleOwner, savedState);
        this.l = activity;
        this.o = selectedOptions;
        this.d = mPresetParams;
        if (savedState != null && savedState.containsKey("COLOR_TAB_POSITION")) {
            v = Optional.of(savedState.getInt("COLOR_TAB_POSITION"));
        }
    }

    @Override
    public SectionView createSectionView(Context context) {
        SectionView view = super.createSectionView(context);
        z = view.findViewById(R.id.color_section_title);
        q = view.findViewById(R.id.color_section_tabs);
        m = view.findViewById(R.id.color_section_pager);
        g = new PageAdapter();
        m.setAdapter(g);
        q.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                m.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        if (m != null) {
            outState.putInt("COLOR_TAB_POSITION", m.getCurrentItem());
        }
    }

    /** Page 0 the wallpaper's colours with "Wallpaper colors", page 1 the presets and schemes. */
    public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            ArrayList options = new ArrayList();
            if (viewType == 0) {
                options.add(mSourceColorOption);
                options.addAll(mData);
            } else {
                options.addAll(mPresetOptions);
                options.addAll(mColorOptions);
            }
            return new RecyclerView.ViewHolder(newPage(parent, options)) {
            };
        }

        private void refill(ArrayList options, int page) {
            options.clear();
            if (page == 0) {
                options.add(mSourceColorOption);
                options.addAll(mData);
            } else {
                options.addAll(mPresetOptions);
                options.addAll(mColorOptions);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecyclerView.Adapter adapter = ((RecyclerView) holder.itemView).getAdapter();
            if (adapter instanceof TileAdapter) {
                refill(((TileAdapter) adapter).colorSet.options, position);
            }
            H.add(adapter);
            adapter.notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /** The options were sorted (ControllerAdapter 2): the pages show the new lists. */
    public void onOptionsSorted() {
        i = mData;
        if (g != null) {
            g.notifyDataSetChanged();
        }
    }
}
