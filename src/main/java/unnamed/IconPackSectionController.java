/*
 * Builds the icon pack section view: a tab strip over a ViewPager2 with one 4-column tile grid per
 * key in section, each filled from sectionMap. createSectionView wires the tabs to the pager and
 * then starts the manager's load. onSelectionChanged redraws every page.
 */
package unnamed;

import com.android.customization.model.color.ColorOptionsController;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.widget.SeparatedTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.note10.launcher.R;

/**
 * The icon pack section: IconPackManager's packs in tabs by title (section, sectionMap), one page
 * of tiles per tab. A pick is previewed (optionManager.applyOption) and, once it worked, becomes
 * the selection (ApplyOptionCallback) that the fragment's Apply writes.
 */
public class IconPackSectionController extends ColorOptionsController {
    public final IconPackManager mManager;
    public final OptionManager optionManager;
    /**
     * Tab keys in tab order. optionKeys is the same list object, so both names see the same
     * changes.
     */
    public final ArrayList section = new ArrayList();
    /**
     * Maps each key of section to its ArrayList of options. optionsByCategory is the same map
     * object.
     */
    public final HashMap sectionMap = new HashMap();
    public final HashMap optionsByCategory = sectionMap;
    public final ArrayList optionKeys = section;
    public IconPackOption mIconPackActive;
    public IconPackOption selectedOption;
    public WallpaperCatalog wallpaperCatalog;
    public SeparatedTabLayout mTable;
    public ViewPager2 mVp;
    public RecyclerView.Adapter mAdapter;
    public SectionView sectionView;

    public IconPackSectionController(Context context, WallpaperCatalog wallpaperCatalog) {
        super(context);
        // IconPackManager.get returns one shared instance, so every controller works on the same
        // pack state.
        this.mManager = IconPackManager.get(context);
        this.optionManager = mManager;
        this.wallpaperCatalog = wallpaperCatalog;
        this.defaultOption = new NoneIconPackOption();
    }

    @Override
    public OptionManager getOptionManager() {
        return mManager;
    }

    @Override
    public SectionView createSectionView(Context context) {
        sectionView = (SectionView) LayoutInflater.from(context).inflate(R.layout.icon_pack_section_view, null);
        mTable = sectionView.findViewById(R.id.icon_pack_tabs);
        mVp = sectionView.findViewById(R.id.icon_pack_pager);
        mAdapter = new PageAdapter();
        // The pager's page count follows section.size(), so pages appear once section is filled
        // and the adapter is notified.
        mVp.setAdapter(mAdapter);
        mTable.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                // Smooth-scrolls to the page at the tab's index; tabs and pages match by their
                // position in section.
                mVp.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
            }
        });
        // The load starts only once mVp and mAdapter are set. The manager reports back on the main
        // thread through ControllerAdapter.
        mManager.fetchOptions(new ControllerAdapter(this, 0));
        return sectionView;
    }

    /** Shows the picks: the tiles are drawn again. */
    @Override
    public void onSelectionChanged(ColorSet colorSet, ColorSet previousSet) {
        // Rebinding every page builds a new TileAdapter from the current options, which redraws
        // all tiles.
        mAdapter.notifyDataSetChanged();
    }

    /** One page of tiles per tab. */
    public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView page = new RecyclerView(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each page is a 4-column grid.
            page.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Takes the tab key at this position and looks up its list in sectionMap; a key
            // missing from the map gives null options.
            ArrayList options = (ArrayList) sectionMap.get(section.get(position));
            ((RecyclerView) holder.itemView).setAdapter(new TileAdapter(newColorSet(options, 1)));
        }

        @Override
        public int getItemCount() {
            // One page per key in section.
            return section.size();
        }
    }
}
