/*
 * Builds the 3D icon pack section as a pager whose pages are four-column grids, each page filled
 * by its own IconPackPreviewAdapter that is given the page index. The pack list is requested from
 * the content server while the view is built. Every outcome, including a failure turned into an
 * empty list, is posted through the main-looper handler to a ShortcutBubbleRunnable that works on
 * options. updatePreview redraws the pages after a pick, and it needs createSectionView to have
 * run first because that is where adapter is set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.iconpack.IconPack2Option;
import com.android.wallpaper.picker.SectionView;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * The 3D shadow icon pack section: the built-in packs and those of the content server
 * ("icon_pack_3d" list), eight to a page (IconPackPreviewAdapter). A pick is previewed
 * ("theme_icon_pack_preview"); the fragment's Apply sends it as apply_icon_pack (items).
 */
public final class IconPackSettings implements SectionController {
    public final IconBackUpdater updater;
    public final ProviderViewModel viewModel;
    public final WallpaperViewModel wallpaperViewModel;
    public final ArrayList<IconPack2Option> options = new ArrayList<>();
    /**
     * These are the same list objects, not copies: adding to options shows up in themeList, and
     * selectedOptions and items are likewise one list.
     */
    public final ArrayList<IconPack2Option> themeList = options;
    public final ArrayList<IconPack2Option> selectedOptions = new ArrayList<>();
    public final ArrayList<IconPack2Option> items = selectedOptions;
    public IconPackPreviewAdapter selectedAdapter;
    public int selectedPosition;
    public Context context;
    /**
     * Bound to the main looper, so request results are handled on the UI thread whatever thread
     * the callback arrives on.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View contentView;
    public RecyclerView.Adapter adapter;
    public ViewPager2 pager;

    public IconPackSettings(IconBackUpdater updater, ProviderViewModel viewModel, WallpaperViewModel wallpaperViewModel) {
        this.updater = updater;
        this.viewModel = viewModel;
        this.wallpaperViewModel = wallpaperViewModel;
    }

    @Override
    public SectionView createSectionView(Context context) {
        this.context = context;
        // Inflated without a parent, and the layout's root must be a SectionView or the cast
        // fails.
        SectionView view = (SectionView) LayoutInflater.from(context).inflate(R.layout.icon_pack_3d_section_view, null);
        contentView = view;
        pager = view.findViewById(R.id.icon_pack_pager);
        adapter = new PageAdapter();
        pager.setAdapter(adapter);
        Request.Companion.requestNodes(context, IconBackSectionController.BASE_URL, "icon_pack_3d", "icon_pack_3d",
                new Request.Callback<IconPack2Option>() {
                    @Override
                    public void onResult(ArrayList<NodeBean<IconPack2Option>> list) {
                        handler.post(new ShortcutBubbleRunnable(IconPackSettings.this, new ArrayList(), list, 7));
                    }

                    @Override
                    public void onUpgrade(ArrayList<NodeBean<IconPack2Option>> list) {
                        // An updated list is handled exactly like a first result.
                        onResult(list);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // A failed request still posts an empty list, so the runnable runs on
                        // every outcome.
                        onResult(new ArrayList<>());
                    }
                }, IconPack2Option.class);
        return view;
    }

    /** The preview follows the pick: the tiles are drawn again. */
    public void updatePreview() {
        // Notifies the pager, so each visible page is bound again with a fresh
        // IconPackPreviewAdapter.
        adapter.notifyDataSetChanged();
    }

    /** One page of eight tiles per eight packs. */
    final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView page = new RecyclerView(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A new adapter is made on every bind, and pageIndex tells it which page it fills.
            IconPackPreviewAdapter pageAdapter = new IconPackPreviewAdapter(IconPackSettings.this, context);
            pageAdapter.pageIndex = position;
            ((RecyclerView) holder.itemView).setAdapter(pageAdapter);
        }

        @Override
        public int getItemCount() {
            // Rounds up: 9 packs give (9+7)/8 = 2 pages, 8 give 1, and an empty list gives 0
            // pages.
            return (options.size() + 7) / 8;
        }
    }
}
